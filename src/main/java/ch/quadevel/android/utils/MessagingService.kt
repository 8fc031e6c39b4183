/*
 * Receives Firebase push messages, turns them into system notifications and forwards refreshed
 * push tokens to RestRepository. onMessageReceived branches on the data field "type": "message"
 * posts a plain notification, and "warning" posts a region-specific one with a deep link, an icon
 * and vibration. Other values are ignored. Both paths create their channel before notifying and
 * use the same bundled sound.
 */
package ch.quadevel.android.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.core.app.NotificationCompat

import ch.quadevel.android.MainActivity
import ch.quadevel.android.R
import ch.quadevel.android.repository.RestRepository

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@AndroidEntryPoint
class MessagingService: Hilt_MessagingService() {

    /**
     * Injected by Hilt when the service is created, so it is set by the time onNewToken runs.
     */
    @Inject lateinit var restRepository: RestRepository

    companion object {
        /**
         * Suspends until the Firebase token task completes; a failed task makes await throw.
         */
        suspend fun getToken(): String {
            return FirebaseMessaging.getInstance().token.await()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        val type = data["type"]
        if (type != null && type == "message") {
            sendNotification(data)
        } else if (type != null && type == "warning") {
            sendWarnNotification(data)
        }
    }

    private fun sendNotification(data: Map<String, String>) {
        val soundUri =
            Uri.parse("android.resource://$packageName/${R.raw.cow_bell}")

        val channel = NotificationChannel(
            "LANDI Wetter Nachricht",
            "LANDI Wetter Nachricht",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        channel.setSound(soundUri, AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        )
        // Recreating an existing channel is allowed; once the channel exists, the system keeps the
        // sound first set on it.
        notificationManager.createNotificationChannel(channel)

        val msg = data["message"]
        val notifyIntent = Intent(this, MainActivity::class.java)
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "LANDI Wetter Nachricht")
            .setSmallIcon(R.drawable.ic_landi_notification)
            .setContentTitle(getString(R.string.notification_alarm_title))
            .setContentText(msg)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(notifyPendingIntent)

        // The id is fixed at 0, so each new message replaces the previous one still shown.
        notificationManager.notify(0, builder.build())
    }

    private fun sendWarnNotification(data: Map<String, String>) {
        val soundUri =
            Uri.parse("android.resource://$packageName/${R.raw.cow_bell}")

        val channel = NotificationChannel(
            "LANDI Wetter Warnung",
            "LANDI Wetter Warnung",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        channel.setSound(soundUri, AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        )
        notificationManager.createNotificationChannel(channel)

        val msg = data["message"]
        val title = data["title"]
        val notifyIntent = Intent(this, MainActivity::class.java)
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The deep link carries the raw regio_id; because the data URI is part of the intent's
        // identity, each region gets its own PendingIntent even though request code 0 is shared.
        notifyIntent.data = Uri.parse("sampleforecast://home/warnings/${data["regio_id"]}")
        // A present type_id is parsed as an integer and a missing one gives 0; a negative result
        // from warningTypeToIcon falls back to the generic warning icon.
        val typeId = if (data.containsKey("type_id") && data["type_id"] != null) data["type_id"]!!.toInt() else 0
        var icon = warningTypeToIcon(typeId)
        if (icon < 0) {
            icon = R.drawable.ic_warn_notification
        }
        // The id is regio_id with every 'p' removed, e.g. "P123" becomes 123, so distinct regions
        // stay separate notifications; a missing or non-numeric id gives 0, so such warnings
        // replace each other.
        val notificationID = if (data.containsKey("regio_id")) {
            try {
                (data["regio_id"] ?: "").lowercase(Locale.ROOT).replace("p", "").toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }

        val notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "LANDI Wetter Warnung")
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(notifyPendingIntent)

        notificationManager.notify(notificationID, builder.build())

        // VibratorManager exists only from API 31 (S); older devices use the single-vibrator call.
        // Both paths vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Launched without awaiting, so onNewToken returns at once and registration runs on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            restRepository.registerPush(token)
        }
    }


}
