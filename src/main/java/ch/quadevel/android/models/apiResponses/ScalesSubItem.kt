/*
 * Names one scale entry and lists its data points. Its type string is private.
 */
package ch.quadevel.android.models.apiResponses

data class ScalesSubItem(
    val name: String?,
    private val type: String?,
    val data: List<ScalesData>?
)
