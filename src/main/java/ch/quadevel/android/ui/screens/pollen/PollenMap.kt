/*
 * Draws the pollen map. It hands the shared MapView the POLLEN restore type and the view model,
 * and inside the map content lays the optional overlay drawable over a fixed rectangle of
 * coordinates. With a transparency of 0.25, the overlay is drawn 75 percent opaque.
 */
package ch.quadevel.android.ui.screens.pollen

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.drawable.toBitmap
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition

@Composable
fun PollenMap(modifier: Modifier, viewModel: PollenViewModel, pollenOverlay: Drawable?) {
    MapView(
        modifier = modifier,
        type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.POLLEN,
        viewModel = viewModel
    ) {
        // When the overlay is null nothing is added, so the map shows without a pollen layer until
        // a drawable is passed in.
        pollenOverlay?.let { overlay ->
            // Geographic bounds covered by the overlay image
            val bounds = LatLngBounds(LatLng(44.806, 3.336), LatLng(48.778, 10.975))
            // BitmapDescriptorFactory needs a Bitmap, so the drawable is rasterized each time this
            // content runs.
            val bitmap = overlay.toBitmap()
            GroundOverlay(
                GroundOverlayPosition.create(bounds),
                BitmapDescriptorFactory.fromBitmap(bitmap),
                transparency = 0.25f
            )
        }
    }
}
