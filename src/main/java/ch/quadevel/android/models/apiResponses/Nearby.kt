package ch.quadevel.android.models.apiResponses

import h7.b_2

/**
 * Each list may be null, which is distinct from an empty list.
 */
data class Nearby(
    @b_2("locations")
    val stores: List<LocationStore>?,
    val waters: List<LocationWater>?,
    val wintersports: List<LocationWinterSport>?,
    val webcams: List<LocationWebcam>?
)
