/*
 * Holds one warning type with its top level, color and alerts.
 */
package ch.quadevel.android.models.apiResponses

data class WarnTypeModel(
    val type_id: Int,
    val name: String,
    val maxLevel: Int,
    val color: String,
    val alerts: List<WarnAlertModel>
) {
}
