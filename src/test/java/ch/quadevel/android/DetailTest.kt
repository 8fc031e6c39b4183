package ch.quadevel.android

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.ui.screens.adjust.AdjustViewModel
import ch.quadevel.android.ui.screens.detail.DetailViewModel
import ch.quadevel.android.ui.screens.detail.FavoriteState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/** The location detail from the program's start: search, deep link, days, cards, favourites and the nearby rows. */
@RunWith(AppTestRunner::class)
class DetailTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        ShadowChoreographer.setPaused(true)   // the weather symbols are endless animations
    }

    companion object {
        /** Types [place] into the Home search and taps its suggestion ("3011 Bern, BE, CH"). */
        fun search(activity: MainActivity, place: String) {
            check(until(activity) { WarningsUi.nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } })
            WarningsUi.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(place))
            var hit: String? = null
            check(until(activity) { hit = TestSupport.texts(activity).firstOrNull { " $place," in it }; hit != null })
            click(activity, hit!!)
        }

        /** Clicks the first clickable node holding [text] (a card before the bottom bar's tab of the same name). */
        fun clickFirst(activity: MainActivity, text: String) {
            check(shows(activity, text)) { "'$text' not in ${TestSupport.texts(activity)}" }
            var node = WarningsUi.nodes(activity).first { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            node.config[SemanticsActions.OnClick].action!!()
            until(activity, 500) { false }
        }

        /** The shown Detail's view model, once it shows [place] (any place for null). */
        fun detail(activity: MainActivity, place: String?): DetailViewModel {
            var model: DetailViewModel? = null
            check(until(activity) {
                model = WarningsUi.viewModel(activity)
                model?.weatherState?.value?.data?.geoData?.name.let { it != null && (place == null || it == place) } &&
                    "Startort" in TestSupport.texts(activity)
            })
            return model!!
        }

        fun back(activity: MainActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
            until(activity, 500) { false }
        }
    }

    private fun expand(vararg cards: String) = cards.forEach { WarningsUi.preferences.setExpandedState("PREF_CARD_DETAIL_$it", true) }

    /** The texts between two card titles. */
    private fun between(activity: MainActivity, from: String, to: String) =
        TestSupport.texts(activity).let { it.subList(it.indexOf(from) + 1, it.indexOf(to)) }

    /** The cards' texts up to the Infos card's title (a card's content comes before its title), less the day-only cards. */
    private fun infos(activity: MainActivity) =
        between(activity, "Favorit", "Infos").filter { it != "Allgemeine Lage" && it != "Aussichten" }

    @Test
    fun detailFromTheSearchFollowsTheChosenDayAndTogglesTheFavourite() {
        expand("TEMPERATURE_AND_PRECIP_GRAPH", "WIND_GRAPH", "HUMIDITY_GRAPH", "INFOS")
        val activity = WarningsUi.start()
        search(activity, "Bern")
        val model = detail(activity, "Bern")
        assertTrue(shows(activity, "Allgemeine Lage"))
        val graphs = between(activity, "Temperatur und Niederschlag", "Startort")
        val info = infos(activity)

        // The day slider: tomorrow's tile changes the day, the three graphs and the cards.
        val tomorrow = TestSupport.texts(activity).first { Regex("[^ ]+ \\d\\d\\.\\d\\d").matches(it) }
        click(activity, tomorrow)
        assertTrue(until(activity) { model.selectedOverviewSliderItemState.value == 1 })
        assertEquals(model.weatherState.value.data!!.forecasts!![1], model.selectedForecastState.value)
        assertTrue(until(activity) { "Allgemeine Lage" !in TestSupport.texts(activity) })
        assertNotEquals(graphs, between(activity, "Temperatur und Niederschlag", "Startort"))
        assertNotEquals(info, infos(activity))

        // Favourite, then Home start place (bookmark), stored in Room and shown by the buttons.
        click(activity, "Favorit")
        assertTrue(until(activity) { model.favoriteState.value == FavoriteState.FAVORITE })
        click(activity, "Startort")
        assertTrue(until(activity) { model.favoriteState.value == FavoriteState.HOME_ITEM })

        // Back to Home, and a second place from the search.
        back(activity)
        search(activity, "Zürich")
        assertEquals(FavoriteState.NO_FAVORITE, detail(activity, "Zürich").let { m -> until(activity) { m.favoriteState.value != null }; m.favoriteState.value })
    }

    @Test
    fun theDeepLinkOpensDetailAndItsRowsOpenTheirScreens() {
        expand("NEARBY", "WEBCAMS")
        val activity = WarningsUi.start(Intent(Intent.ACTION_VIEW, Uri.parse("sampleforecast://home/localforecast/davos")))
        detail(activity, "Davos")

        // The store row opens Shops with that shop's sheet (its address).
        clickFirst(activity, "Markt Chur")
        assertTrue(shows(activity, "Ringstrasse 21"))
        back(activity)

        // The webcam row opens Webcams on that camera.
        clickFirst(activity, "Davos Panorama")
        assertTrue(until(activity) { "Startort" !in TestSupport.texts(activity) && "Davos Panorama" in TestSupport.texts(activity) })
        back(activity)

        // The ski area opens Winter sports with its cards; a card opened stays open on the next visit.
        clickFirst(activity, "Davos Parsenn")
        for (card in listOf("Region", "Ski", "Langlauf", "Schlitteln", "Lawinen")) assertTrue(card, shows(activity, card))
        clickFirst(activity, "Schlitteln")
        assertTrue(shows(activity, "Offene Schlittelwege"))
        back(activity)
        clickFirst(activity, "Davos Parsenn")
        assertTrue(shows(activity, "Offene Schlittelwege"))
        back(activity)

        clickFirst(activity, "Anpassen")
        assertTrue(until(activity) { WarningsUi.viewModel<AdjustViewModel>(activity)?.adjustItems?.value?.map { it.category }?.toSet() == setOf(AdjustItemCategory.DETAIL) })
    }
}
