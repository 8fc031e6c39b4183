/*
 * Holds a warning polygon's id and coordinate lists, plus an optional center point.
 */
package ch.quadevel.android.models

import com.google.android.gms.maps.model.LatLng

data class WarnPolygonModel(
    val coordinates: List<List<Double>> = listOf(),
    val id: Int,
) {
    /**
     * Starts null and is mutable, so it can be assigned after construction.
     */
    var polygonCenter: LatLng? = null
}
