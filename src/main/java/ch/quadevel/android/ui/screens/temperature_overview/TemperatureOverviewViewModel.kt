package ch.quadevel.android.ui.screens.temperature_overview

import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.apiResponses.TemperatureOverviewMarker
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.map.MapViewModel
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TemperatureOverviewViewModel @Inject constructor(private val dbRepository: DbRepository, private val restRepository: RestRepository, tileStreamProvider: MyTileStreamProvider, preferencesHelper: PreferencesHelper) : MapViewModel(tileStreamProvider, preferencesHelper) {

  /**
   * Null until the first refresh finishes and again after reloadData; an empty list means
   * favorites loaded but none had forecast dates.
   */
  private val _availableDates = MutableStateFlow<List<Long>?>(null)
  val availableDates: StateFlow<List<Long>?> = _availableDates

  /**
   * Plain Int, set only by setSelectedDate and reset to 0 by reloadData; a favorites refresh
   * leaves it unchanged.
   */
  private val _selectedDate = MutableStateFlow(0)
  val selectedDate: StateFlow<Int> = _selectedDate

  /**
   * Starts as Loading so observers see a loading state before the first favorites emission is
   * processed.
   */
  private val _loadingState = MutableStateFlow<Resource<Unit>>(Resource.Loading())
  val loadingState: StateFlow<Resource<Unit>> = _loadingState

  private val _markerInfo = MutableStateFlow<List<TemperatureOverviewMarker>>(emptyList())
  val markerInfo: StateFlow<List<TemperatureOverviewMarker>> = _markerInfo

  /**
   * Holds the running refresh so the next call to refreshFavoritesData can cancel it.
   */
  private var refreshJob: Job? = null

  init {
    loadFavorites()
  }

  private fun loadFavorites() {
    viewModelScope.launch {
      // Every emission of the favorites list starts its own refresh, and earlier refreshes are
      // cancelled.
      dbRepository.getAllFavoritesFlow().collect { fav -> refreshFavoritesData(fav) }
    }
  }

  private fun refreshFavoritesData(favs: List<FavoriteItem>) {
    // Cancelling first keeps an older, slower refresh from overwriting state written by a newer
    // one.
    refreshJob?.cancel()
    refreshJob = viewModelScope.launch {
      // All favorite requests run concurrently; awaitAll returns results in the same order as
      // favs.
      val temps = favs.map { fav ->
        async { restRepository.loadWeatherDataById(fav.id) }
      }.awaitAll()

      // Each forecast adds the earliest start of its 3-hour slots in epoch milliseconds, so slots
      // at 10:00 and 13:00 add only 10:00; equal values across favorites collapse into one after
      // distinct.
      val dates = temps.mapNotNull { weather ->
        weather.data?.forecasts?.mapNotNull { forecast ->
          forecast.forecast3h?.map { it.date.toEpochSecond() * 1000 }?.minOrNull()
        }
      }.flatten().filterNotNull().distinct().sorted()
      _availableDates.value = dates

      // Error only when there are no results or every request failed
      _loadingState.value = if (temps.all { t -> t is Resource.Error }) {
        Resource.Error(Exception())
      } else {
        Resource.Success(Unit)
      }

      // A favorite becomes a marker only when its data, name, geoname, temperature and both
      // coordinates are present; otherwise it is dropped.
      _markerInfo.value = temps.mapNotNull { weather ->
        val temperature = weather?.data?.observation?.fullTemperature
        val lat = try { weather?.data?.geoData?.lat?.toDouble() } catch (e: Exception) { null }
        val lon = try { weather?.data?.geoData?.lon?.toDouble() } catch (e: Exception) { null }
        val name = weather?.data?.geoData?.name
        val geoName = weather?.data?.geoData?.geoname
        return@mapNotNull if (weather?.data != null && lat != null && lon != null && temperature != null && name != null && geoName != null) {
          TemperatureOverviewMarker(name, LatLng(lat, lon), weather.data, geoName)
        } else {
          null
        }
      }
    }
  }

  /**
   * Resets the visible state, then reads favorites once and reuses refreshFavoritesData, which
   * cancels any refresh started by the favorites flow.
   */
  fun reloadData() {
    _loadingState.value = Resource.Loading()
    _selectedDate.value = 0
    _availableDates.value = null
    viewModelScope.launch {
      val favs = dbRepository.getAllFavorites()
      refreshFavoritesData(favs)
    }
  }

  fun setSelectedDate(date: Int) {
    _selectedDate.value = date
  }
}
