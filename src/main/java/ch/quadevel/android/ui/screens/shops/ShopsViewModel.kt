/*
 * Holds the shop list for a map screen, the selected shop and a search filter over that list, each
 * exposed as a read-only StateFlow. loadShops fetches shops in viewModelScope and then reruns the
 * filter. updateSearchTextState reruns the filter on every text change. So searchedLocations is
 * recomputed from the current shops and text after either one changes.
 */
package ch.quadevel.android.ui.screens.shops

import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShopsViewModel(
    private val restRepository: RestRepository,
    tileStreamProvider: MyTileStreamProvider,
    preferencesHelper: PreferencesHelper
) : MapViewModel(tileStreamProvider, preferencesHelper) {

    private val _selectedLocation = MutableStateFlow<ShopItem?>(null)
    val selectedLocation: StateFlow<ShopItem?> = _selectedLocation

    private val _searchedLocations = MutableStateFlow(listOf<ShopItem>())
    val searchedLocations: StateFlow<List<ShopItem>> = _searchedLocations

    private val _searchTextState = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState

    private val _shops = MutableStateFlow(listOf<ShopItem>())
    val shops: StateFlow<List<ShopItem>> = _shops

    private fun filterShops() {
        with(_searchTextState.value) {
            // Texts of two characters or fewer clear the results, so "ab" yields an empty list
            // even if a name contains it.
            if (this.length <= 2) {
                _searchedLocations.value = listOf()
                return
            }

            // A shop matches if its name contains the text, ignoring case, or if its zip as a
            // string equals the text exactly; text "800" matches a name containing "800" but not
            // zip 8001.
            _searchedLocations.value = _shops.value.filter {
                (it.name?.contains(this, ignoreCase = true) == true)
                        || it.zip.toString() == this
            }
        }
    }

    fun loadShops(initialShopId: Int?) {
        viewModelScope.launch {
            // Any response other than Success is ignored, which leaves the earlier shops and
            // selection unchanged.
            when (val loadShopsResponse = restRepository.loadShops()) {
                is Resource.Success -> {
                    _shops.value = loadShopsResponse.data ?: listOf()

                    // A null id keeps the current selection, while an id with no matching shop
                    // sets the selection to null.
                    if (initialShopId != null) {
                        _selectedLocation.value =
                            shops.value.firstOrNull { shopItem -> shopItem.id == initialShopId }
                    }
                    // Refiltering here applies text typed before the load finished to the newly
                    // loaded list.
                    filterShops()
                }
                else -> {}
            }
        }
    }

    fun setSelectedLocation(shopItem: ShopItem?) {
        _selectedLocation.value = shopItem
    }

    fun updateSearchTextState(newValue: String) {
        _searchTextState.value = newValue
        filterShops()
    }
}
