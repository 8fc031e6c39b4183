package ch.quadevel.android.models.apiResponses

import android.graphics.drawable.Drawable
import java.text.SimpleDateFormat
import java.util.Date

data class RadarDataModel(
    val date: Long,
    val file: String,
    val type: String
) {
    // The loaded frame, kept with the model at run time only; transient, so Gson neither reads
    // nor writes it.
    @Transient
    var image: Drawable? = null

    /**
     * date holds epoch seconds, so each getter multiplies by 1000. For example, 1700000000 becomes
     * 1700000000000 ms.
     */
    val hour: String get() {
        // Uses the device's default time zone and locale, so output differs per device.
        val dateFormat = SimpleDateFormat("HH:mm")
        return dateFormat.format(Date(date * 1000))
    }

    val weekday: String get() {
        val dateFormat = SimpleDateFormat("EEEE")
        return dateFormat.format(date * 1000)
    }

    val weekdayAndHour: String get() {
        val dateFormat = SimpleDateFormat("EEE HH:mm")
        return dateFormat.format(date * 1000)
    }
}
