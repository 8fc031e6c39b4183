/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads the
 * "type" and "message" fields and hands the whole data map to one of two builders. Plain messages
 * go to the "OTHER" channel. Warnings go to the "WARNING" channel with an icon chosen from
 * "type_id", an expanded text style and a short vibration. Both notifications open StartActivity
 * when tapped and dismiss themselves, while a token refresh only starts RegistrationIntentService.
 */
package ch.quadevel.android.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat

import ch.quadevel.android.R
import ch.quadevel.android.activities.StartActivity
import ch.quadevel.android.utils.NotificationIconResolver

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Get message data
        val data = remoteMessage.data

        // Get message
        val msg = data["message"]

        // Get type
        val type = data["type"]

        // Log data to Log Cat
        Log.d("LandiFcmListenerService", "From: ${remoteMessage.from}")
        Log.d("LandiFcmListenerService", "Type: $type")
        Log.d("LandiFcmListenerService", "Message: $msg")

        // Only "message" and "warning" produce a notification; a missing or any other type is
        // logged and then dropped.
        if (type != null && type == "message") {
            showMessageNotification(data)
        } else if (type != null && type == "warning") {
            showWarningNotification(data)
        }
    }

    /**
     * Show default message
     */
    private fun showMessageNotification(data: Map<String, String>) {
        val message = data["message"]
        val intent = Intent(this, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with the same target intent is used in both builders, so both
        // notifications point at one matching PendingIntent.
        val contentIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, "OTHER")
        builder.setSmallIcon(R.drawable.ic_menu_favorites)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.setSound(defaultSoundUri)
        builder.setContentIntent(contentIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 means each new message replaces the previous one, and also replaces a
        // warning that fell back to id 0.
        notificationManager.notify(0, builder.build())
    }

    /**
     * Show warning
     */
    private fun showWarningNotification(data: Map<String, String>) {
        val message = data["message"]
        val intent = Intent(this, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // A missing "type_id" gives 0, which is then passed to the icon resolver like any other
        // value.
        val typeId = if (data.containsKey("type_id") && data["type_id"] != null) data["type_id"]!!.toInt() else 0
        var id = NotificationIconResolver.resolve(typeId)
        // A negative result from the resolver falls back to the generic warning icon.
        if (id < 0) {
            id = R.drawable.ic_menu_warnings
        }
        var notificationId = 0
        if (data.containsKey("regio_id")) {
            val regioId = data["regio_id"].orEmpty()
            // Lowercases the value and then strips every "p", so "P12" becomes "12" and
            // notification id 12. Warnings for the same region therefore replace each other. A
            // value that is still not a number keeps id 0.
            val regioString = regioId.lowercase().replace("p", "")
            try {
                notificationId = regioString.toInt()
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, "WARNING")
        builder.setSmallIcon(id)
        builder.setContentTitle(getString(R.string.gcm_not_alarm_title))
        builder.setContentText(message)
        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.bigText(message)
        builder.setStyle(bigStyle)
        builder.setAutoCancel(true)
        builder.setSound(defaultSoundUri)
        builder.setContentIntent(contentIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 250 milliseconds after the notification is posted.
        vibrator.vibrate(250)
    }

    /**
     * The new token is not put into the intent; the service is only started.
     */
    override fun onNewToken(token: String) {
        // Register device using Intent Service
        startService(Intent(this, RegistrationIntentService::class.java))
    }
}
