/*
 * Wraps a Gson-parsed weather response, every field nullable, and derives views from its day
 * forecasts. Each day holds 3-hour slots, which the slot getter searches by clock time and the
 * millis lookup by epoch time, while the date lookup matches whole days. Nothing is cached; each
 * getter recomputes on every access.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.models.DailyWeatherData
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class WeatherData(
    @SerializedName("geo") val geoData: GeoData?,
    @SerializedName("bulletin") val bulletins: Bulletins?,
    @SerializedName("forecast") val forecasts: List<Forecast>?,
    @SerializedName("warning") val warnings: List<WarnDataModel>?,
    val nearby: Nearby?,
    val scales: Scales?,
    val observation: Observation?
) {

    /**
     * Only the time of day is compared, so slot dates are ignored and the first matching slot in
     * any day wins.
     */
    val current3hForecast: Forecast? get() {
        val currentTime = LocalTime.now()
        forecasts?.forEach { forecast ->
            forecast.forecast3h?.forEach { forecast3h: Forecast ->
                val start = forecast3h.date.toLocalTime()
                val end = start.plusHours(3)
                // Both bounds are strict, so at exactly a slot boundary no slot matches and null
                // is returned. A slot starting at 21:00 ends at 00:00, the end of the day.
                if (currentTime.isAfter(start) && (currentTime.isBefore(end) || !end.isAfter(start))) {
                    return forecast3h
                }
            }
        }
        // Also null when forecasts or every slot list is null or empty.
        return null
    }

    // Walks the days from last to first and returns the first one whose earliest 3h slot starts at or before the given time
    fun getCurrentForecastForMillis(millis: Long?): Forecast? {
        if (millis == null) return null
        forecasts
            ?.reversed()
            ?.forEach { it: Forecast ->
                val firstTimestamp = it.forecast3h?.minOfOrNull { it.date.toEpochSecond() * 1000 } ?: return@forEach
                if(firstTimestamp <= millis){
                    return it
                }
            }
        return null
    }

    /**
     * An absent forecast list yields an empty list, not null.
     */
    val dailyWeatherData: List<DailyWeatherData> get() {
        return forecasts?.map {
            DailyWeatherData(
                it.date,
                it.symbol,
                it.tempMaxText,
                it.tempMinText,
                it.forecast3hAverages,
                it.dateText,
                it.averageTemperature,
                it.fullPrecip,
                it.humidity,
                it.windForce,
                it.text
            )
        } ?: emptyList()
    }

    /**
     * Compares calendar dates in each forecast's own offset; a null date matches nothing, and the
     * first duplicate day wins.
     */
    fun getForecastForDate(date: LocalDate?): Forecast? {
        return forecasts?.find { it.date.toLocalDate() == date }
    }

    /**
     * Ties go to the first warning with the top maxLevel; null if there are no warnings.
     */
    val maxWarningsRegion: String?
        get() = warnings?.maxByOrNull { it.maxLevel }?.regionId

    // Night unless the current time lies between the first day's sunrise and sunset in the location's time zone
    val isNight: Boolean
        get() {
            try {
                if (geoData?.utcOffset != null) {
                    val date = Date(System.currentTimeMillis())
                    val sunrise = (forecasts?.firstOrNull()?.sunrise)
                    val sunset = (forecasts?.firstOrNull()?.sunset)
                    if (sunrise != null && sunset != null) {
                        // Formatting and reparsing with HH:mm keeps only the clock time on the
                        // epoch day, as for sunrise and sunset below.
                        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val dateStr = dateFormat.format(date)
                        val currentTime = dateFormat.parse(dateStr)
                        // The offset in whole hours becomes milliseconds, e.g. 1 gives 3600000.
                        val ids =
                            TimeZone.getAvailableIDs((geoData.utcOffset.toInt() * 3600000))
                        val offsetTimeZone = ids.firstOrNull() ?: return false
                         // Only the later parses use this zone.
                         dateFormat.timeZone = TimeZone.getTimeZone(offsetTimeZone)
                        val sunriseDate = dateFormat.parse(sunrise)
                        val sunsetDate = dateFormat.parse(sunset)
                        // Strict comparisons count exactly sunrise or sunset as night; sunrise
                        // 06:30, sunset 20:00, now 21:15 gives true.
                        if (currentTime != null) return !(currentTime.before(sunsetDate) && currentTime.after(sunriseDate))
                    }
                }
            } catch (e: Exception) {
            }
            // Reached on any exception or missing data, reporting day.
            return false
        }
}
