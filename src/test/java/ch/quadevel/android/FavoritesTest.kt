/*
 * Drives the favourites screen and the card settings through the running app under Robolectric,
 * against the stub server, with the Choreographer paused. The tests act on Compose semantics nodes
 * and on the screens' view models found by WarningsUi, reusing DetailTest's helpers to search,
 * open Detail and go back. State reaches Room either through the UI or directly through a second
 * database instance on the app's file, and restart finishes the activity and starts a new one, so
 * later checks prove the screens reread what was stored.
 */
package ch.quadevel.android

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.DetailTest.Companion.back
import ch.quadevel.android.DetailTest.Companion.clickFirst
import ch.quadevel.android.DetailTest.Companion.detail
import ch.quadevel.android.DetailTest.Companion.search
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.ui.screens.adjust.AdjustViewModel
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.ui.screens.detail.DetailViewModel
import ch.quadevel.android.ui.screens.detail.FavoriteState
import ch.quadevel.android.ui.screens.favorites.FavoritesScreenBuilderItems
import ch.quadevel.android.ui.screens.favorites.FavoritesViewModel
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel
import kotlinx.coroutines.runBlocking
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/** Favourites and the card settings (Adjust) from the program's start, kept over a restart. */
@RunWith(AppTestRunner::class)
class FavoritesTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        // Paused because the weather symbols animate endlessly and idling would otherwise never
        // finish.
        ShadowChoreographer.setPaused(true)
    }

    /** Ends the activity and starts the app again: what the screens show comes from Room. */
    private fun restart(activity: MainActivity): MainActivity {
        activity.finish()
        // A fresh start; nothing is carried over but what the app stored.
        return WarningsUi.start()
    }

    private fun favorites(activity: MainActivity): FavoritesViewModel {
        // Opens Favourites from Home's button and waits until its view model has dates, since the
        // tests index availableDates.
        click(activity, "Zu den Favoriten")
        var model: FavoritesViewModel? = null
        check(until(activity) { model = WarningsUi.viewModel(activity); model?.availableDates?.value?.isNotEmpty() == true })
        return model!!
    }

    /**
     * Item keys in grid order without spacer entries: intro, then the favourite ids.
     */
    private fun FavoritesViewModel.keys() = favoritesScreenBuilderItems.value.map { it.key }.filter { !it.startsWith("spacer") }
    private fun FavoritesViewModel.home() = favoritesScreenBuilderItems.value
        .filterIsInstance<FavoritesScreenBuilderItems.FavoriteItemView>().filter { it.favoriteItem.homeScreenItem }.map { it.key }

    /** A long-press drag as the grid's reorderable state reports it: moves on the way, then its end. */
    private fun FavoritesViewModel.drag(from: Int, to: Int) {
        val items = favoritesScreenBuilderItems.value
        // The drag must be allowed before it is simulated; indices count the unfiltered item list,
        // which here runs one past keys(), so drag(4, 3) moves Luzern ahead of Zürich.
        check(isDragEnabled(ItemPosition(to, items[to].key), ItemPosition(from, items[from].key)))
        // Moves the item, then dragEnded finishes the drop as the grid would at release.
        move(ItemPosition(from, items[from].key), ItemPosition(to, items[to].key), 2)
        dragEnded(2)
    }

    /** The clickable nodes without any text (icons). */
    private fun icons(activity: MainActivity) = WarningsUi.nodes(activity).filter { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && !n.hasText()
    }

    /**
     * True if this node or any descendant carries text.
     */
    private fun SemanticsNode.hasText(): Boolean = config.getOrNull(SemanticsProperties.Text) != null || children.any { it.hasText() }

    @Test
    fun favouritesAreReorderedMovedDeletedAndKeptAfterARestart() {
        var activity = WarningsUi.start()
        // Bern becomes the Home start place and the other two plain favourites, in that order.
        for ((place, button) in listOf("Bern" to "Startort", "Zürich" to "Favorit", "Luzern" to "Favorit")) {
            search(activity, place)
            detail(activity, place)
            click(activity, button)
            back(activity)
        }
        var model = favorites(activity)
        assertEquals(listOf("intro", "bern", "zuerich", "luzern"), model.keys())
        assertEquals(listOf("bern"), model.home())
        assertTrue(shows(activity, "Luzern"))

        model.drag(4, 3)                       // Luzern before Zürich
        assertEquals(listOf("intro", "bern", "luzern", "zuerich"), model.keys())
        model.drag(4, 1)                       // Zürich over Bern, into the Home group
        assertEquals(listOf("intro", "zuerich", "bern", "luzern"), model.keys())
        assertEquals(listOf("zuerich", "bern"), model.home())

        // Delete mode (the top bar's right icon), then Luzern's delete badge.
        val before = icons(activity).size
        // The right-most icon is taken as the top bar's delete-mode toggle.
        icons(activity).maxBy { it.boundsInRoot.left }.let { it.config[SemanticsActions.OnClick].action!!() }
        // One badge appears per favourite: three, for bern, zuerich and luzern.
        check(until(activity) { icons(activity).size == before + 3 }) { "icons ${icons(activity).map { it.boundsInRoot }}" }
        var tile = WarningsUi.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Luzern" } }
        // Climbs from Luzern's text to its clickable tile to get the tile's bounds.
        while (tile.config.getOrNull(SemanticsActions.OnClick) == null) tile = tile.parent!!
        val luzern = tile.boundsInRoot
        // The badge overlaps Luzern's tile but is narrower than it, which keeps the tile itself
        // out.
        icons(activity).first { it.boundsInRoot.overlaps(luzern) && it.boundsInRoot.width < luzern.width }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(until(activity) { "luzern" !in model.keys() && "Luzern" !in TestSupport.texts(activity) })

        // The date strip picks the day; a tile opens Detail on that day.
        val tomorrow = model.availableDates.value!![1]
        val today = TestSupport.texts(activity)
        // The strip labels days by day of month, so a date on the 7th is clicked as 7.
        clickFirst(activity, java.text.SimpleDateFormat("d").format(java.util.Date(tomorrow)))
        assertEquals(1, model.selectedDate.value)
        // The first eight texts differing from before the click shows the tiles switched to that
        // day.
        assertTrue(until(activity) { TestSupport.texts(activity).take(8) != today.take(8) })   // the tiles show that day
        clickFirst(activity, "Zürich")
        val detail = detail(activity, "Zürich")
        // Detail opens on the same day index the strip had selected.
        assertTrue(until(activity) { detail.selectedOverviewSliderItemState.value == 1 })
        back(activity)
        // Two backs: Detail to Favourites, then Favourites to Home.
        back(activity)

        activity = restart(activity)
        // After the drag Zürich is in the Home group, so Home lists it.
        assertTrue(shows(activity, "Zürich"))         // now one of Home's favourites
        model = favorites(activity)
        // Luzern stays deleted and the dragged order survives the restart.
        assertEquals(listOf("intro", "zuerich", "bern"), model.keys())
        assertEquals(listOf("zuerich", "bern"), model.home())
    }

    @Test
    fun aFavouriteRemovedInDetailAndOneAddedMeanwhileShowOnTheWayBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A second Room instance on the app's database file, allowing main-thread queries, lets
        // the test write rows while the app runs.
        val db = Room.databaseBuilder(context, DbDataSource::class.java, context.getString(R.string.db_name)).allowMainThreadQueries().build()
        // Seeded before start, so Favourites opens with bern in the Home group and zuerich after
        // it.
        runBlocking { db.favoriteItemDao().insertAll(FavoriteItem("bern", "Bern", true), FavoriteItem("zuerich", "Zürich", false)) }
        val activity = WarningsUi.start()
        val model = favorites(activity)
        assertEquals(listOf("intro", "bern", "zuerich"), model.keys())

        // Zürich's tile opens Detail, where its star removes it; meanwhile Luzern becomes a favourite.
        clickFirst(activity, "Zürich")
        val detail = detail(activity, "Zürich")
        click(activity, "Favorit")
        check(until(activity) { detail.favoriteState.value == FavoriteState.NO_FAVORITE })
        // Luzern is written directly while Detail is still on screen, without passing through the
        // app's screens.
        runBlocking { db.favoriteItemDao().insertAll(FavoriteItem("luzern", "Luzern", false)) }
        db.close()
        back(activity)
        // Waits for the list to update on return; the assertion below then reports any mismatch.
        until(activity) { model.keys() == listOf("intro", "bern", "luzern") }
        assertEquals(listOf("intro", "bern", "luzern"), model.keys())
        assertTrue(shows(activity, "Luzern"))
        Ui.finish(WarningsUi.controller!!)   // or the weather still loading draws into the next test's frames
    }

    /** Opens the Adjust screen from [activity]'s current screen, hides the card [hide] and moves the last card to the top. */
    private fun adjust(activity: MainActivity, hide: Int): List<AdjustItem> {
        clickFirst(activity, "Anpassen")
        var model: AdjustViewModel? = null
        // Waits until the Adjust view model has loaded its items for the screen it was opened
        // from.
        check(until(activity) { model = WarningsUi.viewModel(activity); model?.adjustItems?.value?.isNotEmpty() == true })
        val items = model!!.adjustItems.value
        // The row's checkbox, as the user taps it.
        WarningsUi.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[hide]
            .config[SemanticsActions.OnClick].action!!()
        check(until(activity) { !model!!.checkedStates.value[hide] })
        // The drag's callbacks as the list wires them: moves, then the drop saves.
        model!!.onMove(items.lastIndex, 0)
        model!!.saveItems()
        // Idles a second so the save completes before leaving the screen.
        until(activity, 1000) { false }
        back(activity)
        // The saved items, which callers compare with what the screens show.
        return model!!.adjustItems.value
    }

    /** The shown titles of the enabled cards, in their order on screen. */
    private fun titles(activity: MainActivity, items: List<AdjustItem>): List<String> {
        val names = items.map { activity.getString(it.name) }
        // Only titles of the given cards, each kept once in first-seen order.
        return TestSupport.texts(activity).filter { it in names }.distinct()
    }

    @Test
    fun adjustHidesAndReordersTheCardsOfHomeDetailAndTheGeneralSituation() {
        var activity = WarningsUi.start()
        check(shows(activity, "Wetter-TV"))
        // Hides Home's second card and moves the last card to the top.
        val home = adjust(activity, 1)
        val hiddenHome = activity.getString(home.first { !it.enabled }.name)
        // The hidden title must vanish and the first shown title must be the moved card's.
        assertTrue(until(activity) { hiddenHome !in TestSupport.texts(activity) && titles(activity, home).firstOrNull() == activity.getString(home[0].name) })

        search(activity, "Bern")
        detail(activity, "Bern")
        val detail = adjust(activity, 0)
        // After hiding Detail's first card, 1 Warnung must disappear while Messstation remains.
        assertTrue(until(activity) { "1 Warnung" !in TestSupport.texts(activity) && "Messstation" in TestSupport.texts(activity) })
        // Detail's card list must match what Adjust saved, order and enabled flags included.
        assertEquals(detail.map { it.type to it.enabled }, WarningsUi.viewModel<DetailViewModel>(activity)!!.detailCardItems.value.map { it.type to it.enabled })

        // Stores the general situation card as expanded, in effect once the app restarts.
        WarningsUi.preferences.setExpandedState("PREF_CARD_HOME_GENERAL_SITUATION", true)
        activity = restart(activity)
        assertTrue(shows(activity, "Wetter-TV"))
        assertFalse(hiddenHome in TestSupport.texts(activity))
        click(activity, "Anpassen")   // Home's own button, below the cards
        var model: AdjustViewModel? = null
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.adjustItems?.value?.isNotEmpty() == true })
        // The Home settings reopened after the restart match what adjust saved.
        assertEquals(home.map { it.type to it.enabled }, model!!.adjustItems.value.map { it.type to it.enabled })
        back(activity)

        // The general situation card's button adjusts its regions (TEXT_PROGNOSIS).
        val prognosis = adjust(activity, 0)
        // Opened from the general situation card, Adjust holds only TEXT_PROGNOSIS items.
        assertEquals(setOf(AdjustItemCategory.TEXT_PROGNOSIS), prognosis.map { it.category }.toSet())
        assertTrue(until(activity) {
            // The card's shown regions follow the saved order and enabled flags.
            WarningsUi.viewModel<HomeTextPrognosisViewModel>(activity)!!.shownItems.value.map { it.type to it.enabled } == prognosis.map { it.type to it.enabled }
        })
    }
}
