/*
 * Fetches weather for the device's last known position and for every saved favorite, exposes the
 * combined list as a flow, and writes the chosen favorite's details into widget settings.
 * loadWeatherData fills favorites; loadInitialData looks up the chosen favorite's weather in that
 * list, so if it runs before the list is loaded, no daily images are saved. Each settings write
 * replaces the whole preferences value with a copy holding one changed key, and save persists them
 * once at the end.
 */
package ch.quadevel.android.ui.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.LandiWetterApplication
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.WidgetHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.WidgetSettings

class WidgetConfigurationViewModel(
    private val restRepository: RestRepository,
    private val dbRepository: DbRepository,
    context: Context
    ): AndroidViewModel(context as LandiWetterApplication) {
    /**
     * Stays null until loadWeatherData completes, which keeps "not loaded yet" apart from an empty
     * list.
     */
    private val _favorites = MutableStateFlow<List<FavoriteItem>?>(null)
    val favorites: StateFlow<List<FavoriteItem>?> = _favorites

    private fun <T> updatePreferences(
        currentPreferences: WidgetSettings,
        key: Preferences.Key<T>,
        value: T
    ) {
        // Throws IllegalArgumentException when the settings hold no preferences, which ends the
        // coroutine before anything is saved.
        requireNotNull(currentPreferences.preferences.value).let {
            // Copies into a mutable instance, sets the one key, converts back and assigns the
            // result, so keys written earlier are kept.
            currentPreferences.preferences.value = it.toMutablePreferences().apply {
                this[key] = value
            }.toPreferences()
        }
    }

    fun loadInitialData(state: WidgetSettings,
                        name: String,
                        id: String,
                        symbol: String?,
                        currentTemperature: String?,
                        currentTemperatureDescription: String?,
                        withImageInSettings: Boolean)
    {
        viewModelScope.launch {
            //get the current weather data
            val currentWeatherData = _favorites.value?.let {
                // Matches by id; a null list, no match or missing weather data all give a null
                // result, so the image list below ends up empty.
                it.firstOrNull { favorite -> favorite.id == id }
            }?.weatherData?.value?.data

            //save the images
            val imageNames = currentWeatherData?.let {
                it.dailyWeatherData?.map {
                    val currentContext = getApplication<LandiWetterApplication>().applicationContext
                    // Saves one image per daily entry; the returned names are stored as a set, so
                    // duplicate names collapse into one.
                    WidgetHelper.saveWeatherDataToImage(currentContext, it, id)
                }
            } ?: listOf()

            //set the daily images in the current preferences
            updatePreferences(
                state, AppWidgetSmall.imageNames,
                imageNames.toSet()
            )

            //set the favorites id in the current preferences
            updatePreferences(
                state, AppWidgetSmall.favoriteIdKey, id
            )

            //set the favorites name in the current preferences
            updatePreferences(
                state, AppWidgetSmall.favoriteNameKey, name
            )

            //set the current symbol in the current preferences
            symbol?.let {
                // A null optional value skips its write, which leaves any earlier value for that
                // key in place.
                updatePreferences(
                    state, AppWidgetSmall.favoriteSymbolKey, it
                )
            }

            //set the current temperature in the current preferences
            currentTemperature?.let {
                updatePreferences(
                    state, AppWidgetSmall.currentTemperatureKey, it
                )
            }

            //set the current temperature description in the current preferences
            currentTemperatureDescription?.let {
                updatePreferences(
                    state, AppWidgetSmall.currentTemperatureDescription, it
                )
            }

            //persist the changes
            state.save()
        }
    }

    fun loadWeatherData(locationsClient: LocationsClient) {
        viewModelScope.launch {
            /////
            ////Weather data from current location
            ////
            val fromGpsFavorites = mutableListOf<FavoriteItem>()
            // A null position means no GPS entry, so the list holds only the stored favorites.
            val positionResult = locationsClient.getLastPosition()
            positionResult?.let {
                val gpsWeatherData = restRepository.loadWeatherDataByLocation(
                    it.latitude, it.longitude, it.altitude
                )
                //set the gps weather data
                val geoName = gpsWeatherData.data?.geoData?.geoname
                val name = gpsWeatherData.data?.geoData?.name
                // The GPS entry is added only when both geoname and name are present; it is marked
                // as coming from GPS so it can be told apart from stored favorites.
                if(geoName != null && name != null) {
                    val favoriteItem = FavoriteItem(geoName, name, true)
                    favoriteItem.weatherData.value = gpsWeatherData
                    favoriteItem.fromGps = true
                    fromGpsFavorites.add(favoriteItem)
                }
            }

            ////
            //get the locations from the db
            ////
            val dbfavorites = dbRepository.getAllFavorites()
            // Each request runs concurrently in viewModelScope and stores its result on its
            // favorite as it arrives. If any request fails, awaitAll throws and favorites is not
            // updated. The GPS entry, if any, comes first in the final list.
            val deferredlist = dbfavorites.map { currentFavorite ->
                async {
                    val dbWeatherData = restRepository.loadWeatherDataById(currentFavorite.id)
                    currentFavorite.weatherData.value = dbWeatherData
                    dbWeatherData
                }
            }
            //and wait for all tasks to complete
            deferredlist.awaitAll()

            //update the flow values
            _favorites.value = fromGpsFavorites + dbfavorites
        }
    }
}
