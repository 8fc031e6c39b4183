/*
 * Holds one day's forecast: the 3-hour average temperatures are a non-null list, and every other
 * value is nullable, mostly as strings.
 */
package ch.quadevel.android.models

import java.time.ZonedDateTime

data class DailyWeatherData(
    val date: ZonedDateTime?,
    val symbol: String?,
    val maxTemperature: String?,
    val minTemperature: String?,
    val average3hTemperatures: List<Int>,
    val dateText: String?,
    val averageTemperature: String?,
    val precip: String?,
    val humidity: String?,
    val windForce: String?,
    val text: String?
)
