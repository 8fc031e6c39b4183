package ch.quadevel.android.models.apiResponses

import com.google.android.gms.maps.model.LatLng

import map.MarkerItem

data class TemperatureOverviewMarker(
    val name: String,
    val latLng: LatLng,
    val weatherData: WeatherData,
    val geoName: String
) : MarkerItem {
    /**
     * Each read builds a new LatLng from the stored coordinates.
     */
    override val position: LatLng
        get() = LatLng(latLng.latitude, latLng.longitude)
    override val title: String
        get() = this.name
    /**
     * There is never a snippet, so markers show only the name.
     */
    override val snippet: Nothing?
        get() = null
}
