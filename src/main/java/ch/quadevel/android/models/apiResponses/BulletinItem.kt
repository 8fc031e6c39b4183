/*
 * Nullable data holder for a text, with title and author kept private.
 */
package ch.quadevel.android.models.apiResponses

data class BulletinItem(
    private val title: String?,
    val text: String?,
    private val author: String?
)
