/*
 * Holds nullable date, name and level strings. Level is private, so outside code can read only
 * date and name.
 */
package ch.quadevel.android.models.apiResponses

data class ScalesData(
    val date: String?,
    val name: String?,
    private val level: String?
)
