/*
 * Forms a recursive menu tree in which elements holds child entries of the same type; every field
 * is nullable.
 */
package ch.quadevel.android.models.apiResponses

data class LandiMenuConfig (
    val title: String?,
    val type: String?,
    val category: String?,
    val url: String?,
    val submitUrl: String?,
    val elements: List<LandiMenuConfig>?,
    val data: MenuUrlData?
)
