/*
 * Groups the alert levels of one warning type under its id.
 */
package ch.quadevel.android.models.apiResponses

data class WarningType(
    val typeId: Int,
    val name: String,
    val alerts: List<WarningAlertType>
)
