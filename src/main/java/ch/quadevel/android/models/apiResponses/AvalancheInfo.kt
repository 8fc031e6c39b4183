/*
 * Nullable data holder for a timestamp, a private level and a text.
 */
package ch.quadevel.android.models.apiResponses

data class AvalancheInfo(
    val timestamp: Long?,
    private val level: String?,
    val text: String?
)
