/*
 * Holds the webcam list, the selected webcam and the search state for the webcams map, on top of
 * the shared map view model. Creating it starts a fetch. Each fetch publishes Loading, awaits the
 * repository, picks the initial webcam named in the route, publishes the result and re-runs the
 * search filter. Changing the search text re-filters the list already loaded, without fetching.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ch.quadevel.android.models.apiResponses.WebcamItem
import ch.quadevel.android.repository.GetWebcams
import ch.quadevel.android.repository.GetWebcamsResult
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebcamsViewModel(
    tileStreamProvider: MyTileStreamProvider,
    preferencesHelper: PreferencesHelper,
    private val getWebcams: GetWebcams,
    private val savedStateHandle: SavedStateHandle
) : MapViewModel(
    tileStreamProvider,
    preferencesHelper
) {
    /**
     * Route arguments decoded from the saved state; only initialWebcamId is read here.
     */
    private val args: Route.WebcamsScreen = savedStateHandle.toRoute()

    private val _selectedWebcam = MutableStateFlow<WebcamItem?>(null)
    val selectedWebcam: StateFlow<WebcamItem?> = _selectedWebcam

    private val _webcamItems = MutableStateFlow<GetWebcamsResult>(GetWebcamsResult.Loading)
    val webcamItems: StateFlow<GetWebcamsResult> = _webcamItems
    private val _searchTextState = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState
    private val _searchedWebcams = MutableStateFlow<List<WebcamItem>>(emptyList())
    val searchedWebcams: StateFlow<List<WebcamItem>> = _searchedWebcams

    init {
        fetchWebCams()
    }

    private fun filterWebcams() {
        val query = _searchTextState.value
        // Needs at least three characters, so "ab" clears the results while "zur" keeps every
        // webcam whose name contains it in any case. Webcams with a null name never match.
        if (query.length > 2) {
            _searchedWebcams.value = _webcamItems.value.items.filter { it.name?.contains(query, ignoreCase = true) == true }
        } else {
            _searchedWebcams.value = emptyList()
        }
    }

    fun fetchWebCams() {
        viewModelScope.launch {
            _webcamItems.value = GetWebcamsResult.Loading
            val result = getWebcams()
            // Runs on every fetch, not only the first, so a refetch resets the selection to the
            // route's webcam. An id missing from the result sets the selection to null.
            args.initialWebcamId?.let { id ->
                _selectedWebcam.value = result.items.firstOrNull { it.id == id }
            }
            _webcamItems.value = result
            // Applies the current query to the new list, so search results do not keep items from
            // an earlier fetch.
            filterWebcams()
        }
    }

    fun setSelectedWebcam(webcam: WebcamItem?) {
        _selectedWebcam.value = webcam
    }

    fun updateSearchTextState(newValue: String) {
        _searchTextState.value = newValue
        filterWebcams()
    }
}
