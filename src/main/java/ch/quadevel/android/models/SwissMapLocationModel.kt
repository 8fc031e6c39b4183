/*
 * A named place with latitude and longitude, plus a grid point set later.
 */
package ch.quadevel.android.models

import android.graphics.PointF

data class SwissMapLocationModel(
    val name: String,
    val ascii: String,
    val geoname: String,
    val lat: Double,
    val lon: Double
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    lateinit var swissGridPoint: PointF
}
