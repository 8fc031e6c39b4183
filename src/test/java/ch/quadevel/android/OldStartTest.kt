/*
 * Tests the splash, mode-choice and tutorial screens in Robolectric. Each test first starts the
 * test server and clears the singletons. splashOpens builds StartActivity, runs the looper until
 * the splash starts a next screen, and returns that intent. open checks that an intent names the
 * expected activity class, then builds that activity from it. Tests that set a mode and mark the
 * tutorial as shown go straight to MainActivity; the test that sets neither walks through every
 * screen.
 */
package ch.quadevel.android

import android.app.Activity
import android.content.Intent
import ch.quadevel.android.activities.PreConfigModeActivity
import ch.quadevel.android.activities.StartActivity
import ch.quadevel.android.activities.Tutorial3_2Activity
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import weather.app.core.events.BusProvider
import weather.app.core.events.WeatherListUpdatedEvent
import weather.core.common.settings.GeneralWarnSettings
import weather.core.common.settings.preconfig.PreConfigModeStore

/** The old View version's start chain: splash, mode choice, tutorial, then the program's MainActivity. */
@RunWith(AppTestRunner::class)
class OldStartTest {
    @Before
    fun setUp() {
        // The server is started before freshProcess, which clears the previous test's singletons
        // and waits until MenuConfig is ready.
        TestSupport.startStub()
        OldViewSupport.freshProcess()
    }

    private fun splashOpens(): Intent {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first non-null
        // read is kept in next; a second read would give null.
        assertTrue(OldViewSupport.runUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        assertTrue(splash.isFinishing)
        // Cannot be null here, because the assertion above only passes once next was set.
        return next!!
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // The intent must name a component; an implicit intent throws here.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun splashLoadsTheConfigAndOpensMainActivity() {
        PreConfigModeStore.setMode(OldViewSupport.app, PreConfigModeStore.Mode.Normal)
        GeneralWarnSettings(OldViewSupport.app).setTutorialShown(true)
        // With a mode chosen and the tutorial already seen, the splash skips both screens.
        assertEquals(MainActivity::class.java.name, splashOpens().component!!.className)
        // The server's recorded state shows that the splash fetched the config.
        assertTrue("GET /de/android/4.1.0" in TestSupport.stubState())
    }

    @Test
    fun splashMovesOnAfterBeingSentToTheBackgroundDuringItsDelay() {
        PreConfigModeStore.setMode(OldViewSupport.app, PreConfigModeStore.Mode.Normal)
        GeneralWarnSettings(OldViewSupport.app).setTutorialShown(true)
        ShadowChoreographer.setPaused(true)   // or frames move the clock on, and the splash is gone within setup
        // The splash's data load ends by scheduling the next screen 1 s later, then tells the bus.
        var loaded = false
        val listener = object { @Subscribe fun loaded(event: WeatherListUpdatedEvent) { loaded = true } }
        BusProvider.getInstance().register(listener)
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup()
        // Waits for the bus event; by then the next screen is scheduled 1 s ahead.
        OldViewSupport.runUntil { loaded }
        BusProvider.getInstance().unregister(listener)
        assertTrue(loaded)
        splash.pause().stop()
        // A condition that never holds makes runUntil use its whole timeout, so the clock moves 2
        // s, past the scheduled start, while the splash is stopped.
        OldViewSupport.runUntil(2_000) { false }
        splash.start().resume()
        // After resuming, the splash must still start the next screen within 5 s.
        assertTrue(OldViewSupport.runUntil(5_000) { shadowOf(splash.get()).nextStartedActivity != null })
    }

    @Test
    fun firstStartChoosesTheModeThenShowsTheTutorialOnce() {
        // No mode is stored, so the splash opens the mode choice first.
        val modes = open(splashOpens(), PreConfigModeActivity::class.java)
        modes.findViewById<android.view.View>(R.id.pre_config_mode_agrar)!!.performClick()
        assertEquals(PreConfigModeStore.Mode.Agrar, PreConfigModeStore.getMode(modes))
        val tutorial = open(shadowOf(modes).nextStartedActivity, Tutorial3_2Activity::class.java)
        tutorial.findViewById<android.view.View>(R.id.tutorial_3_2_screen)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // A second splash run goes straight to MainActivity, so the mode choice and tutorial are
        // not shown again.
        assertEquals(MainActivity::class.java.name, splashOpens().component!!.className)
    }
}
