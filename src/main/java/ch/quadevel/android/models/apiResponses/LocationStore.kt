/*
 * Holds an id, a distance and a name, all nullable; distance is kept as text, not a number.
 */
package ch.quadevel.android.models.apiResponses

data class LocationStore (
    val id: String?,
    val distance: String?,
    val name: String?
)
