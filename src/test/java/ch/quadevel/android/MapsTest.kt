package ch.quadevel.android

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.nodes
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.apiResponses.PollenResult
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.stubs.MapEngine
import ch.quadevel.android.ui.screens.pollen.PollenViewModel
import ch.quadevel.android.ui.screens.radar.RadarViewModel
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The map tabs from the program's start: Radar, Pollen and the temperature overview. */
@RunWith(AppTestRunner::class)
class MapsTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        // The drop-down menus' popups poll their place on every frame: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The device's zone, where the stand-in's days begin.
        OldViewSupport.inZurich(true)
        // The framework's clock (DateUtils.isToday reads it) starts in 1970 under Robolectric; a device's shows today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun tearDown() {
        // The maps' listeners outlive the test unless its activity ends in it.
        WarningsUi.controller?.let { Ui.finish(it) }
        OldViewSupport.inZurich(false)
    }

    /** Whether the app fetched [url] from the stand-in. */
    private fun fetched(url: String?): Boolean {
        val path = url!!.substringAfter(TestSupport.STUB_URL.trimEnd('/'))
        val requests = JSONObject(TestSupport.stubState()).getJSONArray("requests")
        return (0 until requests.length()).any { requests.getString(it) == "GET $path" }
    }

    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Clicks the nearest clickable node without any text (an icon) around [anchor]; returns its id. */
    private fun clickIconBeside(activity: Activity, anchor: SemanticsNode): Int {
        var node: SemanticsNode? = anchor
        while (node != null) {
            all(node).firstOrNull { n -> n.id != anchor.id && n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).all { labels(it).isEmpty() } }
                ?.let { it.config[SemanticsActions.OnClick].action!!(); until(activity, 300) { false }; return it.id }
            node = node.parent
        }
        throw AssertionError("no icon beside ${labels(anchor)}")
    }

    /** Starts the app and opens the [tab], whose address [key] leads nowhere for the first load: the error, then Retry. */
    private fun openAfterAnError(tab: String, key: String): MainActivity {
        val activity = WarningsUi.start(maps = true)
        val restore = leadNowhere(activity, key)
        click(activity, tab)
        assertTrue(shows(activity, "Die Daten sind nicht verfügbar."))
        restore()
        click(activity, "Erneut versuchen")
        return activity
    }

    /** Points the config's address [key] nowhere, as an API that fails; the returned function restores it. */
    private fun leadNowhere(activity: Activity, key: String): () -> Unit {
        val settings = activity.getSharedPreferences("landi-wetter-android", 0)
        val url = settings.getString(key, null)
        settings.edit().putString(key, "$url-missing").commit()
        return { settings.edit().putString(key, url).commit() }
    }

    private fun timeline(activity: Activity) = nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }

    @Test
    fun radarLoadsTwoLayersScrubsPlaysShowsTheLegendAndRetriesAfterAnError() {
        val activity = openAfterAnError("Radar", "PREF_RADAR_URL")
        var model: RadarViewModel? = null
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.bitmapOverlay?.value != null })
        val radar = model!!
        val frames = radar.radarDataModel.value.data!!
        assertTrue(frames.all { "/radar/rain/" in it.file })
        // The timeline starts at the first frame not yet passed; its frame is loaded and its time shown.
        val start = radar.selectedTime.value
        assertEquals(frames.count { it.date < System.currentTimeMillis() / 1000 }, start)
        assertTrue(fetched(frames[start].file) && shows(activity, frames[start].hour))
        assertTrue(until(activity) { MapEngine.groundOverlays.isNotEmpty() })

        // Scrubbing back ten rain columns (10 dp each) selects the frame ten earlier.
        timeline(activity).config[SemanticsActions.ScrollBy].action!!(-100f, 0f)
        assertTrue(until(activity) { radar.selectedTime.value == start - 10 })
        assertTrue(until(activity) { fetched(frames[start - 10].file) } && shows(activity, frames[start - 10].hour))

        // Play steps a frame every 500 ms.
        val play = clickIconBeside(activity, timeline(activity))
        assertTrue(until(activity) { radar.selectedTime.value >= start - 7 })
        assertTrue(until(activity) { fetched(frames[start - 8].file) })
        nodes(activity).first { it.id == play }.config[SemanticsActions.OnClick].action!!()

        // The legend opens from the info icon beside the title (in the top bar, above the layer button).
        clickIconBeside(activity, nodes(activity).filter { "Regen" in labels(it) }.minBy { it.boundsInRoot.top })
        assertTrue(shows(activity, "Niederschlag in mm/h") && shows(activity, "Intensität"))

        // A second layer: its frames load and show.
        Ui.click("Regen")
        assertTrue(until(activity) { "Wolken" in Ui.texts() })
        Ui.click("Wind")
        assertTrue(until(activity) { radar.radarLayerType.value == RadarTypeLayer.Wind && radar.bitmapOverlay.value != null })
        val wind = (radar.radarDataModel.value as Resource.Success).data!!
        assertTrue(wind.all { "/radar/wind/" in it.file })
        assertTrue(fetched(wind[radar.selectedTime.value].file) && shows(activity, "Wind in km/h"))
        assertEquals(RadarTypeLayer.Wind.type, WarningsUi.preferences.selectedLayerType.type)
    }

    @Test
    fun pausingTheRadarKeepsTheFramePlayStoppedAt() {
        val activity = WarningsUi.start(maps = true)
        click(activity, "Radar")
        var model: RadarViewModel? = null
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.bitmapOverlay?.value != null })
        val radar = model!!
        // Each check of until moves the frames' clock 50 ms.
        fun idle(ms: Int) { var passed = 0; until(activity) { passed += 50; passed >= ms } }

        // Play; once it steps to the next frame, the 100 ms scroll there ends well before the next step (500 ms).
        val play = clickIconBeside(activity, timeline(activity))
        val before = radar.selectedTime.value
        assertTrue(until(activity) { radar.selectedTime.value != before })
        idle(150)
        val shown = radar.selectedTime.value
        assertEquals(before + 1, shown)
        nodes(activity).first { it.id == play }.config[SemanticsActions.OnClick].action!!()
        idle(500)
        assertEquals(shown, radar.selectedTime.value)
    }

    @Test
    fun radarsLocationButtonCentresTheMapOnTheDevice() {
        WarningsUi.standAt(46.0037, 8.9511)
        val activity = WarningsUi.start(maps = true)
        click(activity, "Radar")
        // The location button: the icon left of the layer button, in its row.
        val layer = nodes(activity).filter { "Regen" in labels(it) }.maxBy { it.boundsInRoot.top }.boundsInRoot
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && labels(it).isEmpty() &&
            it.boundsInRoot.center.y in layer.top..layer.bottom && it.boundsInRoot.right <= layer.left }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        val radar = PreferencesHelper.STATE_RESTORING_MAP_TYPE.RADAR
        assertTrue(until(activity) { WarningsUi.preferences.getSavedCameraZoom(radar) == 10f })
        val saved = WarningsUi.preferences.getSavedCameraPosition(radar)!!
        assertEquals(46.0037, saved.latitude, 1e-4)
        assertEquals(8.9511, saved.longitude, 1e-4)
    }

    @Test
    fun pollenShowsTheOverlayForTwoTypesAndBothDaysAndRetriesAfterAnError() {
        val activity = openAfterAnError("Pollen", "PREF_POLLEN_URL")
        var model: PollenViewModel? = null
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.pollenData?.value is Resource.Success })
        val pollen = model!!.pollenData.value.data as PollenResult

        // Without a chosen type the general map of today shows.
        assertTrue(shows(activity, "Heute") && until(activity) { fetched(pollen.general!![0].file) })
        assertTrue(until(activity) { MapEngine.groundOverlays.isNotEmpty() })
        val tomorrow = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(pollen.general!![1].date!! * 1000))
        val types = pollen.getPollenList().take(2).map { activity.getString(it.name) to it.data }   // two in season now
        assertEquals(2, types.size)
        for ((type, days) in types) {
            Ui.click(model!!.selectedFilter.value?.let { activity.getString(it.name) } ?: "Filter")
            assertTrue(until(activity) { type in Ui.texts() })
            Ui.click(type)
            assertTrue(until(activity) { fetched(days[model!!.selectedDate.value].file) })
            click(activity, if (model!!.selectedDate.value == 0) tomorrow else "Heute")
            assertTrue(until(activity) { fetched(days[model!!.selectedDate.value].file) })
        }
        assertEquals(0, model!!.selectedDate.value)
        assertEquals(types[1].first, activity.getString(model!!.selectedFilter.value!!.name))

        // The info popup: the legend of the pollen levels.
        clickIconBeside(activity, nodes(activity).filter { "Pollen" in labels(it) }.minBy { it.boundsInRoot.top })
        assertTrue(shows(activity, "Pollenbelastung"))
    }

    @Test
    fun temperatureOverviewListsTheFavouritesTemperaturesPicksADayAndRetriesAfterAnError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Room.databaseBuilder(context, DbDataSource::class.java, context.getString(R.string.db_name)).allowMainThreadQueries().build().run {
            runBlocking { favoriteItemDao().insertAll(FavoriteItem("zuerich", "Zürich", true), FavoriteItem("lugano", "Lugano", true)) }
            close()
        }
        WarningsUi.preferences.setExpandedState("PREF_CARD_HOME_FAVORITE_MAP", true)
        val activity = WarningsUi.start(maps = true)
        assertTrue(shows(activity, "Favoritenkarte"))

        // While the overview loads, the weather address leads nowhere: every favourite fails.
        val restore = leadNowhere(activity, "PREF_DATA_URL")
        WarningsUi.clickPicture(activity, "Favoritenkarte")
        assertTrue(shows(activity, "Temperaturübersicht") && shows(activity, "Die Daten konnten nicht geladen werden."))
        restore()
        clickIconBeside(activity, nodes(activity).first { "Die Daten konnten nicht geladen werden." in labels(it) })

        // Each favourite's place and temperature for its marker; the days to choose from, now first.
        var model: TemperatureOverviewViewModel? = null
        assertTrue(until(activity) { model = WarningsUi.viewModel(activity); model?.markerInfo?.value?.size == 2 })
        val markers = model!!.markerInfo.value
        assertEquals(setOf("zuerich" to "Zürich", "lugano" to "Lugano"), markers.map { it.geoName to it.name }.toSet())
        assertTrue(markers.all { it.weatherData.observation?.fullTemperature != null })
        val days = model!!.availableDates.value!!
        assertEquals(7, days.size)
        assertTrue(shows(activity, "Jetzt"))
        click(activity, SimpleDateFormat("d", Locale.getDefault()).format(Date(days[2])))
        assertTrue(until(activity) { model!!.selectedDate.value == 2 })

        // Lugano's marker on the map opens Detail for Lugano on the chosen day.
        val lugano = markers.first { it.geoName == "lugano" }.position
        var marker: MapEngine.PlacedMarker? = null
        assertTrue(until(activity) { marker = MapEngine.markers.lastOrNull { it.position == lugano }; marker != null })
        MapEngine.tap(marker!!)
        assertEquals(2, DetailTest.detail(activity, "Lugano").selectedOverviewSliderItemState.value)
    }
}
