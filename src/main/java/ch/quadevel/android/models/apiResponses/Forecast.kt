/*
 * Holds one forecast entry that Gson reads from an API response, keeping the raw values as strings
 * and turning them into display text with units added. An entry can hold nested entries in
 * forecast3h, and the graph and average properties walk those children through the children's own
 * fields and helpers. Most formatting goes through getInfoWithUnit, which turns null or empty
 * values into null, so infos, windInfos and getSunAndMoonInfos can skip missing values and pair
 * each present one with a string resource id. Failures while parsing dates, times and integers are
 * caught and become null or false instead of being thrown.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.R
import ch.quadevel.android.models.TemperatureAndPrecipInfo
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Most fields are private and are read only through the helpers below; symbol, sunrise, sunset and
 * forecast3h are the only public ones.
 */
data class Forecast(
        @SerializedName("date")
        private val dateSeconds: Long?,
        @SerializedName("start_date")
        private val startDate: Long?,
        private val lastUpdate: Long?,
        @SerializedName("symb")
        val symbol: String?,
        private val temp: String?,
        private val tempMax: String?,
        private val tempMin: String?,
        private val tempAvg: String?,
        private val tempUnit: String?,
        private val tempWind: String?,
        @SerializedName("temp_5cm")
        private val temp5cm: String?,
        private val tempM5cm: String?,
        private val tempM20cm: String?,
        private val tempM100cm: String?,
        @SerializedName("knot")
        private val windKnot: String?,
        @SerializedName("bft")
        private val windBft: String?,
        private val windforce: String?,
        private val windforceUnit: String?,
        private val winddir: String?,
        private val winddirUnit: String?,
        private val gustforce: String?,
        private val daynight: String?,
        @SerializedName("txt")
        private val txt: String?,
        private val sunProbUnit: String?,
        private val sun: String?,
        private val sunUnit: String?,
        private val globRad: String?,
        private val uv: String?,
        private val precipProb: String?,
        private val precipProbUnit: String?,
        private val precip: String?,
        private val precipUnit: String?,
        @SerializedName("precip_rangemin")
        private val precipRangeMin: String?,
        @SerializedName("precip_rangemax")
        private val precipRangeMax: String?,
        private val clouds: String?,
        private val fogLevel: String?,
        private val accur: String?,
        private val hum: String?,
        private val humUnit: String?,
        private val pres: String?,
        private val presUnit: String?,
        private val evapo: String?,
        private val moonrise: String?,
        private val moonset: String?,
        val sunrise: String?,
        val sunset: String?,
        @SerializedName("forecast_3h")
        val forecast3h: List<Forecast>?) {

    // dateSeconds holds epoch seconds and is scaled to milliseconds, e.g. 1_000 becomes 1_000_000.
    // A null date falls back to epoch 0, read in Europe/Zurich.
    val date: ZonedDateTime get() = Instant.ofEpochMilli((dateSeconds?.times(1000)) ?: 0).atZone(ZoneId.of("Europe/Zurich"))

    // Returns the literal marker "sameDay" when the shifted start date falls on the current year
    // and day of year in the device's default time zone. Otherwise it returns a weekday plus
    // day.month text, whose weekday depends on the default locale. Returns null when startDate is
    // null or anything throws.
    val dateText: String? get() {
        return try {
            if (startDate != null) {
                val dateFormat = SimpleDateFormat("EE dd.MM", Locale.getDefault())
                // The start date is shifted by two hours before it is compared with today
                val timeZone = Date((startDate + 3600 * 2) * 1000)
                val currentDate = Calendar.getInstance()
                val apiDate = Calendar.getInstance()
                apiDate.time = timeZone
                // Year and day of year are both compared, because the day of year alone would
                // match the same date in other years.
                if (currentDate.get(Calendar.YEAR) == apiDate.get(Calendar.YEAR) &&
                        currentDate[Calendar.DAY_OF_YEAR] == apiDate[Calendar.DAY_OF_YEAR])
                    "sameDay" else dateFormat.format(timeZone)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    // Gives the Zurich-zoned date as 24-hour time; for example, epoch 60 gives "01:01". It returns
    // null without dateSeconds, so the epoch-0 fallback of date never shows up as an hour.
    private fun getHourText(): String? = try {
        if (dateSeconds != null) date.format(DateTimeFormatter.ofPattern("HH:mm")) else null
    } catch (e: Exception) {
        null
    }

    // Both null and "°C" become "°". Any other unit, such as "°F", is kept as sent.
    fun getTempUnit(): String = if (tempUnit != null && tempUnit != "°C") tempUnit else "°"

    // These unit getters return a default only when the API sends null. An empty unit string is
    // kept as it is.
    private fun getWindForceUnit(): String = windforceUnit ?: "km/h"

    private fun getWindDirUnit(): String = winddirUnit ?: "°"

    private fun getSunUnit(): String = sunUnit ?: "h"

    private fun getHumUnit(): String = humUnit ?: "%"

    private fun getPresUnit(): String = presUnit ?: "hPa"

    private fun getPrecipProbabilityUnit(): String = precipProbUnit ?: "%"

    // Joins value and unit with no separator; for example, "12" and "°" give "12°". An empty value
    // gives null, the same as a missing one.
    private fun getInfoWithUnit(information: String?, unit: String?) = if (information != null && information.isNotEmpty())
        information + unit else null

    val windForce: String? get() = getInfoWithUnit(windforce, getWindForceUnit())

    val averageTemperature: String? get() = getInfoWithUnit(tempAvg, getTempUnit())

    // Text that is not an integer, such as "12.5", makes toInt throw, and that is caught and
    // returned as null.
    fun getTempMax(): Int? = try {
        tempMax?.toInt()
    } catch (e: Exception) {
        null
    }

    fun getTempMin(): Int? = try {
        tempMin?.toInt()
    } catch (e: Exception) {
        null
    }

    val tempMinText: String? get() = getInfoWithUnit(tempMin, getTempUnit())

    val tempMaxText: String? get() = getInfoWithUnit(tempMax, getTempUnit())

    fun getWindDirection(): String? = getInfoWithUnit(winddir, getWindDirUnit())

    fun getPrecipProbability(): String? = getInfoWithUnit(precipProb, getPrecipProbabilityUnit())

    // Both "keine Meldung" and "-" count as no text.
    val text: String? get() = if (txt != "keine Meldung" && txt != "-") txt else null

    private fun getSunDuration(): String? = getInfoWithUnit(sun, getSunUnit())

    // Appends precipUnit directly without a default unit; for example, "2" and "mm" give "2mm".
    val fullPrecip: String? get() = if (precip != null && precip.isNotEmpty())
        precip + precipUnit else null

    private fun getTemperature5cmBelowSurface(): String? = getInfoWithUnit(tempM5cm, getTempUnit())

    private fun getTemperature5cmAboveSurface(): String? = getInfoWithUnit(temp5cm, getTempUnit())

    private fun getTemperature20cmBelowSurface(): String? = getInfoWithUnit(tempM20cm, getTempUnit())

    private fun getTemperature1mBelowSurface(): String? = getInfoWithUnit(tempM100cm, getTempUnit())

    // The case where both bounds are "0" is checked first and gives "0" plus the unit, for example
    // "0mm". Any other range such as "1-3mm" needs min, max and unit all non-null.
    private fun getPrecipRange(): String? = if (precipRangeMin == "0" && precipRangeMax == "0") {
        "0" + precipUnit
    } else {
        if (precipRangeMin != null && precipRangeMax != null && precipUnit != null) {
            "$precipRangeMin-$precipRangeMax$precipUnit"
        } else {
            null
        }
    }

    val humidity: String?
        get() = getInfoWithUnit(hum, getHumUnit())

    // Unlike getInfoWithUnit, this puts a space before the unit; for example, "1013" gives "1013
    // hPa".
    private val airPressure: String?
        get() = if (pres != null && pres.isNotEmpty())
            pres + " " + getPresUnit() else null

    // Sunrise and sunset come in as parameters, so child entries can be judged against their
    // parent's sun times. Any missing input, unmatched zone or exception gives false, meaning day.
    fun isNight(geoData: GeoData?, sunrise: String?, sunset: String?): Boolean {
        return try {
            val utcOffset = geoData?.utcOffset
            if (utcOffset != null && dateSeconds != null) {
                val hour = Date(dateSeconds * 1000)
                if (sunrise != null && sunset != null) {
                    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                    // Picks the first zone ID whose raw offset equals utcOffset hours in
                    // milliseconds; for example, an offset of 2 gives 7_200_000. If no ID matches,
                    // the result is false.
                    val globalHour = TimeZone.getAvailableIDs(
                            utcOffset.toInt() * 60 * 60 * 1000).firstOrNull()
                    if (globalHour != null) {
                        format.timeZone = TimeZone.getTimeZone(globalHour)
                        // Formatting and then parsing keeps only HH:mm. This puts the forecast
                        // time on the same reference day that parsing sunrise and sunset gives, so
                        // the before/after checks compare times of day only.
                        val date = format.parse(format.format(hour))
                        val hourSunrise = format.parse(sunrise)
                        val hourSunset = format.parse(sunset)
                        // Night is every time that is not strictly between sunrise and sunset
                        if (date != null) !(date.before(hourSunset) && date.after(hourSunrise)) else false
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

    }

    // Children whose tempAvg is null or not an integer are left out, so the list can be shorter
    // than forecast3h. The list is empty when there are no children.
    val forecast3hAverages: List<Int>
        get() {
            if (forecast3h != null) {
                val forecast3hAverages = mutableListOf<Int>()
                for (forecast in forecast3h) {
                    val average = try {
                        forecast.tempAvg?.toInt()
                    }
                    catch (e: Exception) {
                        null
                    }

                    if (average != null) forecast3hAverages.add(average)
                }
                return forecast3hAverages
            } else {
                return listOf()
            }
        }

    // Builds one graph point for each child that has a readable hour, and drops children without a
    // date. Returns null rather than an empty list when forecast3h is null, unlike
    // forecast3hAverages. Night is judged with this entry's sunrise and sunset, not the child's.
    fun getTemperatureAndPrecipGraphInfo(geoData: GeoData?): List<TemperatureAndPrecipInfo>? {
        return if (forecast3h != null) {
            val tpInfoList =
                    mutableListOf<TemperatureAndPrecipInfo>()
            for (forecast in forecast3h) {
                val hourText = forecast.getHourText()
                if (hourText != null) {
                    // The arguments mix formatted text (averageTemperature, windForce, humidity)
                    // with the raw strings of the same values. Humidity becomes null when it is
                    // empty or not numeric, through toIntOrNull.
                    val tpInfo = TemperatureAndPrecipInfo(
                            hourText,
                            forecast.averageTemperature,
                            forecast.tempAvg,
                            forecast.tempMax,
                            forecast.symbol,
                            forecast.getPrecipRange(),
                            forecast.precip,
                            forecast.getPrecipProbability(),
                            forecast.winddir,
                            forecast.windForce,
                            forecast.windforce,
                            forecast.windKnot,
                            forecast.getTemperature5cmBelowSurface(),
                            forecast.getTemperature5cmAboveSurface(),
                            if (forecast.hum.isNullOrEmpty()) null else forecast.hum.toIntOrNull(),
                            forecast.humidity,
                            forecast.isNight(geoData, sunrise, sunset)
                    )
                    tpInfoList.add(tpInfo)
                }
            }
            tpInfoList
        } else {
            null
        }
    }

    // The order of the add calls is the order the entries appear in. Accuracy, global radiation,
    // fog level, air pressure's raw siblings, evaporation and UV are added as raw strings without
    // units. Unlike the unit helpers, these raw fields are added even when they are empty strings.
    val infos: List<Pair<Int, String>> get() {
        val infoItems = mutableListOf<Pair<Int, String>>()

        averageTemperature?.let {
            infoItems.add(Pair(R.string.detail_infos_average_temperature, it))
        }

        getTemperature5cmBelowSurface()?.let {
            infoItems.add(
                    Pair(R.string.detail_infos_5_cm_below_surface, it))
        }

        getTemperature20cmBelowSurface()?.let {
            infoItems.add(Pair(R.string.detail_infos_20_cm_below_surface, it))
        }

        getTemperature1mBelowSurface()?.let {
            infoItems.add(Pair(R.string.detail_infos_1_m_below_surface, it))
        }

        getPrecipRange()?.let {
            infoItems.add(
                    Pair(R.string.detail_infos_precip, it))
        }

        getPrecipProbability()?.let {
            infoItems.add(Pair(R.string.detail_infos_precip_probability, it))
        }

        humidity?.let {
            infoItems.add(Pair(R.string.detail_infos_humidity, it))
        }

        accur?.let {
            infoItems.add(Pair(R.string.detail_infos_accuracy, it))
        }

        globRad?.let {
            infoItems.add(Pair(R.string.detail_infos_global_radiation, it))
        }

        fogLevel?.let {
            infoItems.add(Pair(R.string.detail_infos_fog_upper_bound, it))
        }

        airPressure?.let {
            infoItems.add(Pair(R.string.detail_infos_air_pressure, it))
        }

        evapo?.let {
            infoItems.add(Pair(R.string.detail_infos_evaporation, it))
        }

        uv?.let {
            infoItems.add(Pair(R.string.detail_infos_uv_index, it))
        }

        return infoItems
    }

    // Only wind speed and wind direction get units. Gusts, knots and Beaufort are added as the raw
    // strings when non-null.
    val windInfos: List<Pair<Int, String>> get() {
        val infoItems = mutableListOf<Pair<Int, String>>()

        windForce?.let {
            infoItems.add(Pair(R.string.detail_wind_speed, it))
        }

        getWindDirection()?.let {
            infoItems.add(Pair(R.string.detail_wind_direction, it))
        }

        gustforce?.let {
            infoItems.add(Pair(R.string.detail_wind_gusts, it))
        }

        windKnot?.let {
            infoItems.add(Pair(R.string.detail_wind_knots, it))
        }

        windBft?.let {
            infoItems.add(Pair(R.string.detail_wind_beaufort, it))
        }
        return infoItems
    }

    // Sunrise, sunset, moonrise and moonset are the raw time strings. The value passed in by the
    // caller is added last, unchanged, when it is non-null.
    fun getSunAndMoonInfos(minutesOfSunshine: String?): List<Pair<Int, String>> {
        val infoItems = mutableListOf<Pair<Int, String>>()

        sunrise?.let {
            infoItems.add(Pair(R.string.detail_sun_moon_sunrise, it))
        }

        sunset?.let {
            infoItems.add(Pair(R.string.detail_sun_moon_sunset, it))
        }

        moonrise?.let {
            infoItems.add(Pair(R.string.detail_sun_moon_moonrise, it))
        }

        moonset?.let {
            infoItems.add(Pair(R.string.detail_sun_moon_moonset, it))
        }

        getSunDuration()?.let {
            infoItems.add(Pair(R.string.detail_sun_moon_sun_duration, it))
        }

        minutesOfSunshine?.let {
            infoItems.add(Pair(R.string.detail_moon_title, it))
        }

        return infoItems
    }
}
