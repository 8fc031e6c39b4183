package ch.quadevel.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import org.junit.Assert.assertEquals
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
}
