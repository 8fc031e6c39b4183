/*
 * Fetches the user's subscribed regions and the current warnings from the repository, and
 * publishes them as a StateFlow of (name, regionId) pairs wrapped in Resource. The Loading state
 * also works as a gate. loadSubscribedRegions only fetches while the flow holds Loading, so once
 * the flow settles on Success or Error, a later load does nothing until reloadData resets it.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AlarmOverviewViewModel(
    private val restRepository: RestRepository
) : ViewModel() {

    private val _subscribedUserRegions =
        MutableStateFlow<Resource<List<Pair<String, String>>>>(Resource.Loading())
    val subscribedUserRegions: StateFlow<Resource<List<Pair<String, String>>>> = _subscribedUserRegions

    fun loadSubscribedRegions() {
        // Only the Loading state lets a fetch start; after Success or Error this returns at once.
        if (subscribedUserRegions.value !is Resource.Loading) return
        viewModelScope.launch {
            val subscribedRegions = restRepository.getSubscribedUserRegions()
            // The two requests run one after the other in the same coroutine, and either one
            // failing turns the whole result into Error.
            val currentWarnings = restRepository.loadCurrentWarnings()
            if (subscribedRegions is Resource.Success && currentWarnings is Resource.Success) {
                // Every subscribed region as (name, regionId); the name comes from its current
                // warning entry, and a region without one is titled with its id
                _subscribedUserRegions.value = Resource.Success(
                    subscribedRegions.data?.map { subscribedUserWarning ->
                        currentWarnings.data?.find { it.regionId == subscribedUserWarning.regioId }
                            ?.let { warning ->
                                Pair(warning.name, warning.regionId)
                            } ?: Pair(subscribedUserWarning.regioId, subscribedUserWarning.regioId)
                    } ?: emptyList()
                )
            } else {
                _subscribedUserRegions.value = Resource.Error(Exception())
            }
        }
    }

    fun reloadData() {
        // Without this reset the gate in loadSubscribedRegions would skip the reload.
        _subscribedUserRegions.value = Resource.Loading()
        loadSubscribedRegions()
    }
}
