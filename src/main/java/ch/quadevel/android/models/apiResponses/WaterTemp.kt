package ch.quadevel.android.models.apiResponses

import h7.b_2

/**
 * Both fields are nullable, and the temperature stays a string rather than a number.
 */
data class WaterTemp(val timestamp: Long?, @b_2("water_temp") val temp: String?) {
}
