package ch.quadevel.android

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.ui.screens.home.HomeViewModel
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel
import ch.quadevel.android.utils.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URLDecoder

/** Onboarding, the Home tab (GPS weather, search, favourites, cards) and the video player. */
@RunWith(AppTestRunner::class)
class HomeTest {
    /**
     * The search field's placeholder. The tests treat its presence on screen as the sign that the
     * Home tab is showing.
     */
    private val home = "Ort oder PLZ suchen"
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each read builds a fresh helper on the application context, so values written before start
     * are in place when the activity reads them.
     */
    private val preferences get() = PreferencesHelper(application)
    /**
     * Set only by start; it stays null when a test never builds the activity, so tearDown then
     * does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        TestSupport.startStub()
        // With the choreographer paused, Compose frames run only as Robolectric's clock moves,
        // which the idleUntil polling drives.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Finishes the activity this test built, so its screens and listeners do not carry over
        // into the next test.
        controller?.let { Ui.finish(it) }
    }

    private fun start(onboarded: Boolean): MainActivity {
        // This must be written before buildActivity, because the first screen is chosen from it:
        // false leads to the onboarding pager, true straight to Home.
        preferences.finishedOnBoarding = onboarded
        WarningsUi.standInMapEngine()
        // setup() takes the activity through create, start and resume to visible. The controller
        // is stored for later lifecycle calls and for tearDown.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
    }

    /**
     * True only if every text is on screen in the same check. It gives false when idleUntil runs
     * out instead.
     */
    private fun shows(vararg texts: String) = Ui.idleUntil { Ui.texts().containsAll(texts.toList()) }

    /**
     * The condition never holds, so this idles for the whole budget and discards the false result.
     * The budget handed over is ms / 10, for example 150 for wait(1_500).
     */
    private fun wait(ms: Long) = Ui.idleUntil(ms / 10) { false }

    /**
     * Each quoted "GET …" entry in the stub's state is URL-decoded before matching. For example,
     * "GET /search/Z%C3%BCrich" becomes "GET /search/Zürich", so a plain part like "Zürich" still
     * matches.
     */
    private fun requests(part: String) = Regex("\"(GET [^\"]*)\"").findAll(TestSupport.stubState())
        .map { URLDecoder.decode(it.groupValues[1], "UTF-8") }.filter { part in it }.toList()

    /** Clicks the small control without text nearest the point [x]/[y] of the screen (0..1 each; the player's buttons). */
    private fun clickControl(activity: MainActivity, x: Float, y: Float) {
        // Candidates are clickable nodes with no Text and narrower than half the window, which
        // leaves out the full-screen tap surface. The pick is the one whose centre has the
        // smallest squared distance to (width·x, height·y). On a 1080×1920 window, (0.5, 0.5) aims
        // at (540, 960).
        val root = activity.window.decorView
        WarningsUi.nodes(activity).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text) == null && n.boundsInRoot.width < root.width / 2 }
            .minBy { (it.boundsInRoot.center.x - root.width * x).let { dx -> dx * dx } + (it.boundsInRoot.center.y - root.height * y).let { dy -> dy * dy } }
            .config[SemanticsActions.OnClick].action!!()
    }


    /** Types [text] into the search field, as the keyboard would. */
    private fun type(activity: MainActivity, text: String) {
        // The first node with SetText is taken as the search field. Typing "" empties it, which
        // brings back the Home content.
        val field = WarningsUi.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /**
     * Depth-first walk of the view tree that returns the first VideoView found. It gives null
     * until the player is attached, so it can be polled.
     */
    private fun video(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { video(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun firstRunOnboardingStoresTheChoiceAndLeadsToHome() {
        val activity = start(false)
        assertTrue(shows("Willkommen"))
        Ui.clickBeside("Willkommen")
        assertTrue(shows("Was ist neu?"))
        Ui.clickBeside("Was ist neu?")
        assertTrue(shows("Berechtigungen"))
        Ui.clickBeside("Berechtigungen")
        // The system asks; the pager waits for the answer, then moves on.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)))
        // A whole second with no answer to the permission request: the pager must not move on to
        // the level-of-detail page by itself.
        wait(1_000)
        assertFalse("Detailliert" in Ui.texts())
        // Grants the permissions in the shadow first, then delivers the result to the activity as
        // the system would.
        shadowOf(application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(shows("Detailliert"))
        Ui.click("Detailliert")
        assertTrue(shows(home, "Radar"))
        // Choosing "Detailliert" must leave the normal level of detail off.
        assertFalse(preferences.normalLevelOfDetail)
        assertTrue(preferences.finishedOnBoarding)
        // The onboarding is gone from the back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsTheGpsWeatherAndSearchOpensDetailAndAddsAFavourite() {
        // Set before start so that the first location read yields these coordinates, which the
        // stub resolves to Lugano.
        WarningsUi.standAt(46.0037, 8.9511)
        val activity = start(true)
        assertTrue(shows(home))
        val model = WarningsUi.viewModel<HomeViewModel>(activity)!!
        assertTrue(Ui.idleUntil { model.locationState.value.data?.geoData?.name == "Lugano" })
        // The header (and the top bar, once scrolled) shows the weather where the device stands.
        assertTrue(shows("Lugano", model.locationState.value.data!!.observation!!.fullTemperature!!))
        Ui.click("Lugano")
        // "Startort" shows that Detail opened; the request proves Lugano's weather was fetched by
        // its id.
        assertTrue(Ui.idleUntil { "Startort" in Ui.texts() && requests("/weather/id/lugano").isNotEmpty() })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(home))

        // One letter: no request, no list, no error.
        type(activity, "B")
        // Long enough for a debounced search to have fired. None may happen for a single letter.
        wait(1_500)
        assertTrue(requests("/search").isEmpty())
        assertFalse(Ui.texts().any { it == "Die Suche ist fehlgeschlagen." || it == "Keine Orte gefunden." })

        type(activity, "Xyzzy")
        assertTrue(shows("Keine Orte gefunden."))
        type(activity, "Luzern")
        assertTrue(Ui.idleUntil { Ui.texts().any { it.endsWith("Luzern, LU, CH") } })
        type(activity, "Bern")
        assertTrue(Ui.idleUntil { Ui.texts().any { it.endsWith("Bern, BE, CH") } })
        // The full row text is kept so that the clicks below hit this exact result and its star.
        val bern = Ui.texts().first { it.endsWith("Bern, BE, CH") }
        assertTrue(requests("/search").any { it.contains("Bern") })

        // A result opens Detail.
        Ui.click(bern)
        assertTrue(shows("Favorit", "Startort"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(bern))

        // Its star adds a favourite, which shows on Home once the search is cleared.
        Ui.clickBeside(bern)
        // The favourite must reach the view model's home-screen list before the search is cleared.
        assertTrue(Ui.idleUntil { model.homeScreenFavoriteLocations.value.orEmpty().any { it.id == "bern" } })
        type(activity, "")
        assertTrue(shows("Bern", "Zu den Favoriten"))

        // Back on screen, the favourites' weather is fetched again.
        val before = requests("/weather/id/bern").size
        // A full stop and restart of the activity. The request count taken just before shows that
        // coming back on screen fetches Bern's weather again.
        controller!!.pause().stop().restart().start().resume()
        assertTrue(Ui.idleUntil { requests("/weather/id/bern").size > before })

        Ui.click("Zu den Favoriten")
        assertTrue(Ui.idleUntil { home !in Ui.texts() && "Favoriten" in Ui.texts() })
    }

    @Test
    fun aCursorMovedInTheSearchTextStaysAndSearchesNoMore() {
        val activity = start(true)
        assertTrue(shows(home))
        val model = WarningsUi.viewModel<HomeViewModel>(activity)!!
        type(activity, "Thun")
        assertTrue(Ui.idleUntil { Ui.texts().any { it.endsWith("Thun, BE, CH") } })
        // Searches made so far. Moving the cursor must not add one.
        val searches = requests("/search/Thun").size

        // The user puts the cursor before the first letter.
        WarningsUi.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetSelection) != null }
            .config[SemanticsActions.SetSelection].action!!(0, 0, false)
        Ui.idleUntil(3_000) { false }   // a change is searched for after 500 ms
        // The model keeps the cursor where the user put it, at 0, through the wait.
        assertEquals(TextRange(0), model.searchTextState.value.selection)
        assertEquals(searches, requests("/search/Thun").size)
    }

    @Test
    fun eachHomeCardDrawsTheStandInsDataAndOpensItsScreen() {
        // Opens the database under the app's own name, so the favourite inserted here is the one
        // the app reads when it starts.
        val db = Room.databaseBuilder(application, DbDataSource::class.java, application.getString(R.string.db_name))
            .allowMainThreadQueries().build()
        runBlocking { db.favoriteItemDao().insertAll(FavoriteItem("zuerich", "Zürich", true)) }
        // Expands the four cards before start, so their content is composed on the first Home
        // screen.
        for (key in listOf("PREF_CARD_HOME_MULTI_MAP", "PREF_CARD_HOME_FAVORITE_MAP", "PREF_CARD_HOME_GENERAL_SITUATION", "PREF_CARD_HOME_VIDEO"))
            preferences.setExpandedState(key, true)
        val activity = start(true)
        assertTrue(shows(home, "Wetterkarte", "Favoritenkarte", "Webcams", "Allgemeine Lage", "Wetter-TV"))
        val model = WarningsUi.viewModel<HomeViewModel>(activity)!!

        // Text prognosis: the general situation from the stand-in.
        val general = model.textPrognosisState.value.data!!.first { it.type == TextPrognosisResponse.Type.General }
        assertTrue(shows(general.text!!))
        Ui.click("Prognose")
        assertTrue(shows(model.textPrognosisState.value.data!!.first { it.type == TextPrognosisResponse.Type.PrognosisNorth }.text!!))
        // The card's own Adjust button (Home's comes after it) opens the adjust screen.
        Ui.click("Anpassen")
        assertTrue(Ui.idleUntil { home !in Ui.texts() && "Anpassen" in Ui.texts() })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(home))

        // Multi map: the frames move on, the layer button switches layer, a tap opens Radar.
        val map = WarningsUi.viewModel<HomeMultiMapViewModel>(activity)!!
        // The first frame is kept so that the wait below can see the frames move on.
        val first = map.mapImage.value
        assertTrue(Ui.idleUntil { map.mapImage.value != first })
        // The layer button shows the current layer, "Regen"; clicking it opens the menu, and the
        // choice must lead to a /radar/cloud request.
        Ui.click("Regen")
        assertTrue(shows("Wolken"))
        Ui.click("Wolken")
        assertTrue(Ui.idleUntil { requests("/radar/cloud").isNotEmpty() && "Wolken" in Ui.texts() })
        WarningsUi.clickPicture(activity, "Wetterkarte")
        assertTrue(shows("Messung"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(home))

        // Favourite map: its markers follow the home-screen favourites, also when one replaces another in one write
        // (as the favourites' drag saves them), then a tap opens the temperature overview.
        val favouriteMap = WarningsUi.viewModel<HomeFavoriteMapViewModel>(activity)!!
        // The names placed on the favourite map. An entry is null while its weather has not
        // loaded.
        fun marked() = favouriteMap.favoriteItems.value.map { it.weatherData?.geoData?.name }
        assertTrue(Ui.idleUntil { marked() == listOf("Zürich") })
        // Reads the view model's private repository, so the write below goes through the same
        // repository the app uses.
        val appDb = favouriteMap.javaClass.getDeclaredField("dbRepository").apply { isAccessible = true }.get(favouriteMap) as DbRepository
        // Bern and Zürich change in a single call. The markers must then show Bern alone, with no
        // state left from the Zürich-only list.
        runBlocking { appDb.updateAllFavorites(listOf(FavoriteItem("bern", "Bern", true), FavoriteItem("zuerich", "Zürich", false))) }
        assertTrue(Ui.idleUntil { marked() == listOf("Bern") })
        WarningsUi.clickPicture(activity, "Favoritenkarte")
        assertTrue(shows("Temperaturübersicht"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(home))

        Ui.click("Webcams")
        assertTrue(Ui.idleUntil { home !in Ui.texts() && "Webcams" in Ui.texts() })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(home))
        // The weather TV card: theTvCardOpensThePlayerWhichPlaysPausesAndSeeks.
    }

    @Test
    fun theTvCardOpensThePlayerWhichPlaysPausesAndSeeks() {
        preferences.setExpandedState("PREF_CARD_HOME_VIDEO", true)
        val activity = start(true)
        assertTrue(shows(home, "Der aktuelle Wetterbericht als Video"))
        WarningsUi.clickPicture(activity, "Der aktuelle Wetterbericht als Video")
        // Full screen: no bottom bar.
        assertTrue(Ui.idleUntil { video(activity.window.decorView) != null && "Radar" !in Ui.texts() })
        val video = video(activity.window.decorView)!!
        // The URL stored in preferences is the one the player must be given.
        val url = preferences.weatherTVUrl()!!
        assertEquals(url, shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
        // The platform's player reports the stream ready, 90 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90_000, 0) }
        // The shadow does not prepare the stream itself, so the prepared callback is fired here by
        // hand.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer.create(application, Uri.parse(url)))
        assertTrue(shows("0:00", "1:30"))

        // The control nearest the centre toggles playing; two clicks pause and then resume.
        clickControl(activity, 0.5f, 0.5f)
        assertTrue(Ui.idleUntil { !video.isPlaying })
        clickControl(activity, 0.5f, 0.5f)
        assertTrue(Ui.idleUntil { video.isPlaying })

        // Seeking to 60 000 ms must move the player there and show "1:00" against the 1:30 total.
        WarningsUi.slide(activity, 0, 60_000f)
        assertEquals(60_000, video.currentPosition)
        assertTrue(shows("1:00", "1:30"))

        // A tap beside the controls hides them, the next shows them again.
        val screen = WarningsUi.nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.boundsInRoot.width >= activity.window.decorView.width }
        screen.config[SemanticsActions.OnClick].action!!()
        assertTrue(Ui.idleUntil { "1:30" !in Ui.texts() })
        screen.config[SemanticsActions.OnClick].action!!()
        assertTrue(shows("1:00", "1:30"))

        // The control nearest the top-left corner leaves the player, and Home comes back with its
        // bottom bar.
        clickControl(activity, 0f, 0f)
        assertTrue(shows(home, "Radar"))
    }
}
