/*
 * Holds the radar screen's state as StateFlows: the fetched radar frames, the chosen time index,
 * the info toggle, the layer type and the overlay drawable. loadRadarData fetches frames for the
 * current layer type and then renders the frame at selectedTime through RadarLoader. Changing the
 * time re-renders the overlay, while changing the layer clears it and saves the choice without
 * fetching.
 */
package ch.quadevel.android.ui.screens.radar

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class RadarViewModel @Inject constructor(
    private val restRepository: RestRepository,
    private val preferencesHelper: PreferencesHelper,
    tileStreamProvider: MyTileStreamProvider,
    private val radarLoader: RadarLoader
) : MapViewModel(tileStreamProvider, preferencesHelper) {

    /**
     * Starts as Loading, and loadRadarData sets it back to Loading before each request.
     */
    val radarDataModel = MutableStateFlow<Resource<List<RadarDataModel>>>(Resource.Loading())

    val selectedTime = MutableStateFlow(0)
    private val _showInfo = MutableStateFlow(false)

    val showInfo : StateFlow<Boolean>
        get() = _showInfo
    private val _radarLayerType = MutableStateFlow(preferencesHelper.selectedLayerType)
    val radarLayerType : StateFlow<RadarTypeLayer>
        get() = _radarLayerType

    private val _bitmapOverlay = MutableStateFlow<Drawable?>(null)
    val bitmapOverlay : StateFlow<Drawable?>
        get() = _bitmapOverlay

    private fun updateBitmapOverlay(){
        viewModelScope.launch {
            // getOrNull turns a missing list or an out-of-range index into null, so a selectedTime
            // of 5 with three frames passes null instead of throwing.
            _bitmapOverlay.value = radarLoader.loadImage(radarDataModel.value.data?.getOrNull(selectedTime.value))
        }
    }

    fun infoButtonClicked(){
        _showInfo.value = !_showInfo.value
    }

    fun loadRadarData() {
        viewModelScope.launch {
            radarDataModel.value = Resource.Loading()
            radarDataModel.value = restRepository.loadRadarData(_radarLayerType.value)
            updateBitmapOverlay()
        }
    }

    fun reloadData() {
        radarDataModel.value = Resource.Loading()
        // Resets to the first frame before refetching, so an old index is not applied to the new
        // list.
        selectedTime.value = 0
        loadRadarData()
    }

    fun setSelectedLayerType(radarTypeLayer: RadarTypeLayer){
        if (_radarLayerType.value != radarTypeLayer){
            // Drops the old layer's image at once, because radarDataModel keeps the previous
            // type's frames until the next load.
            _bitmapOverlay.value = null
            _radarLayerType.value = radarTypeLayer
            preferencesHelper.selectedLayerType = radarTypeLayer
        }
    }

    fun setSelectedTime(selectedTime: Int) {
        // Skipping an unchanged index avoids starting an image load that would repeat the current
        // one.
        if (selectedTime != this.selectedTime.value){
            this.selectedTime.value = selectedTime
            updateBitmapOverlay()
        }
    }
}
