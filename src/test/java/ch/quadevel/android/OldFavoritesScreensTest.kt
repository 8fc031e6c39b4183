/*
 * Tests the View-based favourites grid, its search drawer, the detail customizing list and the two
 * home screen widgets under Robolectric, with weather loaded from the stub server. favourites() is
 * the common start: it adds places to the WeatherManager instance and waits until each has weather
 * data. It then opens FavoritesFragment in a DialogFragmentActivity and waits until the grid shows
 * the last name. configuredWidget() does the same for widgets: it creates one, picks the first
 * favourite in the config activity, and runs the update service's work itself on a separate
 * thread. Counting requests in TestSupport.stubState() shows whether a reload reached the server.
 */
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
import androidx.core.app.JobIntentService
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.quadevel.android.activities.DetailActivity
import ch.quadevel.android.activities.DialogFragmentActivity
import ch.quadevel.android.activities.WidgetConfigActivity
import ch.quadevel.android.fragments.DetailCustomizeFragment
import ch.quadevel.android.fragments.FavoritesFragment
import ch.quadevel.android.models.detail.DetailCategory
import ch.quadevel.android.models.weather.WeatherData
import ch.quadevel.android.utils.BaseWidgetUpdateService
import ch.quadevel.android.utils.HttpClientFactory
import ch.quadevel.android.views.widgets.AppWidgetLarge
import ch.quadevel.android.views.widgets.AppWidgetSmall
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.app.data.common.detail.DetailSettingsRepository
import weather.app.core.managers.WeatherManager
import java.net.URL

/** The old View version's favourites grid with its search drawer, the detail customizing and the home screen widgets, against the stand-in. */
@RunWith(AppTestRunner::class)
class OldFavoritesScreensTest : OldViewTest() {
    /**
     * Reads the text of a child TextView by id; the !! fails the test if the view lacks it.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Counts the weather requests for one place id in the stub server's log. The \b after the id
     * keeps id 12 from also counting the requests for id 123.
     */
    private fun weatherRequests(id: String) = Regex("GET /api/de/weather/id/$id\\b").findAll(TestSupport.stubState()).count()

    /** The favourites screen with the favourites [names], their weather loaded; and its grid. */
    private fun favourites(vararg names: String): Pair<DialogFragmentActivity, RecyclerView> {
        // Favourites added to the manager here are the ones the screen lists.
        val manager = WeatherManager.getInstance(OldViewSupport.app)
        names.forEach { manager.addItem(place(it), false) }
        // Waiting for the data before the screen opens means the grid's first layout already has
        // weather.
        assertTrue(OldViewSupport.runUntil { manager.items.all { it.weatherData != null } })
        val activity = OldViewSupport.dialogFragment(FavoritesFragment::class.java).get()
        val grid = activity.findViewById<View>(R.id.refreshLayout)!!.findViewById<RecyclerView>(R.id.recycler)!!
        // The wait ends when there is one cell per name and the last cell shows the last name, so
        // the cells are in the order the names were given.
        assertTrue(OldViewSupport.runUntil { grid.childCount == names.size && grid.getChildAt(names.size - 1).text(R.id.locationTV) == names.last() })
        return activity to grid
    }

    @Test
    fun favouritesShowTheirWeatherAndDaysOpenDetailAndRefresh() {
        val (activity, grid) = favourites("Luzern", "Bern")
        val manager = WeatherManager.getInstance(OldViewSupport.app)
        val luzern = manager.items[0].weatherData
        // While the strip is on Jetzt, the first cell shows Luzern's observed temperature with its
        // unit and condition text.
        assertEquals(listOf("Luzern", "${luzern.observation.temp}${luzern.observation.tempUnit}", luzern.observation.text),
            listOf(R.id.locationTV, R.id.tempMaxTV, R.id.condTV).map { grid.getChildAt(0).text(it) })
        // The 12-day strip: its third day shows that day's forecast and is the forecast that a tap opens in Detail.
        val strip = activity.findViewById<ViewGroup>(R.id.timelineCont)!!
        // The strip has 12 slots, however many forecast days arrive.
        assertEquals(12, strip.childCount)
        assertTrue("Jetzt" in strip.getChildAt(0).texts())
        // Choosing slot 2 switches every cell to that day, so the first cell then shows the
        // minimum of the day after tomorrow.
        strip.getChildAt(2).performClick()
        val day = luzern.getForecastForDate(LocalDate.now().plusDays(2))
        assertTrue(OldViewSupport.runUntil { grid.getChildAt(0).text(R.id.tempMinTV) == "${day.tempMin}${day.tempUnit}" })
        grid.getChildAt(1).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        // The second cell opens DetailActivity with ItemIndex 1 and ForecastIndex 2, so the
        // strip's selection is carried over.
        assertEquals(listOf(DetailActivity::class.java.name, 1, 2), listOf(detail.component!!.className,
            detail.getIntExtra("DetailActivity.ItemIndex", -1), detail.getIntExtra("DetailActivity.ForecastIndex", -1)))
        // Pull to refresh once the data is out of date (10 minutes) loads it again at the stand-in.
        val bern = manager.items[1]
        // Requests are counted before the refresh, so a higher count afterwards shows a new fetch.
        val before = weatherRequests(bern.itemConfig.id)
        // Joda time is moved 11 minutes ahead so the data counts as out of date. The finally block
        // restores the system clock even if the wait fails.
        DateTimeUtils.setCurrentMillisOffset(11 * 60_000L)
        try {
            // The refresh listener is read from SwipeRefreshLayout's private mListener field and
            // called directly, without a pull gesture.
            val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Waits for both the new request and the end of Bern's update, so the clock is not
            // reset while the update runs.
            assertTrue(OldViewSupport.runUntil { weatherRequests(bern.itemConfig.id) > before && !bern.isUpdating })
        } finally { DateTimeUtils.setCurrentMillisSystem() }
    }

    @Test
    fun favouritesSearchDrawerAddsAPlaceAndEditingDeletesOne() {
        val (activity, grid) = favourites("Luzern", "Bern")
        // Opening the search drawer goes through the options menu item.
        shadowOf(activity).clickMenuItem(R.id.action_search)
        val search = activity.findViewById<View>(R.id.searchFragment)!!
        search.findViewById<EditText>(R.id.searchET)!!.setText("Zug")
        // The place name is at the end of each result row's text.
        assertTrue(OldViewSupport.runUntil { search.texts().any { it.endsWith(" Zug") } })
        // The add button belongs to the result's row, which is reached through the parent of the
        // matching text.
        val row = OldViewSupport.views(search).first { it is TextView && it.text.endsWith(" Zug") }.parent as View
        row.findViewById<View>(R.id.addBtn)!!.performClick()
        // The new favourite is appended as the third cell.
        assertTrue(OldViewSupport.runUntil { grid.childCount == 3 && grid.getChildAt(2).text(R.id.locationTV) == "Zug" })
        // A long press starts editing; a cell's remove button deletes its favourite, in the manager's list too.
        grid.getChildAt(0).performLongClick()
        assertTrue(OldViewSupport.runUntil { grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!.isShown })
        grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!.performClick()
        assertTrue(OldViewSupport.runUntil { grid.childCount == 2 })
        assertEquals(listOf("Bern", "Zug"), WeatherManager.getInstance(OldViewSupport.app).items.map { it.itemConfig.name })
        // Removing the first cell leaves Bern and Zug, in that order, in both the manager and the
        // grid.
        assertEquals(listOf("Bern", "Zug"), (0..1).map { grid.getChildAt(it).text(R.id.locationTV) })
    }

    @Test
    fun aDoubleTapOnARemoveButtonDeletesOneFavourite() {
        val (_, grid) = favourites("Luzern", "Bern")
        grid.getChildAt(0).performLongClick()
        assertTrue(OldViewSupport.runUntil { grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!.isShown })
        val remove = grid.getChildAt(0).findViewById<View>(R.id.removeBtn)!!
        // Two clicks in a row on the same button must remove only one favourite, not the first one
        // and then the one that moved into its place.
        remove.performClick(); remove.performClick()
        assertTrue(OldViewSupport.runUntil { grid.childCount == 1 })
        assertEquals(listOf("Bern"), WeatherManager.getInstance(OldViewSupport.app).items.map { it.itemConfig.name })
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun onADayPastTheForecastFavouritesShowNoWarningAndOpenDetailOnTodayAlsoAfterARotation() {
        val (activity, grid) = favourites("Luzern", "Bern")
        // The strip has 12 days, the stand-in sends 7.
        activity.findViewById<ViewGroup>(R.id.timelineCont)!!.getChildAt(9).performClick()
        val noData = activity.getString(R.string.weather_no_data)
        // On a day without forecast data, both cells show the no-data text.
        assertTrue(OldViewSupport.runUntil { grid.childCount == 2 && (0..1).all { grid.getChildAt(it).text(R.id.condTV) == noData } })
        // No cell shows a warning icon on that day.
        assertTrue((0..1).none { grid.getChildAt(it).findViewById<View>(R.id.warningIV)!!.isShown })
        grid.getChildAt(0).performClick()
        // The tap only records the DetailActivity intent; that intent is then used to build and
        // run the activity.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Detail opens on today, whose header starts with "Heute, ".
        assertTrue(OldViewSupport.runUntil { OldViewSupport.texts(detail.get()).any { it.startsWith("Heute, ") } })
        // Today's own categories, the forecast text among them, stay when the activity is made anew.
        assertTrue(OldViewSupport.runUntil { "Prognose" in OldViewSupport.texts(detail.get()) })
        // recreate() rebuilds the activity as a rotation would; Prognose must be present both
        // before and after.
        detail.recreate()
        assertTrue(OldViewSupport.runUntil { "Prognose" in OldViewSupport.texts(detail.get()) })
    }

    @Test
    fun aFavouriteWhoseRegionHasNoWarningShowsNoWarningIcon() {
        val (activity, grid) = favourites("Luzern")
        val luzern = WeatherManager.getInstance(OldViewSupport.app).items[0]
        // Replaces the favourite's data in place with weather that has no warnings; the strip tap
        // below makes the grid draw from it.
        luzern.weatherData = weatherWithoutWarnings(luzern.itemConfig)
        activity.findViewById<ViewGroup>(R.id.timelineCont)!!.getChildAt(1).performClick()
        val day = luzern.weatherData.getForecastForDate(LocalDate.now().plusDays(1))
        // Waiting for tomorrow's minimum shows the cell was drawn from the replaced data before
        // the icon is checked.
        assertTrue(OldViewSupport.runUntil { grid.childCount == 1 && grid.getChildAt(0).text(R.id.tempMinTV) == "${day.tempMin}${day.tempUnit}" })
        assertFalse(grid.getChildAt(0).findViewById<View>(R.id.warningIV)!!.isShown)
    }

    @Test
    fun detailCustomizeStoresAFieldTurnedOffAndOnAndMoved() {
        val controller = OldViewSupport.dialogFragment(DetailCustomizeFragment::class.java) {
            putExtra("DetailCustomizeFragment.Category", DetailCategory.Category.General) }
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler)!!
        // Row 1 is the first field, Temperatur, and the wait also needs more than three rows
        // before the switches and the drag.
        assertTrue(OldViewSupport.runUntil { list.childCount > 3 && list.getChildAt(1).text(R.id.titleTV) == "Temperatur" })
        // Toggles a row's switch by clicking it.
        fun switch(row: Int) = list.getChildAt(row).findViewById<SwitchCompat>(R.id.enabledSwitch)!!.performClick()
        // Row 1 (tempStr) is switched off. Row 2 is switched off and on again, so it ends enabled,
        // as the stored list shows.
        switch(1)
        switch(2); switch(2)
        // Drags the first field by its handle two rows down, one row at a time.
        val handle = list.getChildAt(1).findViewById<View>(R.id.dragIV)!!
        // The touch point is the handle's centre in list coordinates: the row's top plus the
        // handle's offset within the row.
        val x = handle.left + handle.width / 2f
        var y = list.getChildAt(1).top + handle.top + handle.height / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares the down time, as one gesture must; x stays fixed and only y changes.
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // A first small move of 8 pixels comes before the row-sized steps.
        y += 8; touch(MotionEvent.ACTION_MOVE)
        // Each step moves by one row height and waits for layout, so rows swap one at a time. Two
        // steps move tempStr behind tempMinStr and tempMaxStr, which matches the stored order
        // checked below.
        repeat(2) { y += list.getChildAt(1).height; touch(MotionEvent.ACTION_MOVE); assertTrue(OldViewSupport.runUntil { !list.isLayoutRequested }) }
        touch(MotionEvent.ACTION_UP)
        // The stored order is read back from DetailSettingsRepository after pause() and
        // OldViewSupport.freshProcess().
        controller.pause()
        OldViewSupport.freshProcess()
        val stored = DetailSettingsRepository.getInstance(OldViewSupport.app).getCategory(DetailCategory.Category.General).fields
        assertEquals(listOf("tempMinStr" to true, "tempMaxStr" to true, "tempStr" to false, "precipStr" to true),
            stored.take(4).map { it.key to it.isEnabled })
    }

    /** A home screen widget of [provider] configured with the first favourite, after the update job that Android's JobScheduler would run ([job]). */
    private fun configuredWidget(provider: Class<out AppWidgetProvider>, layout: Int, configure: Class<out WidgetConfigActivity>, job: Int, width: Int): View {
        // JobIntentService keeps each service's queue, with the JobScheduler of the Application that made it, for the JVM; a process would start afresh.
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The shadow manager creates the widget, and its minimum width is set before
        // configuration: 140 for the small widget and 280 for the large one in the tests here.
        val widgets = AppWidgetManager.getInstance(OldViewSupport.app)
        val id = shadowOf(widgets).createWidget(provider, layout)
        widgets.updateAppWidgetOptions(id, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width) })
        // The config activity is started with the widget id, as for a configure request.
        val config = Robolectric.buildActivity(configure,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        val list = config.findViewById<ListView>(R.id.listView)!!
        // Position 1 is the first favourite, because position 0 is the list's header text.
        list.performItemClick(list.getChildAt(1), 1, 0)
        // Finishing shows the choice was taken.
        assertTrue(config.isFinishing)
        // The job's work, off the main thread.
        val pending = config.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single { it.id == job }
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(pending.service.className) as Class<BaseWidgetUpdateService>).create().get()
        var failure: Throwable? = null
        // onHandleWork is not public, so it is called by reflection on a separate thread. Any
        // throwable is kept and rethrown below on the test thread, where JUnit sees it.
        val work = Thread {
            try {
                BaseWidgetUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                    .invoke(service, Intent().putExtra("WidgetUpdateService.WidgetId", id))
            } catch (e: Throwable) { failure = e }
        }.apply { start() }
        // Polls until the worker has ended.
        assertTrue(OldViewSupport.runUntil { !work.isAlive })
        failure?.let { throw it }
        // Returns the view the provider last set for the widget.
        return shadowOf(widgets).getViewFor(id)
    }

    @Test
    fun widgetShowsTheChosenFavouriteFromTheStandIn() {
        WeatherManager.getInstance(OldViewSupport.app).addItem(place("Luzern"), false)
        val view = configuredWidget(AppWidgetSmall::class.java, R.layout.appwidget_small, WidgetConfigActivity.WidgetSmallConfigActivity::class.java, 1001, 140)
        assertEquals("Luzern", view.text(R.id.titleTV))
        // Texts ending in ° are temperatures; the rest are day labels, two for the small widget.
        assertEquals(listOf("Heute", "Morgen"), view.findViewById<ViewGroup>(R.id.forecastCont)!!.texts().filter { !it.endsWith("°") })
    }

    @Test
    fun largeWidgetShowsTheChosenFavouriteAndItsDaysFromTheStandIn() {
        val luzern = place("Luzern")
        WeatherManager.getInstance(OldViewSupport.app).addItem(luzern, false)
        val view = configuredWidget(AppWidgetLarge::class.java, R.layout.appwidget_large, WidgetConfigActivity.WidgetLargeConfigActivity::class.java, 1000, 280)
        // The expected observation is parsed with the app's own Gson from the same stub endpoint
        // the widget used.
        val observation = HttpClientFactory.createGson().fromJson(URL(TestSupport.STUB_URL + "api/de/weather/id/" + luzern.id).readText(),
            WeatherData::class.java).observation
        assertEquals(listOf("Luzern", "${observation.temp}${observation.tempUnit}", observation.text),
            listOf(R.id.locationTV, R.id.tempTV, R.id.cond1TV).map { view.text(it) })
        val days = view.findViewById<ViewGroup>(R.id.forecastCont)!!.texts().filter { !it.endsWith("°") }
        // The day labels are Heute followed by the next three days formatted with Joda's EE
        // pattern.
        assertEquals(listOf("Heute") + (1..3).map { LocalDate.now().plusDays(it).toString("EE") }, days)
    }

    @Test
    fun theWidgetSetupIgnoresATapOnItsHeaderText() {
        WeatherManager.getInstance(OldViewSupport.app).addItem(place("Luzern"), false)
        val id = shadowOf(AppWidgetManager.getInstance(OldViewSupport.app)).createWidget(AppWidgetSmall::class.java, R.layout.appwidget_small)
        val config = Robolectric.buildActivity(WidgetConfigActivity.WidgetSmallConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        val list = config.findViewById<ListView>(R.id.listView)!!
        // Child 0 of the list is the header text.
        val header = list.getChildAt(0) as TextView
        assertEquals(config.getString(R.string.widget_config_header), header.text.toString())
        val x = header.left + header.width / 2f
        val y = header.top + header.height / 2f
        val down = SystemClock.uptimeMillis()
        // A raw down and up at the header's centre, so the list's own touch handling decides what
        // happens; performItemClick would go around it.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Gives any finish triggered by the tap time to happen.
        OldViewSupport.runUntil(1_000) { false }
        assertFalse(config.isFinishing)
    }
}
