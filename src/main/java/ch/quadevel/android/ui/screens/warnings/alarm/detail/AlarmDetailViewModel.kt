/*
 * Loads one region's subscribed warning levels and all warning types into a single screen state,
 * and sends level changes to the repository. Callers observe data, which starts as Loading, and
 * updateState, which starts as Nothing and holds the result of the latest change. After a change,
 * loadData runs again so the levels shown come from the server.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AlarmDetailViewModel(private val restRepository: RestRepository) : ViewModel() {
    private val _data = MutableStateFlow<Resource<AlarmDetailScreenModel>>(Resource.Loading())
    val data: StateFlow<Resource<AlarmDetailScreenModel>> = _data

    private val _updateState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val updateState: StateFlow<Resource<Unit>> = _updateState


    fun loadData(regionId: String) {
        viewModelScope.launch {
            val subscribedRegions = restRepository.getSubscribedUserRegions()
            val warningTypes = restRepository.getWarningsTypes()

            // Both requests must succeed; if either one fails, the whole screen state becomes an
            // Error with no cause attached.
            if(subscribedRegions is Resource.Success && warningTypes is Resource.Success) {
                // When no subscribed region matches regionId, the levels are null but the model is
                // still a Success.
                val subscribedWarningLevels = subscribedRegions.data?.firstOrNull { it.regioId == regionId }?.levels
                val generalWarningTypes = warningTypes.data
                _data.value = Resource.Success(AlarmDetailScreenModel(subscribedWarningLevels, generalWarningTypes))
            } else {
                _data.value = Resource.Error(Exception())
            }
        }
    }

    fun updateMainLevel(regionId: String?, newMainLevel: Int) {
        viewModelScope.launch {
            val result = restRepository.updateMainLevel(newMainLevel)
            // A null regionId or a failed update skips the reload, but the result is published
            // either way.
            if(regionId != null && result is Resource.Success) {
                loadData(regionId)
            }
            // loadData only launches its own coroutine, so updateState can change before the
            // reloaded data arrives.
            _updateState.value = result
        }
    }

    fun updateWarnLevel(newWarnLevel: Int, type: Int, allLevels: List<UserSubscribedWarningLevel>, regionId: String) {
        viewModelScope.launch {
            // The caller's list is changed in place before the request. The levels are reloaded
            // whatever the result, so after a failure the server's levels show again.
            allLevels.forEach {
                if (it.type_id == type) {
                    it.level = newWarnLevel
                }
            }
            val result = restRepository.updateWarnLevel(regionId, allLevels)
            loadData(regionId)
            _updateState.value = result

        }

    }
}
