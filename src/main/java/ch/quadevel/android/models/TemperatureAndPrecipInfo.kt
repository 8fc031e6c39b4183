package ch.quadevel.android.models

/**
 * Numeric fields stay private strings; the getters below turn them into Ints and never throw.
 */
data class TemperatureAndPrecipInfo(
    val time: String,
    val averageTemperatureText: String?,
    private val averageTemperature: String?,
    private val maxTemperature: String?,
    val symbol: String?,
    val precipText: String?,
    private val precip: String?,
    val precipProbability: String?,
    val windDir: String?,
    val windForceText: String?,
    private val windForce: String?,
    val knot: String?,
    val fiveCentimetersBelowSurface: String?,
    val fiveCentimetersAboveSurface: String?,
    val humidity: Int?,
    val humidityText: String?,
    val isNight: Boolean,
) {
    // Parsed value, 1 when missing or not a number
    fun getAverageTemperature(): Int {
        return try {
            // toInt rejects decimals and spaces, so "21.5" or " 21" also give 1.
            averageTemperature?.toInt() ?: 1
        } catch (ex: Exception) {
            1
        }
    }

    // Parsed value, 1 when missing or not a number
    fun getMaxTemperature(): Int {
        return try {
            maxTemperature?.toInt() ?: 1
        } catch (ex: Exception) {
            1
        }
    }

    // Parsed value, 0 when missing or not a number
    fun getPrecip(): Int {
        return try {
            // Missing and unparsable input both return 0, which looks the same as a real 0.
            precip?.toInt() ?: 0
        } catch (ex: Exception) {
            0
        }
    }

    // Parsed value, 0 when missing or not a number
    fun getWindForce(): Int {
        return try {
            (windForce?.toInt() ?: 0)
        } catch (ex: Exception) {
            0
        }
    }
}
