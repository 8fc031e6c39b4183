package ch.quadevel.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/**
 * Home's service notice from Remote Config. A class of its own: Firebase keeps one Remote Config for
 * the JVM, so its value would not follow a later test's.
 */
@RunWith(AppTestRunner::class)
class HomeNoticeTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun aServiceNoticeFromRemoteConfigStandsInsteadOfTheHomeContent() {
        // The Application sets the app's defaults first; once they are in, the notice takes their place.
        val config = ApplicationProvider.getApplicationContext<Application>().let { FirebaseRemoteConfig.getInstance() }
        assertTrue(Ui.idleUntil { config.getString("service_notice").isNotEmpty() })
        config.setDefaultsAsync(mapOf("service_notice" to """{"status":false,"message_de":"Wartungsarbeiten","message_fr":"Maintenance"}"""))
        assertTrue(Ui.idleUntil { "Wartung" in config.getString("service_notice") })
        WarningsUi.preferences.finishedOnBoarding = true
        WarningsUi.start()
        assertTrue(Ui.idleUntil { "Wartungsarbeiten" in Ui.texts() })
        Ui.idleUntil(200) { false }
        assertFalse(Ui.texts().any { it == "Zu den Favoriten" || it == "Wetterkarte" })
    }
}
