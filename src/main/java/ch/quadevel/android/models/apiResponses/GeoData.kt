/*
 * Holds location fields and turns them into display rows. getMeasuringStationInfo builds pairs of
 * a string resource ID and a formatted text, adding each row only when its source fields are
 * present.
 */
package ch.quadevel.android.models.apiResponses

import android.content.Context

import ch.quadevel.android.R
import ch.quadevel.android.utils.MapUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class GeoData(
    val name: String?,
    val country: String?,
    private val subdivision: String?,
    private val type: String?,
    private val elevation: String?,
    val lat: String?,
    val lon: String?,
    private val utfOffset: String?,
    private val zip: String?,
    val utcOffset: Int?,
    val geoname: String?
) {

    // region: Measuring station
    val measuringStationElevation: String?
        get() = elevation

    /**
     * Rows come in a fixed order: elevation, coordinates, local time. Any row may be skipped, so
     * the list can be empty.
     */
    fun getMeasuringStationInfo(context: Context): List<Pair<Int, String>> {
        val result = mutableListOf<Pair<Int, String>>()
        if (elevation != null) {
            result.add(
                Pair(
                    R.string.detail_measuring_station_elevation_title,
                    context.getString(R.string.detail_measuring_station_elevation, elevation)
                )
            )
        }
        if (lat != null && lon != null) {
            result.add(
                Pair(
                    R.string.detail_measuring_coordinates,
                    MapUtils.latLongToDMS(lat.toDouble(), lon.toDouble())
                )
            )
        }
        if (utcOffset != null) {
            // The offset is in whole hours, so 2 becomes 7_200_000, the milliseconds
            // getAvailableIDs expects.
            val utcOffsetInMillis = utcOffset * 3_600_000
            val measuringStationDate = Date(System.currentTimeMillis())
            val dateFormat = SimpleDateFormat("HH:mm")
            // Picks the first zone ID with this raw offset. If there is none, the time row is left
            // out.
            TimeZone.getAvailableIDs(utcOffsetInMillis).firstOrNull()?.let {
                val timeZone = TimeZone.getTimeZone(it)
                dateFormat.timeZone = timeZone
                result.add(
                    Pair(
                        R.string.detail_measuring_station_time_title,
                        context.getString(
                            R.string.detail_measuring_station_time,
                            dateFormat.format(measuringStationDate)
                        )
                    )
                )
            }
        }
        return result
    }
    // endregion
}
