/*
 * Shows the radar map by passing the camera state, modifier, RADAR restore type and view model to
 * the shared MapView. It adds the given radar drawable as a ground overlay on a fixed rectangle of
 * coordinates. The overlay is drawn only when the view model's current radar model has data and a
 * drawable was supplied.
 */
package ch.quadevel.android.ui.screens.radar

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.graphics.drawable.toBitmap
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition

@Composable
fun RadarMap(
    modifier: Modifier,
    viewModel: RadarViewModel,
    bitmap: Drawable?,
    cameraPositionState: CameraPositionState
) {
    // Collected as Compose state, so the map content recomposes when the view model emits a new
    // radar model.
    val radarDataModel by viewModel.radarDataModel.collectAsState()
    MapView(
        cameraPositionState,
        modifier,
        PreferencesHelper.STATE_RESTORING_MAP_TYPE.RADAR,
        viewModel
    ) {
        // The data itself goes unused here. It only gates drawing, so a drawable without loaded
        // data stays hidden.
        radarDataModel.data?.let {
            bitmap?.let { drawable ->
                // Geographic bounds covered by the overlay image
                val bounds = LatLngBounds(LatLng(44.806, 3.336), LatLng(48.778, 10.975))
                // GroundOverlay takes a bitmap descriptor, so the drawable is rasterized each time
                // this content runs. No transparency is passed, so the overlay uses the
                // GroundOverlay default.
                val bitmap = drawable.toBitmap()
                GroundOverlay(
                    GroundOverlayPosition.create(bounds),
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                )
            }
        }
    }
}
