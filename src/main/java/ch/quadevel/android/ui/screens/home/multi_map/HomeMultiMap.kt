/*
 * Renders the shared MapView in radar mode and draws one radar frame, picked by index from the
 * loaded list, as a ground overlay over fixed geographic bounds. The frame's bitmap is converted
 * through a helper that catches exceptions. No overlay is drawn when the data is missing, the
 * index is out of range or the conversion fails. A map click navigates to the radar screen and
 * keeps the home screen's saved state.
 */
package ch.quadevel.android.ui.screens.home.multi_map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavController
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition

/**
 * Map showing the radar frame at [mapImageIndex] as a ground overlay.
 * Tapping the map opens the radar screen.
 */
@Composable
fun HomeMultiMap(
    viewModel: HomeMultiMapViewModel,
    navController: NavController,
    mapImageIndex: Int,
    radarDataModel: Resource<List<RadarDataModel>>,
    modifier: Modifier,
    /** Additional composable content rendered above the map inside the MapView Box. */
    overlay: @Composable BoxScope.() -> Unit
) {
    MapView(
        modifier = modifier,
        type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.RADAR,
        viewModel = viewModel,
        onClick = {
            navController.navigate(Route.RadarScreen) {
                // Pops back to the home screen and saves its state so returning restores it, while
                // launchSingleTop keeps repeated taps from stacking a second radar screen.
                popUpTo(Route.HomeScreen) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        },
        overlay = { overlay() },
        content = {
            val bitmap = radarDataModel.data?.getOrNull(mapImageIndex)?.image?.toBitmap()

            if (bitmap != null) {
                // Reached only when data exists, the index is in range and the frame has an image,
                // since getOrNull turns an out-of-range index into null instead of throwing.
                val groundOverlayImage = getGroundOverlayImage(bitmap)

                // Null means the descriptor factory threw for this bitmap, so the frame is skipped
                // without an error.
                if (groundOverlayImage != null) {
                    // Geographic area covered by the radar image.
                    val bounds = LatLngBounds(
                        LatLng(44.806, 3.336),
                        LatLng(48.778, 10.975)
                    )

                    GroundOverlay(
                        position = GroundOverlayPosition.create(bounds),
                        image = BitmapDescriptorFactory.fromBitmap(bitmap)
                    )
                }
            }
        }
    )
}

/**
 * Catches any exception from the factory and returns null in its place, letting the caller skip
 * the overlay.
 */
private fun getGroundOverlayImage(bitmap: android.graphics.Bitmap): BitmapDescriptor? {
    return try {
        BitmapDescriptorFactory.fromBitmap(bitmap)
    } catch (_: Exception) {
        null
    }
}
