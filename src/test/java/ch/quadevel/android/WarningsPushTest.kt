/*
 * Creates MessagingService through Robolectric and calls onMessageReceived and onNewToken on it
 * directly, then checks the result through the shadow NotificationManager and the stub's state.
 * manager and notifications are getters, so each access fetches the system service again. The
 * notification test opens the warning's content intent with WarningsUi and waits for the Warnings
 * view model to select the region; the token test registers a user first and then expects a later
 * token to replace the stored one for that same user.
 */
package ch.quadevel.android

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel
import ch.quadevel.android.utils.MessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pushes as Firebase delivers them to the app's MessagingService: notifications, and a new token's registration. */
@RunWith(AppTestRunner::class)
class WarningsPushTest {
    private val manager get() = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(manager)

    @Before
    fun stub() = TestSupport.startStub()

    /**
     * Each push uses a new service instance; every pair becomes a string extra in the bundle,
     * which RemoteMessage reads as its data payload.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(MessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

    /**
     * A missing extra gives the text "null" instead of throwing.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    @Test
    fun aMessageAndAWarningPostTheirNotificationsAndTheWarningOpensItsRegion() {
        push("type" to "message", "message" to "Neue Filiale")
        push("type" to "warning", "title" to "Sturm", "message" to "Böen bis 100 km/h", "type_id" to "3", "regio_id" to "P5")
        // Two pushes must post two notifications, one for each.
        assertEquals(2, notifications.size())
        // Both channels are expected to carry this raw sound resource.
        val sound = Uri.parse("android.resource://ch.quadevel.android/${R.raw.cow_bell}")

        // The plain message is expected under notification id 0.
        val message = notifications.getNotification(0)
        assertEquals("LANDI Wetter Nachricht", message.channelId)
        assertEquals(sound, manager.getNotificationChannel(message.channelId).sound)
        assertEquals(R.drawable.ic_landi_notification, message.smallIcon.resId)
        assertEquals("Neue Filiale", message.text(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(message.contentIntent).savedIntent.component?.className)

        // For example, regio_id "P5" gives id 5, the same number the region sheet is selected with
        // below.
        val warning = notifications.getNotification(5)   // one per region: its number
        assertEquals("LANDI Wetter Warnung", warning.channelId)
        assertEquals(sound, manager.getNotificationChannel(warning.channelId).sound)
        // type_id "3" is expected to take the wind icon.
        assertEquals(R.drawable.ic_warning_wind, warning.smallIcon.resId)
        assertEquals("Sturm", warning.text(Notification.EXTRA_TITLE))
        // Opening it starts the app on the Warnings tab with the region's sheet.
        val activity = WarningsUi.start(shadowOf(warning.contentIntent).savedIntent)
        assertTrue(WarningsUi.until(activity) { WarningsUi.viewModel<WarningsViewModel>(activity)?.selectedRegion?.value?.id == 5 })
        assertTrue(WarningsUi.shows(activity, "Schwyz") && WarningsUi.shows(activity, "Warnungen abonnieren"))
    }

    @Test
    fun aWarningOfAnUnknownTypeAndRegionTakesTheGenericIconAndId() {
        // Type 99 and a regio_id without a number fall back to the generic icon, and the
        // notification is expected under id 0.
        push("type" to "warning", "title" to "Warnung", "message" to "Text", "type_id" to "99", "regio_id" to "Bern")
        assertEquals(R.drawable.ic_warn_notification, notifications.getNotification(0).smallIcon.resId)
    }

    @Test
    fun aNewTokenRegistersThePushUserAndALaterOneKeepsIt() {
        WarningsUi.start()
        val user = WarningsUi.registerUser("token-a")
        // optJSONObject gives null for an unknown user, so token() returns null instead of
        // throwing.
        fun token() = JSONObject(TestSupport.stubState()).getJSONObject("users").optJSONObject(user)?.getString("token")
        assertEquals("token-a", token())
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-b")
        // The new token must replace the old one on the same user, and the stored user id must
        // stay unchanged.
        assertTrue(WarningsUi.until { token() == "token-b" })
        assertEquals(user, WarningsUi.preferences.userId)
    }
}
