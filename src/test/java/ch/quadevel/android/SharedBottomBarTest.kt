/*
 * Checks MainActivity's bottom bar under Robolectric, finding tabs and screens by the texts they
 * show. start finishes any earlier activity, sets the onboarding flag and expands the home video
 * card, then builds a fresh MainActivity and keeps its controller so tearDown can finish it. shows
 * waits until every given text is on screen at once.
 */
package ch.quadevel.android

import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.utils.PreferencesHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The bottom bar: the five tab graphs, the way back to Home, the screens where it hides. */
@RunWith(AppTestRunner::class)
class SharedBottomBarTest {
    private val home = "Ort oder PLZ suchen"
    private val video = "Der aktuelle Wetterbericht als Video"
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        TestSupport.startStub()
        // While paused, posting a frame does not advance the looper's clock by itself, so frames
        // arrive only as the test idles the looper.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        controller?.let { Ui.finish(it) }
    }

    private fun start(onboarded: Boolean): MainActivity {
        // Only one MainActivity stays alive, which matters in a test that calls start twice.
        controller?.let { Ui.finish(it) }
        val preferences = PreferencesHelper(ApplicationProvider.getApplicationContext())
        preferences.finishedOnBoarding = onboarded
        // The expanded video card makes its description text visible, which the player test clicks
        // beside.
        preferences.setExpandedState("PREF_CARD_HOME_VIDEO", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
    }

    private fun shows(vararg texts: String) = Ui.idleUntil { Ui.texts().containsAll(texts.toList()) }

    private fun back(activity: MainActivity) = activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun eachTabOpensItsGraphAndBackReturnsToHome() {
        val activity = start(true)
        assertTrue(shows(home, "Radar"))
        for ((tab, screen) in listOf("Radar" to "Messung", "Warnungen" to "Meine Alarme", "Pollen" to "Filter",
                "Mehr" to "Standorte", "Start" to home)) {
            Ui.click(tab)
            assertTrue(tab, shows(screen))
        }
        // Tabs replace each other above Home, and a tab tapped twice stays one screen.
        for (tab in listOf("Radar", "Warnungen", "Warnungen")) Ui.click(tab)
        assertTrue(shows("Meine Alarme"))
        back(activity)
        assertTrue(shows(home))
        Ui.click("Start")
        // The condition is always false, so this idles a full second to let the return to Home
        // settle before back finishes the activity.
        Ui.idleUntil(1_000) { false }
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBarHidesOnTheOnboardingAndThePlayer() {
        start(false)
        // Without onboarding the welcome screen shows and the "Radar" tab must be absent.
        assertTrue(Ui.idleUntil { "Willkommen bei LANDI Wetter" in Ui.texts() && "Radar" !in Ui.texts() })

        val activity = start(true)
        assertTrue(shows(home, video, "Radar"))
        Ui.clickBeside(video)
        // The player hides both the home search text and the bar.
        assertTrue(Ui.idleUntil { home !in Ui.texts() && "Radar" !in Ui.texts() })
        back(activity)
        assertTrue(shows(home, "Radar"))
        // Back from the player returns to Home instead of closing the app.
        assertFalse(activity.isFinishing)
    }
}
