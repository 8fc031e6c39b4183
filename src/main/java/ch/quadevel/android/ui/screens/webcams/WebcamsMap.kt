/*
 * Shows webcams as clustered markers on a shared map and keeps the camera in step with the
 * selection held by the view model. Tapping one marker stores that webcam as selected. Tapping a
 * point of interest or empty map clears the selection. Tapping a cluster only zooms towards it.
 * The selection then comes back in as the selectedWebcam parameter, and the effect at the end
 * animates the camera to it.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import ch.quadevel.android.models.apiResponses.WebcamItem
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun WebcamsMap(
    modifier: Modifier,
    webcams: List<WebcamItem>,
    selectedWebcam: WebcamItem?,
    viewModel: WebcamsViewModel
) {

    // Click callbacks are not suspending, but camera animation is, so taps launch animations in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState()

    MapView(
        cameraPositionState,
        modifier,
        PreferencesHelper.STATE_RESTORING_MAP_TYPE.WEBCAMS,
        viewModel,
        onPOIClick = { viewModel.setSelectedWebcam(null) },
        onMapClick = { viewModel.setSelectedWebcam(null) }
    ) {
        Clustering(
            webcams,
            onClusterClick = { cluster ->
                // Zoom in a little towards the tapped cluster
                coroutineScope.launch {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        cluster.position,
                        cameraPositionState.position.zoom * 1.2f
                    )
                    // Returning true below marks the cluster tap as handled.
                    cameraPositionState.animate(update, 1_000)
                }
                true
            },
            onClusterItemClick = { webcam ->
                viewModel.setSelectedWebcam(webcam)
                true
            },
            clusterContent = { cluster ->
                Text(text = cluster.size.toString())
            },
            clusterItemContent = { webcam ->
                Icon(imageVector = Icons.Filled.Place, contentDescription = webcam.name)
            }
        )
    }

    // Keyed on the selection, so each new selection restarts the effect and cancels an animation
    // still running. When the selection becomes null the camera stays where it is. A selected
    // webcam is shown at zoom level 13 over one second.
    LaunchedEffect(selectedWebcam) {
        selectedWebcam?.let {
            val update = CameraUpdateFactory.newLatLngZoom(selectedWebcam.position, 13f)
            cameraPositionState.animate(update, 1_000)
        }
    }
}
