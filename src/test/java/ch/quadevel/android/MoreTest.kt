package ch.quadevel.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The More tab from the program's start: its menu rows, settings, about, the contact and newsletter forms. */
@RunWith(AppTestRunner::class)
class MoreTest {
    @Before
    fun stub() = TestSupport.startStub()

    private fun more(): MainActivity = WarningsUi.start().also { click(it, "Mehr"); check(shows(it, "Online-Shop")) }

    private fun opens(activity: MainActivity, row: String, target: String) {
        click(activity, row)
        assertTrue(row, until(activity) { target in Ui.texts() && "Online-Shop" !in Ui.texts() })
        activity.onBackPressedDispatcher.onBackPressed()
        check(shows(activity, "Online-Shop"))
    }

    @Test
    fun everyRowOpensItsTarget() {
        val activity = more()
        // A browser is installed, so the privacy link has somewhere to go.
        shadowOf(activity.packageManager).addActivityIfNotPresent(ComponentName("browser", "Browser"))
        shadowOf(activity.packageManager).addIntentFilterForActivity(ComponentName("browser", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        opens(activity, "Standorte", "Standorte")
        opens(activity, "Top-Angebote", "Top-Angebote")
        opens(activity, "Newsletter", "Anmelden")
        opens(activity, "Einstellungen", "Detailstufe")
        opens(activity, "Impressum", "Herausgeberin")
        opens(activity, "Kontakt", "Senden")

        val started = shadowOf(activity)
        click(activity, "Online-Shop")
        assertEquals("market://details?id=ch.landi.shop", started.nextStartedActivity.dataString)
        click(activity, "App teilen")
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/page/app"))
        click(activity, "Datenschutz")
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)

        WarningsUi.preferences.userId = "user-7"
        click(activity, "Version 4.1.0 (397)")
        assertEquals("user-7", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsStoreTheLevelOfDetailAndOpenTheSystemSettings() {
        val activity = more()
        click(activity, "Einstellungen")
        check(shows(activity, "Normal"))
        click(activity, "Detailstufe")
        check(until(activity) { "Detailstufe wählen" in Ui.texts() })
        Ui.click("Detailliert")
        Ui.click("Übernehmen")
        assertTrue(until(activity) { "Detailstufe wählen" !in Ui.texts() && "Detailliert" in Ui.texts() })
        assertFalse(WarningsUi.preferences.normalLevelOfDetail)

        click(activity, "App-Einstellungen")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:ch.quadevel.android", intent.dataString)
    }

    @Test
    fun aboutLinksDialMailAndBrowse() {
        val activity = more()
        // A mail app is installed, so the e-mail link has somewhere to go.
        shadowOf(activity.packageManager).addActivityIfNotPresent(ComponentName("mail", "Mail"))
        shadowOf(activity.packageManager).addIntentFilterForActivity(ComponentName("mail", "Mail"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        click(activity, "Impressum")
        for (title in listOf("Herausgeberin", "Entwicklung", "Wetterdaten", "Datenbank")) assertTrue(title, shows(activity, title))
        val started = shadowOf(activity)
        click(activity, "+41 00 000 00 00")
        assertEquals(Intent.ACTION_DIAL, started.nextStartedActivity.action)
        click(activity, "daten@localhost")
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("daten@localhost", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        click(activity, "http://127.0.0.1:8089/about/weather-data")
        assertEquals("http://127.0.0.1:8089/about/weather-data", started.nextStartedActivity.dataString)
    }
}
