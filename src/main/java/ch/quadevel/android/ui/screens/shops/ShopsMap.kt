/*
 * Draws the shops on a shared MapView, grouping nearby shops into clusters, and keeps the view
 * model's selected location in step with taps. Tapping a cluster zooms toward it, tapping a shop
 * selects it, and tapping empty map or a point of interest clears the selection. The item
 * parameter is the current selection: its marker grows, and the camera flies to it whenever it
 * changes.
 */
package ch.quadevel.android.ui.screens.shops

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun ShopsMap(
    modifier: Modifier,
    shopsViewModel: ShopsViewModel,
    shops: List<ShopItem>,
    item: ShopItem?
) {
    // Click callbacks cannot suspend, so the cluster zoom animation is launched in this scope,
    // which is tied to the composition.
    val coroutineScope = rememberCoroutineScope()
    // MapView, the cluster zoom and the selection effect all share this one camera state, so they
    // all move the same camera.
    val cameraPositionState = rememberCameraPositionState()

    MapView(
        cameraPositionState = cameraPositionState,
        modifier = modifier,
        type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.STORES,
        viewModel = shopsViewModel,
        onMapClick = { latLng ->
            onMapClick(shopsViewModel, latLng)
        },
        onPOIClick = {
            clearSelection(shopsViewModel)
        }
    ) {
        Clustering(
            items = shops,
            onClusterClick = { cluster ->
                // Zoom in on the tapped cluster
                coroutineScope.launch {
                    // The zoom multiplies the current level, so zoom 10 becomes 12. The true
                    // returned after the launch marks the click as handled.
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.newLatLngZoom(
                            cluster.position,
                            cameraPositionState.position.zoom * 1.2f
                        ),
                        durationMs = 1000
                    )
                }
                true
            },
            onClusterItemClick = { shopItem ->
                selectShop(shopsViewModel, shopItem)
            },
            clusterContent = ComposableSingletonsShopsMapKt.clusterBadge,
            clusterItemContent = { shop ->
                // The selected shop's marker is drawn larger
                val size by animateDpAsState(
                    if (item != null && item.id == shop.id) 55.dp else 40.dp
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_map_marker),
                    contentDescription = null,
                    modifier = Modifier.size(size = size)
                )
            }
        )
    }
    // Keyed on item, so the camera recentres at zoom 13 each time the selection changes. A null
    // selection leaves the camera where it is.
    LaunchedEffect(item) {
        if (item != null) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngZoom(item.position, 13.0f),
                1000
            )
        }
    }
}

/**
 * The tapped coordinates are not used. Any tap on the map just clears the selection.
 */
private fun onMapClick(shopsViewModel: ShopsViewModel, latLng: LatLng) {
    shopsViewModel.setSelectedLocation(null)
}

private fun clearSelection(shopsViewModel: ShopsViewModel) {
    shopsViewModel.setSelectedLocation(null)
}

/**
 * Returning true reports the marker click to Clustering as handled.
 */
private fun selectShop(shopsViewModel: ShopsViewModel, item: ShopItem): Boolean {
    shopsViewModel.setSelectedLocation(item)
    return true
}
