/*
 * Holds the state for one ski area screen. It starts as Loading, and after loadSkiAreaData it
 * becomes Success or Error. The data comes from the weather data of a location, filtered to one
 * nearby winter sport entry.
 */
package ch.quadevel.android.ui.screens.wintersports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.LocationWinterSport
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WinterSportsViewModel(private val restRepository: RestRepository): ViewModel() {

    private val _skiAreaResource = MutableStateFlow<Resource<LocationWinterSport>> (Resource.Loading())
    val skiAreaResource: StateFlow<Resource<LocationWinterSport>> = _skiAreaResource

    /**
     * Each call starts a new coroutine, so with overlapping calls the last one to finish sets the
     * state.
     */
    fun loadSkiAreaData(locationId: String, skiAreaId: String) {
        viewModelScope.launch {
            val result = restRepository.loadWeatherDataById(locationId)
            // Picks the first nearby winter sport whose id equals skiAreaId; any null link in the
            // chain gives null.
            val skiArea = (result.data as WeatherData?)?.nearby?.wintersports?.firstOrNull { item -> item.id == skiAreaId }

            // Success needs both a successful repository result and a matching id; otherwise an
            // empty Exception is posted, dropping the repository's own error.
            if(result is Resource.Success && skiArea != null) {
                _skiAreaResource.value = Resource.Success(skiArea)
            } else {
                _skiAreaResource.value = Resource.Error(Exception())
            }
        }
    }
}
