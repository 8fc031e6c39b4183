/*
 * Supplies the starting camera for a map and tracks the device position. Zoom and centre come from
 * preferences saved under a restoring type when present, otherwise from a fixed box and a fixed
 * fallback point, and saveCameraState writes those preferences back. loadLocations fills
 * gpsPosition and showMyLocation reads it, so showMyLocation does nothing until a position has
 * arrived.
 */
package ch.quadevel.android.ui.shared.map

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

open class MapViewModel(val tileStreamProvider: MyTileStreamProvider, private val preferencesHelper: PreferencesHelper) : ViewModel() {
    /**
     * Set by the first getBoundsZoomLevel call; later calls compute a zoom only when map settings
     * are loaded.
     */
    private var alreadyInitialized = false

    val gpsPosition: MutableStateFlow<LatLng?> = MutableStateFlow(null)

    // Mercator projection of a latitude (in degrees), clamped to [-PI, PI] and halved
    private fun latRad(lat: Double): Double {
        val sinLat = sin(lat * PI / 180)
        val radX2 = ln((1 + sinLat) / (1 - sinLat)) / 2

        // Halving maps the clamped range onto a span of PI, so the difference of two results
        // divided by PI is a share of the world's height.
        return maxOf(minOf(radX2, PI), -PI) / 2
    }

    // Zoom level at which the given fraction of the world fits into mapPx pixels
    private fun zoom(mapPx: Double, worldPx: Double, fraction: Double): Double {
        // Example: 1024 px for a quarter of a 256 px world gives ln(1024/256/0.25)/ln(2) =
        // ln(16)/ln(2) = 4.
        return ln(mapPx / worldPx / fraction) / ln(2.0)
    }

    /**
     * Returns null only on a repeat call before settings are loaded; otherwise a saved zoom wins
     * over the zoom that fits the fixed box into the view.
     */
    fun getBoundsZoomLevel(
        mapViewWidth : Int,
        mapViewHeight: Int,
        mapSettingsLoaded: Boolean,
        stateForRestoring: PreferencesHelper.STATE_RESTORING_MAP_TYPE?
    ): Float? {
        if (alreadyInitialized && !mapSettingsLoaded) {
            return null
        }

        alreadyInitialized = true

        if (stateForRestoring != null) {
            preferencesHelper.getSavedCameraZoom(stateForRestoring)?.let {
                return@getBoundsZoomLevel it
            }
        }

        // These two points define the relevant area that the map must display:

        val southWest = LatLng(45.817960, 5.955900)
        val northEast = LatLng(47.808450, 10.492190)

        val latFraction = (latRad(northEast.latitude) - latRad(southWest.latitude)) / PI
        val lngDiff = northEast.longitude - southWest.longitude
        // A negative difference means the box crosses the 180th meridian: 170 to -170 gives -340 +
        // 360 = 20, a fraction of 20/360.
        val lngFraction = ((if (lngDiff < 0) { lngDiff + 360 } else { lngDiff }) / 360)
        val latZoom = zoom(mapViewHeight.toDouble(), 256.0, latFraction)
        val lngZoom = zoom(mapViewWidth.toDouble(), 256.0, lngFraction)

        // The smaller zoom fits both directions, and a quarter level less leaves a margin.
        val result = (latZoom - .25).coerceAtMost(lngZoom - .25)
        val maxZoom = 21

        return minOf(result, maxZoom.toDouble()).toFloat()
    }

    fun getInitialLatLng(stateForRestoring: PreferencesHelper.STATE_RESTORING_MAP_TYPE?): LatLng {
        if (stateForRestoring != null) {
            preferencesHelper.getSavedCameraPosition(stateForRestoring)?.let {
                return@getInitialLatLng it
            }
        }

        // Fallback position
        return LatLng(46.798449, 8.231879)
    }

    /**
     * Both coroutines write gpsPosition, one with the one-shot last position and one with each
     * streamed update, so the latest write wins.
     */
    fun loadLocations(locationsClient: LocationsClient) {
        viewModelScope.launch {
            val currentLocation = locationsClient.getLastPosition()

            if (currentLocation != null) {
                gpsPosition.value = LatLng(currentLocation.latitude, currentLocation.longitude)
            }
        }

        // An error in the stream clears the position and ends collection instead of failing the
        // coroutine.
        val locationUpdatesFlow: Flow<Location> = locationsClient.getLocationUpdates().catch {
            gpsPosition.value = null
        }

        val currentLocationFlow: Flow<Location> = locationUpdatesFlow.onEach { location ->
            gpsPosition.value = LatLng(location.latitude, location.longitude)
        }

        viewModelScope.launch {
            currentLocationFlow.collect()
        }
    }

    fun saveCameraState(cameraPositionState: CameraPositionState, stateForRestoring: PreferencesHelper.STATE_RESTORING_MAP_TYPE?) {
        stateForRestoring?.let {
            preferencesHelper.saveCameraState(cameraPositionState.position.target.latitude, cameraPositionState.position.target.longitude, cameraPositionState.position.zoom, it)
        }
    }

    /**
     * The null check runs inside the launched coroutine, so nothing is animated while no position
     * is known.
     */
    fun showMyLocation(cameraPositionState: CameraPositionState) {
        viewModelScope.launch {
            gpsPosition.value?.let { currentLocation ->
                cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(LatLng(currentLocation.latitude, currentLocation.longitude), 10f), 500)
            }
        }
    }
}
