/*
 * Keeps the favourites shown on the home map up to date by collecting the database flow of
 * home-screen favourites from construction on. For each list that differs from the last one, it
 * fetches weather data for every favourite in parallel, filters the results and publishes them
 * through favoriteItems. refreshJob lets a newer list cancel a fetch still in progress, and
 * loadedIds records the ids last requested.
 */
package ch.quadevel.android.ui.screens.home.favorite_map

import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.FavoriteMapItem
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeFavoriteMapViewModel(private val dbRepository: DbRepository, private val restRepository: RestRepository,
                               tileStreamProvider: MyTileStreamProvider, private val preferencesHelper: PreferencesHelper) :
        MapViewModel(tileStreamProvider, preferencesHelper) {
    private val _favoriteItems = MutableStateFlow<List<FavoriteMapItem>>(listOf())
    val favoriteItems: StateFlow<List<FavoriteMapItem>> = _favoriteItems
    private var refreshJob: Job? = null
    /**
     * Stays null until the first list arrives, so the first emission is never skipped, even an
     * empty one, because [] does not equal null.
     */
    private var loadedIds: List<String>? = null

    init {
        loadFavorites()
    }

    private fun loadFavorites() {
        viewModelScope.launch {
            dbRepository.getAllHomeScreenFavoritesFlow().collect {
                refreshFavoritesData(it)
            }
        }
    }

    private fun refreshFavoritesData(response: List<FavoriteItem>) {
        // Skipped only when the same favourites as last time are all shown; one replaced by another
        // keeps the count but reloads.
        val ids = response.map { it.id }
        // The size is compared with the published, already filtered items, so if one of three
        // favourites is outside CH, 3 differs from 2 and the same ids are fetched again on each
        // emission.
        if (response.size == _favoriteItems.value.size && ids == loadedIds) {
            return
        }
        loadedIds = ids

        // A fresh list is made on each call, so a cancelled job never shares its list with the
        // next one.
        val tempList = mutableListOf<FavoriteMapItem>()

        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val jobs = response.map { favoriteItem ->
                async {
                    restRepository.loadWeatherDataById(favoriteItem.id)
                }
            }

            // Waits for every load, so if any load throws, the exception propagates and the old
            // list stays published.
            val results = awaitAll(*jobs.toTypedArray())

            // Only Swiss locations with coordinates, temperature and name are shown on the map
            results.forEach {
                val country = it.data?.geoData?.country
                val temp = it.data?.observation?.fullTemperature
                // If the conversion throws, the coordinate becomes null and that result is dropped
                // below rather than failing the whole refresh.
                val lat = try {
                    it.data?.geoData?.lat?.toDouble()
                } catch (e: Exception) {
                    null
                }
                val lon = try {
                    it.data?.geoData?.lon?.toDouble()
                } catch (e: Exception) {
                    null
                }
                val name = it.data?.geoData?.name
                // For example, lat "46.9", lon "7.4", a temperature, a name and country "CH" give
                // one item; a missing name drops it even though the name is not passed on
                // separately.
                if (lat != null && lon != null && temp != null && name != null && country == "CH") {
                    tempList.add(FavoriteMapItem(LatLng(lat, lon), it.data))
                }
            }

            // The whole filtered list replaces the previous value in one assignment, so collectors
            // see the new set at once.
            _favoriteItems.value = tempList
        }
    }
}
