/*
 * Describes one scale. Its name, min and max are private, and only the nullable list of sub-items
 * is public.
 */
package ch.quadevel.android.models.apiResponses

data class ScalesItem(
    private val name: String?,
    private val min: String?,
    private val max: String?,
    val items: List<ScalesSubItem>?
)
