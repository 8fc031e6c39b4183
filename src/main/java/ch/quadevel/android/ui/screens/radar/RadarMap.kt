package ch.quadevel.android.ui.screens.radar

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import t7.h_2

@Composable
fun RadarMap(
    modifier: Modifier,
    viewModel: RadarViewModel,
    bitmap: Drawable?,
    cameraPositionState: h_2
) {
    val radarDataModel by viewModel.radarDataModel.collectAsState()
    MapView(
        cameraPositionState,
        modifier,
        PreferencesHelper.STATE_RESTORING_MAP_TYPE.RADAR,
        viewModel
    ) {
        // The overlay is drawn only once radar data exists and its image has loaded.
        radarDataModel.data?.let {
            bitmap?.let { drawable ->
                // Geographic bounds covered by the overlay image
                val bounds = LatLngBounds(LatLng(44.806, 3.336), LatLng(48.778, 10.975))
                val bitmap = J9.a_2.V(drawable, 0, 0, 7)
                y0.c_2.b(
                    t7.x_2(bounds),
                    a.a_2.n(bitmap)
                )
            }
        }
    }
}
