package ch.quadevel.android.ui.screens.pollen

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

@Composable
fun PollenMap(modifier: Modifier, viewModel: PollenViewModel, pollenOverlay: Drawable?) {
    MapView(
        modifier = modifier,
        stateRestoringMapType = PreferencesHelper.STATE_RESTORING_MAP_TYPE.POLLEN,
        viewModel = viewModel
    ) {
        // A null overlay leaves the map with no pollen layer at all.
        pollenOverlay?.let { overlay ->
            // Geographic bounds covered by the overlay image
            val bounds = LatLngBounds(LatLng(44.806, 3.336), LatLng(48.778, 10.975))
            val bitmap = J9.a_2.V(overlay, 0, 0, 7)
            // Drawn partly transparent so the base map stays readable beneath the pollen colours.
            y0.c_2.b(
                t7.x_2(bounds),
                a.a_2.n(bitmap),
                transparency = 0.25f
            )
        }
    }
}
