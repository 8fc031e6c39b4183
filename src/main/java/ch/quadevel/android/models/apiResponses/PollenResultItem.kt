/*
 * Holds one pollen result with a nullable date value and a nullable file string.
 */
package ch.quadevel.android.models.apiResponses

data class PollenResultItem(
    val date: Long?,
    val file: String?
)
