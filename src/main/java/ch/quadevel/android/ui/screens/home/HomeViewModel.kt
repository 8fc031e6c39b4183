/*
 * Holds the home screen's state as StateFlows and fills them from RestRepository, DbRepository and
 * a LocationsClient. On creation, if the remote "service_notice" flag marks the service as
 * available, it loads radar and text prognosis in parallel and starts collecting favorites and
 * home card items from the database. Each favorites emission triggers one weather request per
 * favorite. loadLocations feeds locationState from the last known position and then from a stream
 * of updates, while loadRemoteConfig can re-read the flag later and start the loaders if the
 * service turns available. Search text and search results are kept in step so that responses for
 * outdated text are dropped.
 */
package ch.quadevel.android.ui.screens.home

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.apiResponses.LocationSearchResult
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.LanguageHelper
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeViewModel(
    private val restRepository: RestRepository,
    val preferencesHelper: PreferencesHelper,
    private val dbRepository: DbRepository
) : ViewModel() {
    private val _textPrognosisState = MutableStateFlow<Resource<List<TextPrognosisResponse>>>(Resource.Loading())
    val textPrognosisState: StateFlow<Resource<List<TextPrognosisResponse>>> = _textPrognosisState
    private val _radarDataModel = MutableStateFlow<Resource<List<RadarDataModel>>>(Resource.Loading())
    val radarDataModel: StateFlow<Resource<List<RadarDataModel>>> = _radarDataModel
    /**
     * Starts from the stored preference; setSelectedLayerType writes both this flow and the
     * preference.
     */
    private val _selectedRadarLayer = MutableStateFlow<RadarTypeLayer>(preferencesHelper.selectedLayerType)
    val selectedRadarLayer: StateFlow<RadarTypeLayer> = _selectedRadarLayer
    private val _weatherTVUrl = MutableStateFlow<String?>(null)
    val weatherTVUrl: StateFlow<String?> = _weatherTVUrl
    private val _searchTextState = MutableStateFlow(TextFieldValue("", TextRange(0, 0)))
    val searchTextState: StateFlow<TextFieldValue> = _searchTextState
    /**
     * Nothing means no search for text of up to two characters; Loading is set by
     * updateSearchTextState, and a result by loadSearchResults.
     */
    private val _searchResultState = MutableStateFlow<Resource<List<LocationSearchResult>>>(Resource.Nothing())
    val searchResultState: StateFlow<Resource<List<LocationSearchResult>>> = _searchResultState
    private val _favoriteLocations = MutableStateFlow<List<FavoriteItem>?>(null)
    val favoriteLocations: StateFlow<List<FavoriteItem>?> = _favoriteLocations
    /**
     * One entry per favorite, in the same order as favoriteLocations, including favorites that are
     * not home screen items.
     */
    private val _additionalWeatherHeaderData = MutableStateFlow<List<Resource<WeatherData>>?>(null)
    val additionalWeatherHeaderData: StateFlow<List<Resource<WeatherData>>?> = _additionalWeatherHeaderData
    private val _homeScreenFavoriteLocations = MutableStateFlow<List<FavoriteItem>?>(null)
    val homeScreenFavoriteLocations: StateFlow<List<FavoriteItem>?> = _homeScreenFavoriteLocations
    private val _showHomeContent = MutableStateFlow(false)
    val showHomeContent: StateFlow<Boolean> = _showHomeContent
    val locationState = MutableStateFlow<Resource<WeatherData>>(Resource.Loading())
    // The one collector of location updates; a new loadLocations replaces it.
    private var locationUpdatesJob: Job? = null
    private val _homeCardItems = MutableStateFlow<List<AdjustItem>>(listOf())
    val homeCardItems: StateFlow<List<AdjustItem>> = _homeCardItems
    /**
     * Read from the currently active remote config during construction; init below runs after
     * these initializers, so its loaders already see this flag.
     */
    private val _serviceAvailable = MutableStateFlow(JSONObject(FirebaseRemoteConfig.getInstance().getString("service_notice")).getBoolean("status"))
    val serviceAvailable: StateFlow<Boolean> = _serviceAvailable
    private val _serviceMessage = MutableStateFlow(JSONObject(FirebaseRemoteConfig.getInstance().getString("service_notice")).run {
        // Only "de" selects the German message; any other language gets the French one.
        if (LanguageHelper.currentLanguage == "de") getString("message_de")
        else getString("message_fr")
    })
    val serviceMessage: StateFlow<String> = _serviceMessage

    init {
        loadData()
        loadFavoritesFlow()
        loadHomeItemsFlow()
    }

    private fun loadData() {
        // When the service is off, nothing is started here; loadRemoteConfig calls this again once
        // the flag turns true.
        if (!_serviceAvailable.value) return
        viewModelScope.launch {
            val radarJob = async { loadRadarData() }
            val textPrognosisJob = async { loadTextPrognosis() }
            // Home content is shown only after both loads have written their state.
            awaitAll(radarJob, textPrognosisJob)
            _showHomeContent.value = true
        }
    }

    private fun loadFavoritesFlow() {
        if (!_serviceAvailable.value) return
        viewModelScope.launch {
            // The collection lasts as long as the database flow keeps emitting, and every emission
            // refetches weather for the whole list.
            dbRepository.getAllFavoritesFlow().collect { refreshFavoritesData(it) }
        }
    }

    private fun loadHomeItemsFlow() {
        if (!_serviceAvailable.value) return
        viewModelScope.launch {
            dbRepository.getAdjustItemsFlow(AdjustItemCategory.HOME).collect { cardItems ->
                _homeCardItems.value = cardItems
            }
        }
    }

    private suspend fun loadRadarData() {
        val selectedLayer = selectedRadarLayer.value
        // The second argument is true only for the Rain layer.
        _radarDataModel.value = restRepository.loadRadarData(
            selectedLayer,
            selectedLayer == RadarTypeLayer.Rain
        )
    }

    private suspend fun loadTextPrognosis() {
        _textPrognosisState.value = restRepository.getTextPrognosis()
        _weatherTVUrl.value = preferencesHelper.weatherTVUrl()
    }

    /**
     * Without an argument it reuses the last published list, so it can refresh the existing
     * favorites; it returns only after every request has finished.
     */
    suspend fun refreshFavoritesData(response: List<FavoriteItem> = _favoriteLocations.value ?: emptyList()) {
        coroutineScope {
            val jobs = response.map { favoriteItem ->
                async {
                    restRepository.loadWeatherDataById(id = favoriteItem.id)
                }
            }
            // awaitAll keeps the order of the jobs, so weatherData[i] belongs to response[i];
            // favorites [A, B] give [weatherA, weatherB].
            val weatherData = awaitAll(*jobs.toTypedArray())
            // Each item's own weatherData flow is set before the lists are published.
            response.forEachIndexed { index, favoriteItem ->
                favoriteItem.weatherData.value = weatherData[index]
            }
            _favoriteLocations.value = response
            _homeScreenFavoriteLocations.value = response.filter { it.homeScreenItem }
            _additionalWeatherHeaderData.value = weatherData
        }
    }

    fun favoriteIconClicked(locationSearchResult: LocationSearchResult) {
        viewModelScope.launch {
            // Toggles the favorite: an id not yet stored is added as a home screen item, and a
            // stored one is deleted. The favorites flow then emits and refreshFavoritesData
            // updates the lists.
            dbRepository.getFavoriteById(locationSearchResult.id).let { favoriteItem ->
                if (favoriteItem == null) {
                    dbRepository.addFavorite(
                        FavoriteItem(
                            id = locationSearchResult.id,
                            name = locationSearchResult.name,
                            homeScreenItem = true
                        )
                    )
                } else {
                    dbRepository.deleteFavorite(
                        FavoriteItem(
                            id = favoriteItem.id,
                            name = favoriteItem.name,
                            homeScreenItem = favoriteItem.homeScreenItem
                        )
                    )
                }
            }
        }
    }

    fun loadLocations(locationsClient: LocationsClient) {
        viewModelScope.launch {
            // A null last position leaves locationState unchanged, and the service check happens
            // only after a position is found.
            locationsClient.getLastPosition()?.let {
                if (!_serviceAvailable.value) return@launch
                locationState.value =
                    restRepository.loadWeatherDataByLocation(it.latitude, it.longitude, it.altitude)
            }
        }
        // Cancelling first ensures that only one update collector feeds locationState.
        locationUpdatesJob?.cancel()
        locationUpdatesJob = locationsClient.getLocationUpdates().onCompletion { exception ->
            // The cause that ended the location updates is reported as an error state; a normal
            // end or the cancel above (a newer collector took over) reports nothing.
            if (exception is Exception && exception !is CancellationException) {
                locationState.value = Resource.Error(exception)
            }
        }.onEach { location ->
            viewModelScope.launch {
                // Each location launches its own request, so when responses finish out of order,
                // the last one to finish wins.
                if (!_serviceAvailable.value) return@launch
                locationState.value =
                    restRepository.loadWeatherDataByLocation(location.latitude, location.longitude, location.altitude)
            }
        }
            // The error is already in locationState above; caught here, it doesn't reach
            // viewModelScope, where it would end the app.
            .catch { }
            .launchIn(viewModelScope)
    }

    fun loadRemoteConfig(locationsClient: LocationsClient) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The listener runs only after a successful fetch; on failure every state keeps its
        // current value.
        remoteConfig.fetchAndActivate().addOnSuccessListener {
            // A malformed or incomplete notice is ignored, leaving message and flag as they were.
            try {
                remoteConfig.getString("service_notice").run {
                    val serviceAvailable = JSONObject(this).getBoolean("status")

                    val message = JSONObject(this).run {
                        if (LanguageHelper.currentLanguage == "de") getString("message_de")
                        else getString("message_fr")
                    }

                    // The message is replaced even when the status is unchanged.
                    _serviceMessage.value = message

                    // Only a change of status acts. A change to false only updates the flag, and
                    // collectors already started keep running.
                    if (serviceAvailable != _serviceAvailable.value) {
                        _serviceAvailable.value = serviceAvailable
                        if (serviceAvailable) {
                            loadData()
                            loadFavoritesFlow()
                            loadHomeItemsFlow()
                            // The last position is loaded here without a service check, since the
                            // flag has just been set to true.
                            viewModelScope.launch {
                                locationsClient.getLastPosition()?.let {
                                    locationState.value =
                                        restRepository.loadWeatherDataByLocation(it.latitude, it.longitude, it.altitude)
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The flow is set before the reload because loadRadarData reads selectedRadarLayer.value.
     */
    fun setSelectedLayerType(radarTypeLayer: RadarTypeLayer) {
        _selectedRadarLayer.value = radarTypeLayer
        preferencesHelper.selectedLayerType = radarTypeLayer
        viewModelScope.launch { loadRadarData() }
    }

    fun loadSearchResults(searchStr: String) {
        // A search needs at least three characters: "Be" clears the results, while "Ber" sends a
        // request.
        if (searchStr.length > 2) {
            viewModelScope.launch {
                val result = restRepository.searchForLocation(searchStr)
                // A response is published only if the text hasn't changed meanwhile: if the search
                // for "Ber" returns after the text became "Bern", that result is dropped.
                if (searchStr == _searchTextState.value.text) {
                    _searchResultState.value = result
                }
            }
        } else {
            _searchResultState.value = Resource.Nothing()
        }
    }

    fun updateSearchTextState(textFieldValue: TextFieldValue?) {
        // Edits that change only the cursor or selection are stored and return here, so they don't
        // reset results to Loading. A null value is stored as empty text.
        if (_searchTextState.value.text == textFieldValue?.text) {
            textFieldValue?.let { _searchTextState.value = it }
            return
        }
        // Any actual text change lands here, including a change to null.
        _searchTextState.value = textFieldValue ?: TextFieldValue(text = "", selection = TextRange(0, 0))
        // Matches the three-character threshold in loadSearchResults, which the caller must still
        // invoke to fetch results.
        if (_searchTextState.value.text.length > 2) {
            _searchResultState.value = Resource.Loading()
        } else {
            _searchResultState.value = Resource.Nothing()
        }
    }
}
