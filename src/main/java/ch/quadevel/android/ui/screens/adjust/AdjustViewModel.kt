/*
 * Keeps an editable copy of one category's adjust items, plus a parallel list of their enabled
 * flags, both loaded from DbRepository by setUp. The UI reorders both lists together through
 * onMove and toggles flags through setChecked. saveItems then copies the flags onto the items and
 * stores the whole list. The two lists must stay index-aligned, so setUp has to finish before any
 * move, toggle or save.
 */
package ch.quadevel.android.ui.screens.adjust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.ui.screens.favorites.move
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdjustViewModel(private val dbRepository: DbRepository) : ViewModel() {
    private val _adjustItems: MutableStateFlow<List<AdjustItem>> = MutableStateFlow(emptyList())
    val adjustItems: StateFlow<List<AdjustItem>> = _adjustItems

    private val _checkedStates: MutableStateFlow<List<Boolean>> = MutableStateFlow(emptyList())
    val checkedStates: StateFlow<List<Boolean>> = _checkedStates

    fun onMove(fromIndex: Int, toIndex: Int) {
        // Both lists are copied, moved with the same indices and reassigned, which keeps the flag
        // at position i paired with the item at position i.
        val updatedCheckedStates = _checkedStates.value.toMutableList().apply {
            move(fromIndex, toIndex)
        }
        _checkedStates.value = updatedCheckedStates

        val updatedItems = _adjustItems.value.toMutableList().apply {
            move(fromIndex, toIndex)
        }
        _adjustItems.value = updatedItems
    }

    fun saveItems() {
        // Read the current values once instead of collecting the flows
        val favorites = _adjustItems.value
        val checkedStates = _checkedStates.value

        if (favorites.isEmpty()) return

        // This changes the AdjustItem objects already held by adjustItems, and it happens before
        // the database write is launched.
        favorites.forEachIndexed { i, item ->
            item.enabled = checkedStates[i]
        }

        viewModelScope.launch {
            dbRepository.setAdjustItems(favorites)
        }
    }

    fun setChecked(index: Int, value: Boolean) {
        _checkedStates.value = _checkedStates.value.toMutableList().apply {
            this[index] = value
        }
    }

    fun setUp(category: AdjustItemCategory) {
        viewModelScope.launch {
            val adjustItems = dbRepository.getAdjustItems(category)

            // Update modifiable states
            _checkedStates.value = adjustItems.map { it.enabled }
            _adjustItems.value = adjustItems
        }
    }
}
