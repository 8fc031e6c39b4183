package ch.quadevel.android

import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.quadevel.android.activities.DetailActivity
import ch.quadevel.android.activities.WidgetConfigActivity
import ch.quadevel.android.fragments.DetailCustomizeFragment
import ch.quadevel.android.fragments.FavoritesFragment
import ch.quadevel.android.models.detail.DetailCategory
import ch.quadevel.android.models.search.LocationSearchResult
import ch.quadevel.android.models.weather.WeatherData
import ch.quadevel.android.models.weather.WeatherItemConfig
import ch.quadevel.android.utils.BaseWidgetUpdateService
import ch.quadevel.android.utils.HttpClientFactory
import ch.quadevel.android.views.widgets.AppWidgetLarge
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shared.app.data.common.detail.DetailSettingsRepository
import weather.app.core.managers.WeatherManager
import java.net.URL

/** The old View version's favourites grid with its search drawer, the detail customizing and the large widget, against the stand-in. */
@RunWith(AppTestRunner::class)
class OldFavoritesScreensTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        OldViewSupport.freshProcess()
        OldViewSupport.inZurich(true)
    }

    @After
    fun tearDown() = OldViewSupport.inZurich(false)

    /** A place as the old search gives it, made a favourite's config. */
    private fun place(name: String): WeatherItemConfig = WeatherItemConfig(HttpClientFactory.createGson()
        .fromJson(URL(TestSupport.STUB_URL + "api/de/search/" + name).readText(), Array<LocationSearchResult>::class.java)[0])

    private fun View.texts() = OldViewSupport.views(this).filterIsInstance<TextView>().map { it.text.toString() }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun weatherRequests(id: String) = Regex("GET /api/de/weather/id/$id\\b").findAll(TestSupport.stubState()).count()

    @Test
    fun favouritesShowTheirWeatherOpenDetailRefreshAndAreAddedAndDeleted() {
        val manager = WeatherManager.getInstance(OldViewSupport.app)
        listOf("Luzern", "Bern").forEach { manager.addItem(place(it), false) }
        assertTrue(OldViewSupport.runUntil { manager.items.all { it.weatherData != null } })
        val activity = OldViewSupport.dialogFragment(FavoritesFragment::class.java).get()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
        val grid = refresh.findViewById<RecyclerView>(R.id.recycler)!!
        val luzern = manager.items[0].weatherData
        assertTrue(OldViewSupport.runUntil { grid.childCount == 2 && grid.getChildAt(1).text(R.id.locationTV) == "Bern" })
        assertEquals(listOf("Luzern", "${luzern.observation.temp}${luzern.observation.tempUnit}", luzern.observation.text),
            listOf(R.id.locationTV, R.id.tempMaxTV, R.id.condTV).map { grid.getChildAt(0).text(it) })
        // The 12-day strip: its third day shows that day's forecast and is the forecast that a tap opens in Detail.
        val strip = activity.findViewById<ViewGroup>(R.id.timelineCont)!!
        assertEquals(12, strip.childCount)
        assertTrue("Jetzt" in strip.getChildAt(0).texts())
        strip.getChildAt(2).performClick()
        val day = luzern.getForecastForDate(LocalDate.now().plusDays(2))
        assertTrue(OldViewSupport.runUntil { grid.getChildAt(0).text(R.id.tempMinTV) == "${day.tempMin}${day.tempUnit}" })
        grid.getChildAt(1).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(DetailActivity::class.java.name, 1, 2), listOf(detail.component!!.className,
            detail.getIntExtra("DetailActivity.ItemIndex", -1), detail.getIntExtra("DetailActivity.ForecastIndex", -1)))
        // Pull to refresh once the data is out of date (10 minutes) loads it again at the stand-in.
        val before = weatherRequests(manager.items[1].itemConfig.id)
        DateTimeUtils.setCurrentMillisOffset(11 * 60_000L)
        try {
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(OldViewSupport.runUntil { weatherRequests(manager.items[1].itemConfig.id) > before && !manager.items[1].isUpdating })
        } finally { DateTimeUtils.setCurrentMillisSystem() }
        // The search drawer finds a place at the stand-in; its add button makes it a favourite.
        shadowOf(activity).clickMenuItem(R.id.action_search)
        val search = activity.findViewById<View>(R.id.searchFragment)!!
        search.findViewById<EditText>(R.id.searchET)!!.setText("Zug")
        assertTrue(OldViewSupport.runUntil { search.texts().any { it.endsWith(" Zug") } })
        val row = OldViewSupport.views(search).first { it is TextView && it.text.endsWith(" Zug") }.parent as View
        row.findViewById<View>(R.id.addBtn)!!.performClick()
        assertTrue(OldViewSupport.runUntil { grid.childCount == 3 && grid.getChildAt(2).text(R.id.locationTV) == "Zug" })
        // A long press starts editing; a cell's remove button deletes its favourite, in the manager's list too.
        grid.getChildAt(0).performLongClick()
        assertTrue(OldViewSupport.runUntil { grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!.isShown })
        grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!.performClick()
        assertTrue(OldViewSupport.runUntil { grid.childCount == 2 })
        assertEquals(listOf("Bern", "Zug"), manager.items.map { it.itemConfig.name })
        assertEquals(listOf("Bern", "Zug"), (0..1).map { grid.getChildAt(it).text(R.id.locationTV) })
    }
}
