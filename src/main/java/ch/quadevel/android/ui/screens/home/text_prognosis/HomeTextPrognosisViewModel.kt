package ch.quadevel.android.ui.screens.home.text_prognosis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.defaultTextPrognosisAdjustItems
import ch.quadevel.android.repository.DbRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Provides visible home text prognosis section items from adjust settings.
 */
@HiltViewModel
class HomeTextPrognosisViewModel @Inject constructor(
    private val dbRepository: DbRepository
) : ViewModel() {
    private val _shownItems = MutableStateFlow<List<AdjustItem>>(emptyList())
    val shownItems: StateFlow<List<AdjustItem>> = _shownItems
    // immediately load shown items
    init {
        loadShownItems()
    }

    /**
     * Loads and keeps shown text prognosis items in sync with the stored adjust items,
     * falling back to the defaults when none are stored.
     */
    private fun loadShownItems() {
        // Collection runs until the view model is cleared, so every later database change replaces
        // the list.
        viewModelScope.launch {
            dbRepository.getAdjustItemsFlow(AdjustItemCategory.TEXT_PROGNOSIS).collect {
                // Defaults apply only when nothing is stored; a stored list with every item
                // disabled is not empty, so it shows no sections.
                _shownItems.value = it.ifEmpty { defaultTextPrognosisAdjustItems }
            }
        }
    }
}
