/*
 * Shows radar frames in an expandable card and steps through them as a timed animation.
 * HomeMultiMapCard hands the radar resource to HomeMultiMapViewModel and hosts HomeMultiMap, which
 * draws the current frame with a layer selector. Each change of frame index or data starts a
 * one-second wait, then Coil loads the next frame's image, and a successful load advances the
 * index, which starts the next round. Layer choices go to HomeViewModel instead.
 */
package ch.quadevel.android.ui.screens.home.multi_map

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.ui.screens.home.HomeViewModel
import ch.quadevel.android.ui.shared.ExpandableCard
import ch.quadevel.android.ui.shared.RadarLayerSelectionButton
import ch.quadevel.android.utils.Resource
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeMultiMapCard(
    navController: NavController,
    radarDataModel: Resource<List<RadarDataModel>>,
    selectedLayer: RadarTypeLayer,
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
    viewModel: HomeMultiMapViewModel = hiltViewModel()
) {

    // The subtitle is null while data is missing or the index lies past the end of the list.
    val mapImageIndex: Int by viewModel.mapImage.collectAsState()

    ExpandableCard(
        title = stringResource(R.string.home_multi_map),
        expandedKey = "PREF_CARD_HOME_MULTI_MAP",
        collapsedIcon = R.drawable.ic_card_radar,
        subtitle = radarDataModel.data?.getOrNull(mapImageIndex)?.weekdayAndHour,
        modifier = modifier,
        content = {
            HomeMultiMap(
                navController = navController,
                radarDataModel = radarDataModel,
                homeViewModel = homeViewModel,
                selectedLayer = selectedLayer,
                viewModel = viewModel
            )
        }
    )

    // Keyed on the resource, so the view model is updated only when a different resource value
    // arrives.
    LaunchedEffect(radarDataModel) {
        viewModel.setRadarDataModel(radarDataModel)
    }
}

@Composable
fun HomeMultiMap(
    navController: NavController,
    radarDataModel: Resource<List<RadarDataModel>>,
    homeViewModel: HomeViewModel,
    selectedLayer: RadarTypeLayer,
    viewModel: HomeMultiMapViewModel
) {
    val mapImage: Int by viewModel.mapImage.collectAsState()
    val context = LocalContext.current

    // Calls the HomeMultiMap overload that takes the index, data, a modifier and trailing content;
    // the 1.5 ratio gives a 3:2 map.
    HomeMultiMap(
        viewModel,
        navController,
        mapImage,
        radarDataModel,
        Modifier.aspectRatio(1.5f)
    ) {
        RadarLayerSelectionButton(
            Modifier.align(Alignment.TopEnd),
            selectedLayer
        ) {
            homeViewModel.setSelectedLayerType(it)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Holds the latest resource, so a listener from an older launch can tell that its data was
    // replaced.
    val currentRadarDataModel by rememberUpdatedState(radarDataModel)
    DisposableEffect(LocalLifecycleOwner.current) {
        onDispose {
            // Cancelling the remembered scope on dispose stops any launched job still in its
            // delay.
            coroutineScope.cancel()
        }
    }

    // After each shown frame, wait a second, preload the next radar image and advance once it is loaded.
    LaunchedEffect(mapImage, radarDataModel) {
        // The job runs in the remembered scope, so a restart of this effect does not cancel it.
        coroutineScope.launch {
            delay(1000L)
            // With no data or no model at the next index, nothing loads and the index stays put
            // until mapImage or the data changes.
            radarDataModel.data?.getOrNull(viewModel.getNextImageIndex())?.let { model ->
                val request = ImageRequest.Builder(context)
                    .data(model.file)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCacheKey("${model.date}${model.file}")
                    .diskCacheKey("${model.date}${model.file}")
                    .listener(
                        onSuccess = { _, result ->
                            if (radarDataModel == currentRadarDataModel) {
                                // Clearing every frame first means at most one model in the list
                                // holds a drawable.
                                radarDataModel.data!!.forEach { it.image = null }
                                model.image = result.drawable
                                // Advancing changes mapImage, which restarts the effect for the
                                // following frame.
                                viewModel.showNextMapImage()
                            }
                        }
                    )
                    .build()
                // Loading is asynchronous, and only onSuccess is handled, so a failed load does
                // not advance the frame.
                context.imageLoader.enqueue(request)
            }
        }
    }
}
