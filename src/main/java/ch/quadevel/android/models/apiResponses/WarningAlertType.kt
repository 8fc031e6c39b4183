/*
 * Describes one alert level of a warning, with color and name.
 */
package ch.quadevel.android.models.apiResponses

data class WarningAlertType(
    val level: Int,
    val color: String,
    val name: String
)
