/*
 * Adapts a favorite location to the maps clustering library so it can be placed and grouped on a
 * map, titled by its weather data's place name.
 */
package ch.quadevel.android.models

import ch.quadevel.android.models.apiResponses.WeatherData

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class FavoriteMapItem(
        private val position: LatLng,
        val weatherData: WeatherData?
) : ClusterItem {

    /**
     * Returns a new LatLng copy on each call.
     */
    override fun getPosition(): LatLng = LatLng(position.latitude, position.longitude)

    override fun getTitle(): String? = weatherData?.geoData?.geoname

    override fun getSnippet(): Nothing? = null

    override fun getZIndex(): Float? = null
}
