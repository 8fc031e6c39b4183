/*
 * Places a named weather data point on a clustered map, titled by its name, with no snippet or
 * z-index.
 */
package ch.quadevel.android.models.apiResponses

import com.google.android.gms.maps.model.LatLng

import com.google.maps.android.clustering.ClusterItem

data class TemperatureOverviewMarker(
    val name: String,
    val latLng: LatLng,
    val weatherData: WeatherData,
    val geoName: String
) : ClusterItem {
    /**
     * Builds a new LatLng from the stored coordinates.
     */
    override fun getPosition(): LatLng =
        LatLng(latLng.latitude, latLng.longitude)
    override fun getTitle(): String =
        this.name
    override fun getSnippet(): Nothing? =
        null

    override fun getZIndex(): Float? = null
}
