package ch.quadevel.android.models.apiResponses

import radar.RadarImage
import java.text.SimpleDateFormat
import java.util.Date

data class RadarDataModel(
    val date: Long,
    val file: String,
    val type: String
) {
    var image: RadarImage? = null

    /**
     * date holds epoch seconds, so each getter multiplies by 1000. For example, 1700000000 becomes
     * 1700000000000 ms.
     */
    fun getHour(): String {
        // Uses the device's default time zone and locale, so output differs per device.
        val dateFormat = SimpleDateFormat("HH:mm")
        return dateFormat.format(Date(date * 1000))
    }

    fun getWeekday(): String {
        val dateFormat = SimpleDateFormat("EEEE")
        return dateFormat.format(date * 1000)
    }

    fun getWeekdayAndHour(): String {
        val dateFormat = SimpleDateFormat("EEE HH:mm")
        return dateFormat.format(date * 1000)
    }
}
