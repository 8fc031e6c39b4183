/*
 * Draws warning regions on a Google map as coloured polygons, each with an icon marker at its
 * centre, and moves the camera to the selected region. For each polygon it looks up the matching
 * warning entry, and polygons without one are not drawn. The entry's data sets the fill colour and
 * icon, the selected region gets full opacity, and subscribed regions get a thicker outline. Map
 * taps and marker taps both pass a LatLng to the view model's onMapClick. When a region is
 * selected, the camera animates to that region's bounding box.
 */
package ch.quadevel.android.ui.screens.warnings

import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import ch.quadevel.android.R
import ch.quadevel.android.models.WarnPolygonModel
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.getAllWarningIcons
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun WarningsMap(warningsViewModel: WarningsViewModel, polygonsData: List<WarnPolygonModel>, warnings: Resource<WarningsDataViewModel>, selectedRegion: WarnPolygonModel?, modifier: Modifier = Modifier, overlay: (@Composable BoxWithConstraintsScope.() -> Unit)? = null) {
    val context = LocalContext.current
    // Used by the LaunchedEffect below to run the camera animation.
    val coroutineScope = rememberCoroutineScope()
    // Shared with MapView and with the camera animation below, so that animation moves the
    // displayed map.
    val cameraPositionState = rememberCameraPositionState()
    // Only vector drawables are rendered into marker bitmaps; other icons stay empty
    val warnIcons = remember { getAllWarningIcons().map { context.getDrawable(it)?.let { drawable -> if (drawable is VectorDrawable) drawable.toBitmap(42, 36) else null } } }
    
    MapView(cameraPositionState = cameraPositionState, modifier = modifier, type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.WARNING, viewModel = warningsViewModel,
        showCurrentLocation = false,
        onMapClick = { warningsViewModel.onMapClick(LatLng(it.latitude, it.longitude)) }, overlay = {
            overlay?.invoke(this)
        }) {
        // Each polygon scans the warning list linearly, so the cost grows with polygons times
        // warnings.
        polygonsData.forEach { polygon ->
            // Warning regions are keyed by the polygon id prefixed with "P"
            val warningData = warnings.data?.warningsData?.firstOrNull { warnData -> warnData.regionId == "P${polygon.id}" }
            if (warningData != null) {
                // Compares against the prefixed regionId; when warnings hold no data, this is
                // false.
                val isSubscribed = warnings.data?.subscribedRegions?.any { subscribedRegion -> subscribedRegion.regioId == warningData.regionId } ?: false
                // An empty colour falls back to the warn_map_overlay_default colour resource.
                val color = if (warningData.color.isEmpty()) {
                    Color(context.getColor(R.color.warn_map_overlay_default))
                } else {
                    // The stored colour has no leading '#', so "FF8800" becomes "#FF8800" before
                    // parsing.
                    Color((android.graphics.Color.parseColor("#${warningData.color}")))
                }
                val focused = selectedRegion?.id == polygon.id
                // Coordinates are stored as [longitude, latitude] pairs, so the indices are
                // swapped for LatLng.
                Polygon(
                    polygon.coordinates.map { LatLng(it[1], it[0]) },
                    false,
                    color.copy(alpha = if (focused) 1f else 0.8f),
                    true,
                    strokeColor = Color.Black,
                    strokeWidth = if (isSubscribed) 5f else 1f
                )
                // Icon of the most severe warning type, the last icon if there is none
                val mainWarning = warningData.types.maxWithOrNull(compareBy { it.maxLevel })
                // type_id is 1-based, so type 1 maps to index 0; an id outside the icon list gets
                // no icon. The last-index fallback is never drawn, because the marker needs
                // mainWarning.
                val icon = warnIcons.getOrNull((mainWarning?.type_id?.minus(1)) ?: warnIcons.lastIndex)
                val center = polygon.polygonCenter
                if (mainWarning != null && center != null && icon != null) {
                    // Keyed by regionId, so each region keeps its own marker state across
                    // recompositions.
                    val markerState = rememberMarkerState(key = warningData.regionId, position = LatLng(center.latitude, center.longitude))
                    // The anchor centres the icon on the point, and returning true marks the click
                    // as handled.
                    Marker(state = markerState, icon = BitmapDescriptorFactory.fromBitmap(icon), anchor = Offset(0.5f, 0.5f), onClick = {
                        warningsViewModel.onMapClick(LatLng(it.position.latitude, it.position.longitude))
                        true
                    })
                }
            }
        }
    }

    // Restarts whenever selectedRegion changes; clearing the selection leaves the camera where it
    // is.
    LaunchedEffect(selectedRegion) {
        if (selectedRegion != null) {
            coroutineScope.launch {
                delay(300)
                // The bounds span the smallest and largest latitude (index 1) and longitude (index
                // 0). For example, [[7,46],[8,47]] gives a south-west corner of (46,7) and a
                // north-east corner of (47,8), with 50 px padding and a 1000 ms animation.
                cameraPositionState.animate(
                    update = CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(
                            LatLng(selectedRegion.coordinates.minOf { it[1] }, selectedRegion.coordinates.minOf { it[0] }),
                            LatLng(selectedRegion.coordinates.maxOf { it[1] }, selectedRegion.coordinates.maxOf { it[0] })
                        ),
                        50
                    ),
                    durationMs = 1000
                )
            }
        }
    }
}
