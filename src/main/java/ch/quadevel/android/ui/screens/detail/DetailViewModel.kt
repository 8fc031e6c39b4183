/*
 * Keeps the detail screen's state in StateFlows that the UI observes: weather data, the selected
 * day with its forecast and graph info, favorite status, and the detail card list. At construction
 * it starts collecting the stored detail cards. loadData fetches the weather once. It then
 * re-applies the selected day so the forecast and graph come from the loaded data, and keeps
 * mapping the favorite row to a FavoriteState. The click handlers only write to the database and
 * never set favoriteState themselves.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.TemperatureAndPrecipInfo
import ch.quadevel.android.models.apiResponses.Forecast
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.models.getDefaultDetailAdjustItems
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DetailViewModel(
    private val restRepository: RestRepository,
    private val dbRepository: DbRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    /**
     * Starts as Loading, and loadData fetches only while the value is still Loading, so a loaded
     * result is never fetched again.
     */
    private val _weatherState = MutableStateFlow<Resource<WeatherData>>(Resource.Loading())
    val weatherState: StateFlow<Resource<WeatherData>> = _weatherState

    /**
     * Index into the forecasts list. It stays 0 until loadData applies initialDateIndex.
     */
    private val _selectedOverviewSliderItemState = MutableStateFlow(0)
    val selectedOverviewSliderItemState: StateFlow<Int> = _selectedOverviewSliderItemState

    private val _selectedForecastState = MutableStateFlow<Forecast?>(null)
    val selectedForecastState: StateFlow<Forecast?> = _selectedForecastState

    private val _favoriteState = MutableStateFlow<FavoriteState?>(null)
    val favoriteState: StateFlow<FavoriteState?> = _favoriteState

    private val _temperatureAndPrecipGraphInfo = MutableStateFlow<List<TemperatureAndPrecipInfo>?>(null)
    val temperatureAndPrecipGraphInfo: StateFlow<List<TemperatureAndPrecipInfo>?> = _temperatureAndPrecipGraphInfo

    private val _detailCardItems = MutableStateFlow<List<AdjustItem>>(emptyList())
    val detailCardItems: StateFlow<List<AdjustItem>> = _detailCardItems

    init {
        loadDetailItemsFlow()
    }

    /**
     * If no DETAIL items are stored, the defaults are shown. Once rows exist, the stored list
     * replaces them on the next emission.
     */
    private fun loadDetailItemsFlow() {
        viewModelScope.launch {
            dbRepository.getAdjustItemsFlow(AdjustItemCategory.DETAIL)
                .collect { dbItems ->
                    _detailCardItems.value =
                        if (dbItems.isEmpty()) getDefaultDetailAdjustItems() else dbItems
                }
        }

    }

    fun getPreferencesHelper(): PreferencesHelper {
        return preferencesHelper
    }

    /**
     * For an existing favorite this flips its home-screen flag; otherwise it adds a new favorite
     * with the flag set to true. A null name does nothing, even for an existing favorite.
     */
    fun bookMarkClicked(id: String, name: String?) {
        if (name == null) return
        viewModelScope.launch {
            val item = dbRepository.getFavoriteById(id)
            if (item != null) {
                dbRepository.setFavoriteHomeScreenItem(id, name, !item.homeScreenItem)
            } else {
                dbRepository.addFavorite(FavoriteItem(id, name, true))
            }
        }
    }

    /**
     * Deletes an existing favorite whatever its home-screen flag is; otherwise it adds a plain
     * favorite with the flag set to false.
     */
    fun favoriteClicked(id: String, name: String?) {
        if (name == null) return
        viewModelScope.launch {
            val item = dbRepository.getFavoriteById(id)
            if (item != null) {
                dbRepository.deleteFavorite(item)
            } else {
                dbRepository.addFavorite(FavoriteItem(id, name, false))
            }
        }
    }

    // Set by the first loadData; the screen calls loadData each time it is shown again.
    private var loadStarted = false

    fun loadData(id: String, initialDateIndex: Int) {
        // Only the first call sets the day and starts the collector, so a return to the screen
        // keeps the chosen day and adds no second collector.
        if (loadStarted) return
        loadStarted = true
        // Set before loading so the first data shown matches initialDateIndex.
        setSelectedOverviewSliderItem(initialDateIndex)
        viewModelScope.launch {
            // Load weather data from rest api
            if (weatherState.value is Resource.Loading) {
                // This suspends until the response returns, so the favorite collection below
                // starts only after the weather is set.
                _weatherState.value = restRepository.loadWeatherDataById(id)
                // The index has not changed since it was set before launch, so force is needed.
                // Without it the equality check would skip, and the forecast and graph would keep
                // the null values computed before data existed.
                setSelectedOverviewSliderItem(_selectedOverviewSliderItemState.value, true)
            }

            // load favorite state from Db
            dbRepository.getFavoriteByIdFlow(id).collect { favorite ->
                _favoriteState.value = when {
                    // A null favorite matches neither branch and becomes NO_FAVORITE.
                    favorite?.homeScreenItem == true -> FavoriteState.HOME_ITEM
                    favorite?.homeScreenItem == false -> FavoriteState.FAVORITE
                    else -> FavoriteState.NO_FAVORITE
                }
            }
        }
    }

    /**
     * If day 2 is already selected, calling with 2 changes nothing unless force is true. While no
     * data is loaded, the forecast and graph info are set to null.
     */
    fun setSelectedOverviewSliderItem(i: Int, force: Boolean = false) {
        if (i != _selectedOverviewSliderItemState.value || force) {
            _selectedOverviewSliderItemState.value = i
            _selectedForecastState.value = weatherState.value.data?.forecasts?.get(i)
            _temperatureAndPrecipGraphInfo.value =
                weatherState.value.data?.forecasts?.get(i)
                    ?.getTemperatureAndPrecipGraphInfo(weatherState.value.data?.geoData)
        }
    }
}
