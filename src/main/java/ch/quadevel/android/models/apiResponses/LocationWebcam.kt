/*
 * Holds a webcam entry from a JSON response; distance is kept as text.
 */
package ch.quadevel.android.models.apiResponses

data class LocationWebcam(
    val id: String,
    val distance: String?,
    val name: String?
)
