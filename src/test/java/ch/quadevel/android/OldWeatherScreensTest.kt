/*
 * Drives the older View-based screens under Robolectric against the stub API and checks what they
 * show. The luzern helper adds a favourite through the WeatherManager singleton and waits for its
 * weather data; several tests then read that data to know which values the screen must display.
 * frames advances the main looper in 100 ms steps, draws the decor view into an offscreen bitmap
 * each step and dispatches scroll listeners by hand, so animations and scroll-driven views make
 * progress. The other tests poll with OldViewSupport.runUntil, and reach into private fields by
 * reflection where a view exposes no state.
 */
package ch.quadevel.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import ch.quadevel.android.activities.DialogFragmentActivity
import ch.quadevel.android.activities.TVActivity
import ch.quadevel.android.fragments.HomeFragment
import ch.quadevel.android.fragments.RadarFragment
import ch.quadevel.android.fragments.TextPrognosisFragment
import ch.quadevel.android.fragments.WeatherHeaderPageFragment
import ch.quadevel.android.fragments.WintersportFragment
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import weather.app.core.managers.WeatherManager
import java.net.URL
import java.time.Duration

/** The old View version's weather screens (radar, home and its header, text prognosis, wintersport) against the stand-in. */
@RunWith(AppTestRunner::class)
class OldWeatherScreensTest : OldViewTest() {
    /** Luzern made a favourite, as the old search gives it; waits for its weather data. */
    private fun luzern(): WeatherManager {
        // items[0] is then read as Luzern, so this relies on the manager holding no favourites
        // when the helper is called.
        val manager = WeatherManager.getInstance(OldViewSupport.app)
        manager.addItem(place("Luzern"), false)
        // The test fails here if runUntil's timeout passes before the data arrives.
        assertTrue(OldViewSupport.runUntil { manager.items[0].weatherData != null })
        return manager
    }

    /**
     * Runs the clock on in 100 ms frames, each drawn as ViewRootImpl draws one (Robolectric draws none):
     * scroll animations step in draw, then the window's scroll listeners hear of a scroll.
     */
    private fun frames(activity: Activity, timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val decor = activity.window.decorView
        // The decor view must already be laid out: Bitmap.createBitmap throws for a zero width or
        // height.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(decor)
        // The flag is set on the attach info when a view's scroll position changes, and it is read
        // and cleared on every frame below.
        val scrolled = info.javaClass.getDeclaredField("mViewScrollChanged").apply { isAccessible = true }
        return OldViewSupport.runUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            decor.draw(canvas)
            // Clearing the flag before dispatching keeps one scroll to one dispatch; left set,
            // every later frame would notify the listeners again.
            if (scrolled.getBoolean(info)) {
                scrolled.setBoolean(info, false)
                ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(decor.viewTreeObserver)
            }
            // The condition is checked after each frame; frames returns false if it never holds
            // before the timeout.
            done()
        }
    }

    /**
     * The overlay is read by reflection because the map view exposes no getter for the frame it is
     * showing.
     */
    @Test
    fun radarLoadsItsFramesPlaysThemOnTheMapAndShowsTheLegend() {
        // A returning user's start: two favourites stored.
        listOf("Zermatt", "Lugano").forEach { WeatherManager.getInstance(OldViewSupport.app).addItem(place(it), false) }
        val activity = OldViewSupport.dialogFragment(RadarFragment::class.java).get()
        val map = (activity.currentFragment as RadarFragment).swissMapView
        fun overlay() = map.javaClass.getDeclaredField("overlayBitmap").apply { isAccessible = true }.get(map) as Bitmap?
        val play = activity.findViewById<View>(R.id.playBtn)!!
        val time = activity.findViewById<TextView>(R.id.timeMarkerTimeTextView)!!
        // The ruler opens at the current frame, whose image may not show yet: the fragment preloads every frame as well,
        // and of two loads of one address at once the image loader (which tells loads apart by address) shows only one.
        assertTrue(frames(activity) { play.isEnabled && time.text.isNotEmpty() })
        // The stub's state text records the requests it has served, so this checks that both the
        // precipitation data and at least one radar image were fetched.
        assertTrue("GET /api/de/precip" in TestSupport.stubState() && "GET /img/radar/rain/" in TestSupport.stubState())
        val first = time.text.toString() to overlay()
        play.performClick()
        // The !== check demands a different bitmap object, so redrawing into the same bitmap would
        // not count as a new frame.
        assertTrue(frames(activity) { time.text.toString() != first.first && overlay() != null && overlay() !== first.second })
        play.performClick()
        val paused = time.text.toString()
        // The condition is always false, so this just runs frames for the full 2 s and ignores the
        // result; a paused player must not have moved its time label in that span.
        frames(activity, 2_000) { false }
        assertEquals(paused, time.text.toString())
        activity.findViewById<View>(R.id.action_info)!!.performClick()
        assertTrue(frames(activity) { "0.1 mm/h" in OldViewSupport.texts(activity) })
    }

    @Test
    fun homeShowsTheFavouriteOpensTvAndTheTextPrognosisWithTheStandInsTexts() {
        luzern()
        val home = OldViewSupport.dialogFragment(HomeFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Luzern" in OldViewSupport.texts(home) })
        assertTrue(OldViewSupport.runUntil { "Heute" in home.findViewById<View>(R.id.forecastView)!!.texts() })
        home.findViewById<View>(R.id.tvCont)!!.performClick()
        val tv = shadowOf(home).nextStartedActivity
        // The TV card starts TVActivity with the stub's video address as the intent data.
        assertEquals(TVActivity::class.java.name to TestSupport.STUB_URL + "media/wettertv.wav", tv.component!!.className to tv.dataString)
        val prognoses = URL(TestSupport.STUB_URL + "api/de/text-prognosis").readText()
        // The regex expects the stub's JSON layout exactly, one space after each colon and no
        // quote inside a text; find()!! throws if the title is absent.
        fun text(title: String) = Regex("\"title\": \"$title\", \"text\": \"([^\"]+)\"").find(prognoses)!!.groupValues[1]
        assertTrue(OldViewSupport.runUntil { home.findViewById<TextView>(R.id.progTextTV)!!.text.toString() == text("Allgemeine Lage") })
        home.findViewById<View>(R.id.progCont)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        // The home screen opens the prognosis as a DialogFragmentActivity that names its fragment
        // in an extra; the intent is then built into that activity.
        assertEquals(TextPrognosisFragment::class.java.name, next.getStringExtra("DialogFragmentActivity.FragmentName"))
        val prognosis = Robolectric.buildActivity(DialogFragmentActivity::class.java, next).setup().get()
        // The prognosis appears as its text, a blank line and then a list item starting with "- ".
        assertTrue(OldViewSupport.runUntil { OldViewSupport.texts(prognosis).any { it.startsWith(text("Prognose Alpennordseite") + "\n\n- ") } })
        assertTrue("Prognose Alpennordseite" in OldViewSupport.texts(prognosis))
    }

    @Test
    fun homeShowsItsRadarErrorIconWhenTheServerAnswersWithAnError() = OldViewSupport.withMissing("precip", data = true) {
        val home = OldViewSupport.dialogFragment(HomeFragment::class.java).get()
        val loading = home.findViewById<View>(R.id.radarLoadIndicator)!!
        // Both conditions are awaited so the error icon is checked only after the failing request
        // was made and loading has ended.
        assertTrue(OldViewSupport.runUntil { "GET /api/de/missing/precip" in TestSupport.stubState() && loading.visibility == View.GONE })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.radarErrorIV)!!.visibility)
    }

    @Test
    fun wintersportShowsTheSkiAreasValues() {
        // Luzern's first nearby ski area is passed to the fragment, so the expected texts come
        // from the same data the screen binds.
        val area = luzern().items[0].weatherData.nearby.wintersports[0]
        val activity = OldViewSupport.dialogFragment(WintersportFragment::class.java) { putExtra("WintersportFragment.Location", area) }.get()
        assertTrue(OldViewSupport.runUntil { area.name in OldViewSupport.texts(activity) })
        val texts = OldViewSupport.texts(activity)
        assertTrue(texts.toString(), listOf("Allgemein", "Schneehöhe Berg", area.snowdepthTop, "Skilifte offen", area.skiLiftsOpen).all { it in texts })
        // A status of "open" must read "offen"; any other value, including null, must read
        // "geschlossen".
        assertTrue(texts.toString(), (if (area.status == "open") "offen" else "geschlossen") in texts)
    }

    @Test
    fun theHeaderOfAPlaceWhoseRegionHasNoWarningShowsNoWarningIcon() {
        val luzern = luzern().items[0]
        // Replacing the data before the header opens means the header binds the warning-free data,
        // not what the stub delivered.
        luzern.weatherData = weatherWithoutWarnings(luzern.itemConfig)
        val header = OldViewSupport.dialogFragment(WeatherHeaderPageFragment::class.java) {
            // Index 0 picks Luzern as the first favourite, and day 0 picks today.
            putExtra("WeatherHeaderPageFragment.WeatherIndex", 0); putExtra("WeatherHeaderPageFragment.DayIndex", 0) }.get()
        val observation = luzern.weatherData.observation
        // Waiting for the temperature shows the header has bound its data; isShown is also false
        // when any ancestor is hidden.
        assertTrue(OldViewSupport.runUntil { "${observation.temp}${observation.tempUnit}" in OldViewSupport.texts(header) })
        assertFalse(header.findViewById<View>(R.id.warningIV)!!.isShown)
    }

    @Test
    fun lateInTheEveningTheCurrentThreeHourSlotIsTheDaysLast() {
        val data = luzern().items[0].weatherData
        // Tomorrow is a whole day (today's list starts at the current slot): its slots run from 00:00 to 21:00 UTC.
        val tomorrow = data.forecasts[1].date
        // The default zone is saved here and restored in the finally block, so later tests in the
        // same JVM keep their zone.
        val zone = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.UTC)
        // The Joda clock is fixed at tomorrow 22:00 UTC; the slots start at 00:00, 03:00 and so on
        // to 21:00, so no later slot has begun and the 21:00 slot is expected.
        DateTimeUtils.setCurrentMillisFixed(tomorrow.plusHours(22).millis)
        try {
            assertEquals(tomorrow.plusHours(21), data.current3hForecast.date)
        } finally {
            // Without this reset the fixed clock would carry over into later tests.
            DateTimeUtils.setCurrentMillisSystem()
            DateTimeZone.setDefault(zone)
        }
    }
}
