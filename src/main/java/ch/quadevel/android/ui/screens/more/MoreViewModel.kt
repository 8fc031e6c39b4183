/*
 * Holds the menu items for MoreScreen and keeps them in step with the database. The init block
 * collects the repository flow in viewModelScope, so updates keep arriving until the view model is
 * cleared, and each emission replaces the whole list.
 */
package ch.quadevel.android.ui.screens.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.db.MoreMenuItem
import ch.quadevel.android.repository.DbRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(private val dbRepository: DbRepository) : ViewModel() {
    /**
     * Empty until the first database emission arrives.
     */
    private val _moreMenuItems = MutableStateFlow<List<MoreMenuItem>>(emptyList())
    val moreMenuItems: StateFlow<List<MoreMenuItem>> = _moreMenuItems

    init {
        viewModelScope.launch {
            dbRepository.getAllMoreMenuItemsFlow()
                .collect { moreMenuItems ->
                    _moreMenuItems.value = moreMenuItems
                }
        }
    }
}
