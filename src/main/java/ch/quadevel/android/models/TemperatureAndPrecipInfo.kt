package ch.quadevel.android.models

/**
 * Numeric fields stay private strings; the getters below turn them into Ints and never throw.
 */
data class TemperatureAndPrecipInfo(
    val time: String,
    val averageTemperatureText: String?,
    private val averageTemperatureValue: String?,
    private val maxTemperatureValue: String?,
    val symbol: String?,
    val precipText: String?,
    private val precipValue: String?,
    val precipProbability: String?,
    val windDir: String?,
    val windForceText: String?,
    private val windForceValue: String?,
    val knot: String?,
    val fiveCentimetersBelowSurface: String?,
    val fiveCentimetersAboveSurface: String?,
    val humidity: Int?,
    val humidityText: String?,
    val isNight: Boolean,
) {
    // Parsed value, 1 when missing or not a number
    val averageTemperature: Int get() {
        return try {
            // toInt rejects decimals and spaces, so "21.5" or " 21" also give 1.
            averageTemperatureValue?.toInt() ?: 1
        } catch (ex: Exception) {
            1
        }
    }

    // Parsed value, 1 when missing or not a number
    val maxTemperature: Int get() {
        return try {
            maxTemperatureValue?.toInt() ?: 1
        } catch (ex: Exception) {
            1
        }
    }

    // Parsed value, 0 when missing or not a number
    val precip: Int get() {
        return try {
            // Missing and unparsable input both return 0, which looks the same as a real 0.
            precipValue?.toInt() ?: 0
        } catch (ex: Exception) {
            0
        }
    }

    // Parsed value, 0 when missing or not a number
    val windForce: Int get() {
        return try {
            (windForceValue?.toInt() ?: 0)
        } catch (ex: Exception) {
            0
        }
    }
}
