/*
 * Holds the state for a warnings map screen. It fetches current warnings and the user's subscribed
 * regions together, and exposes them as one resource plus a fetch timestamp. It also tracks which
 * warning polygon is selected. The screen hands over polygons once through initMap; after that, a
 * map click selects the first polygon that contains the tapped point. Subscribing to or
 * unsubscribing from a region publishes the repository result in a separate state and, on success,
 * refetches all data.
 */
package ch.quadevel.android.ui.screens.warnings

import androidx.lifecycle.viewModelScope

import ch.quadevel.android.models.WarnPolygonModel
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.MapUtils
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WarningsViewModel(
    val restRepository: RestRepository,
    tileStreamProvider: MyTileStreamProvider,
    preferencesHelper: PreferencesHelper
) : MapViewModel(tileStreamProvider, preferencesHelper) {

    /**
     * Makes initMap apply polygons and the initial selection only on its first call, so later
     * calls cannot reset a selection the user has since changed.
     */
    private var alreadyInitialized = false
    /**
     * Starts as Loading because init begins a fetch right away.
     */
    private val _data = MutableStateFlow<Resource<WarningsDataViewModel>>(Resource.Loading())
    val data: StateFlow<Resource<WarningsDataViewModel>> = _data

    private val _fetchTimestamp = MutableStateFlow<Long?>(null)
    val fetchTimestamp: StateFlow<Long?> = _fetchTimestamp

    private val _selectedRegion = MutableStateFlow<WarnPolygonModel?>(null)
    val selectedRegion: StateFlow<WarnPolygonModel?> = _selectedRegion
    private var polygons: List<WarnPolygonModel> = emptyList()
    /**
     * Starts as Nothing, so no subscription result exists until the first subscribe or unsubscribe
     * call finishes.
     */
    private val _subscriptionLoadingState = MutableStateFlow<Resource<*>>(Resource.Nothing<Unit>())
    val subscriptionLoadingState: StateFlow<Resource<*>> = _subscriptionLoadingState

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Both requests run one after the other in the same coroutine. The data becomes
            // Success only when both succeed; otherwise one Error without the underlying cause
            // replaces it, and the timestamp keeps its previous value.
            val warningResource = restRepository.loadCurrentWarnings()
            val regionResource = restRepository.getSubscribedUserRegions()
            if (warningResource is Resource.Success && regionResource is Resource.Success) {
                _data.value =
                    Resource.Success(
                        WarningsDataViewModel(
                            warningResource.data, regionResource.data
                        )
                    )
                _fetchTimestamp.value = System.currentTimeMillis()
            } else {
                _data.value = Resource.Error(Exception())
            }
        }
    }

    /**
     * Replaces the polygon list used for hit-testing. With a null id, the current selection is
     * left unchanged and null is returned.
     */
    private fun setPolygons(polygons: List<WarnPolygonModel>, selectedRegionID: String? = null): WarnPolygonModel? {
        this.polygons = polygons
        return if (selectedRegionID == null) {
            null
        } else {
            // Region ids are the polygon ids prefixed with "P"; selection is cleared when none matches
            val polygon = polygons.firstOrNull { "P${it.id}" == selectedRegionID }
            setSelectedRegion(polygon)
            polygon
        }
    }

    fun initMap(polygons: List<WarnPolygonModel>, selectedRegionId: String?) {
        if (alreadyInitialized) {
            return
        }
        alreadyInitialized = true

        setPolygons(polygons, selectedRegionId)
    }

    fun onMapClick(clickPosition: LatLng) {
        // Coordinates are stored as [longitude, latitude]
        val polygonToSelect = polygons.firstOrNull { polygon ->
            MapUtils.isPointInPolygon(
                clickPosition, polygon.coordinates.map { curr -> LatLng(curr[1], curr[0]) })
        }
        // A click outside every polygon passes null, which clears the selection. Where polygons
        // overlap, the earliest one in the list wins.
        setSelectedRegion(polygonToSelect)
    }

    fun reloadData() {
        // Set here because loadData never emits Loading itself.
        _data.value = Resource.Loading()
        loadData()
    }

    fun setSelectedRegion(model: WarnPolygonModel?) {
        _selectedRegion.value = model
    }

    fun subscribeToRegion(regionId: String) {
        viewModelScope.launch {
            val regionResource = restRepository.subscribeToRegion(regionId)
            // loadData launches its own coroutine, so the subscription state below may be set
            // before the refreshed data arrives.
            if (regionResource is Resource.Success) {
                loadData()
            }
            _subscriptionLoadingState.value = regionResource
        }
    }

    fun unsubscribeToRegion(regionId: String) {
        viewModelScope.launch {
            val regionResource = restRepository.unsubscribeToRegion(regionId)
            if (regionResource is Resource.Success) {
                loadData()
            }
            // A failed result is still published, but it triggers no reload.
            _subscriptionLoadingState.value = regionResource
        }
    }
}
