package ch.quadevel.android

import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.utils.PreferencesHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(AppTestRunner::class)
class ExploreTest {
    @Test
    fun explore() {
        TestSupport.startStub()
        PreferencesHelper(ApplicationProvider.getApplicationContext()).finishedOnBoarding = true
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        println("clock0 " + SystemClock.uptimeMillis())
        TestSupport.idleUntil(10_000) { "Radar" in Ui.texts() }
        println("clock1 " + SystemClock.uptimeMillis())
        TestSupport.idleUntil(3_000) { false }
        println("clock2 " + SystemClock.uptimeMillis())
        println("HOME: " + Ui.texts())
        for (t in listOf("Radar", "Warnungen", "Pollen", "Start")) {
            Ui.click(t)
            TestSupport.idleUntil(1_000) { false }
            println("$t: " + Ui.texts())
        }
        Ui.click("Mehr")
        TestSupport.idleUntil(1_000) { false }
        println("Mehr1: " + Ui.texts())
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        TestSupport.idleUntil(1_000) { false }
        println("Mehr2: " + Ui.texts())
        println("clock3 " + SystemClock.uptimeMillis())
        repeat(60) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(10) }
        println("Mehr3: " + Ui.texts())
        println("clock4 " + SystemClock.uptimeMillis())
    }
}
