/*
 * Keeps the pollen screen's state as read-only StateFlows backed by private mutable flows: the
 * selected date, the loaded pollen data, whether info is shown and the selected pollen filter.
 * Loading starts in init and writes the repository's Resource into the data flow from
 * viewModelScope. reloadData resets the data and the date before loading again.
 */
package ch.quadevel.android.ui.screens.pollen

import ch.quadevel.android.models.apiResponses.PollenResultDataItem
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PollenViewModel @Inject constructor(
    private val restRepository: RestRepository,
    tileStreamProvider: MyTileStreamProvider,
    private val preferencesHelper: PreferencesHelper
) : MapViewModel(tileStreamProvider, preferencesHelper) {

    private val _selectedDate = MutableStateFlow(0)
    val selectedDate = _selectedDate as StateFlow<Int>
    /**
     * Starts as Loading, so collectors see a loading state until the first repository call
     * returns.
     */
    private val _pollenData = MutableStateFlow<Resource<*>>(Resource.Loading<Any>())
    val pollenData = _pollenData as StateFlow<Resource<*>>
    private val _showInfo = MutableStateFlow(false)
    val showInfo = _showInfo as StateFlow<Boolean>
    private val _selectedFilter = MutableStateFlow<PollenResultDataItem?>(null)
    val selectedFilter = _selectedFilter as StateFlow<PollenResultDataItem?>

    init {
        loadData()
    }

    private fun loadData() {
        // Launched in viewModelScope, so a pending request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            _pollenData.value = restRepository.loadPollenData()
        }
    }

    fun infoButtonClicked() {
        _showInfo.value = !_showInfo.value
    }

    /**
     * Loading and date 0 are set first, so while the new request runs the UI shows loading and the
     * first date.
     */
    fun reloadData() {
        _pollenData.value = Resource.Loading<Any>()
        _selectedDate.value = 0
        loadData()
    }

    fun setSelectedDate(date: Int) {
        _selectedDate.value = date
    }

    /**
     * Toggles by type: choosing an item whose type matches the current filter clears it, so
     * picking the same type twice leaves null. Any other item replaces the filter.
     */
    fun setSelectedPollenFilter(pollenResultDataItem: PollenResultDataItem) {
        val value = selectedFilter.value
        if (value != null && value.type == pollenResultDataItem.type) {
            _selectedFilter.value = null
        } else {
            this._selectedFilter.value = pollenResultDataItem
        }
    }
}
