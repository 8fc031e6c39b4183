/*
 * Extends the shared map view model with a wrapping index into a radar frame list, exposed as a
 * StateFlow for the map to render. The list is passed in through setRadarDataModel and only read
 * for its last index. Until it is set, advancing keeps the index at 0.
 */
package ch.quadevel.android.ui.screens.home.multi_map

import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeMultiMapViewModel(tileStreamProvider: MyTileStreamProvider, preferencesHelper: PreferencesHelper) : MapViewModel(tileStreamProvider, preferencesHelper) {
    private val preferencesHelper = preferencesHelper

    // Tracks list position of currently visible radar frame; drives map overlay image.
    private val _mapImage = MutableStateFlow(0)
    val mapImage: StateFlow<Int> = _mapImage

    // Latest radar data; bounds the frame index when advancing.
    private var radarDataModel: Resource<List<RadarDataModel>> = Resource.Nothing()

    fun showNextMapImage() {
        val nextImageIndex = _mapImage.value + 1

        // Wraps to 0 past the last frame. For example, 3 frames (lastIndex 2) cycle 0,1,2,0, and
        // an empty list (lastIndex -1) also stays at 0.
        if ((radarDataModel.data?.lastIndex ?: 0) >= nextImageIndex) {
            _mapImage.value = nextImageIndex
        } else {
            _mapImage.value = 0
        }
    }

    /**
     * Applies the same wrap rule as showNextMapImage but only computes the index and leaves the
     * state unchanged.
     */
    fun getNextImageIndex(): Int {
        val nextImageIndex = _mapImage.value + 1
        return if ((radarDataModel.data?.lastIndex ?: 0) < nextImageIndex) 0 else nextImageIndex
    }

    fun setRadarDataModel(model: Resource<List<RadarDataModel>>) {
        radarDataModel = model
    }
}
