/*
 * Renders the home screen from HomeViewModel's state flows: a weather header with a pageable top
 * bar, a debounced location search with suggestions, a favourites grid and a user-ordered list of
 * cards. On entry HomeScreen loads remote config and, 300 ms later, locations. It reloads remote
 * config whenever the device's location mode changes and refreshes favourites' data on every
 * ON_RESUME. Navigation goes through the passed NavController to the detail, warnings, favourites
 * and adjust routes. Cards and favourites are dealt round-robin into two or three columns
 * depending on the window size class.
 */
package ch.quadevel.android.ui.screens.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemType
import ch.quadevel.android.models.apiResponses.LocationSearchResult
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapCard
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapCard
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisCard
import ch.quadevel.android.ui.screens.home.weather_tv.HomeWeatherTVCard
import ch.quadevel.android.ui.shared.AdjustButton
import ch.quadevel.android.ui.shared.FavoriteItemTile
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.WeatherHeader
import ch.quadevel.android.ui.shared.WeatherIconTopBarScaffold
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Keyboard
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.keyboardAsState
import ch.quadevel.android.utils.rememberWindowSize
import ch.quadevel.android.utils.WindowType
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the home route. Each flow is read through collectAsState, so a new value
 * from HomeViewModel recomposes only the parts that read it. The effects keyed on true run once
 * per entry into composition, not on recomposition. Leaving the screen cancels the LaunchedEffect
 * and runs every onDispose block, which removes the click listener, the broadcast receiver and the
 * lifecycle observer.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    model: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so recompositions reuse one LocationsClient, which every loadRemoteConfig and
    // loadLocations call below receives.
    val locationsClient = remember { LocationsClient(context) }
    val locationState = model.locationState.collectAsState()
    val favoriteItems = model.favoriteLocations.collectAsState()
    val showHomeContent = model.showHomeContent.collectAsState()
    val serviceAvailable = model.serviceAvailable.collectAsState()
    val serviceMessage = model.serviceMessage.collectAsState()
    val additionalResources = model.additionalWeatherHeaderData.collectAsState()
    val scrollState = rememberScrollState()

    // loadRemoteConfig is called first, then loadLocations after a 300 ms pause. If HomeScreen
    // leaves composition during the pause, the effect is cancelled and loadLocations is not called
    // for that entry.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_home)
        model.loadRemoteConfig(locationsClient)
        delay(300)
        model.loadLocations(locationsClient)
    }
    // One click listener while HomeScreen is shown: it is removed when HomeScreen leaves, so
    // entering again doesn't add a second one.
    DisposableEffect(true) {
        // Any notification click navigates to the home route. The navigate call is launched on
        // this composition's coroutine scope rather than made directly inside the OneSignal
        // callback.
        val listener = object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                scope.launch {
                    navController.navigate(Route.HomeScreen)
                }
            }
        }
        OneSignal.Notifications.addClickListener(listener)
        onDispose { OneSignal.Notifications.removeClickListener(listener) }
    }

    // A change in location mode reloads remote config, whether GPS was switched on or off.
    GpsBroadcastReceiver {
        scope.launch {
            model.loadRemoteConfig(locationsClient)
        }
    }

    // Top bar: index 0 is the current location, higher indices the additional header locations
    var selectedIndex by remember { mutableStateOf(0) }
    // Example: with selectedIndex 2 this reads additionalResources[1]. If that list is null or has
    // fewer than two entries, getOrNull gives null and the top bar and header receive null data.
    val resource = if (selectedIndex == 0) locationState.value else {
        additionalResources.value?.getOrNull(selectedIndex - 1)
    }

    // Every top-bar argument is read null-safely from the selected resource, so a null resource
    // passes nulls to all of them.
    WeatherIconTopBarScaffold(
        scrollState,
        resource,
        resource?.data?.observation?.moonPhase,
        resource?.data?.observation?.symbol,
        resource?.data?.isNight,
        {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The current location first, then the favourites' weather; the shown page picks the
            // top bar's resource, and its days and the header open its Detail.
            val geoname = resource?.data?.geoData?.geoname
            // geoname comes from the selected page's resource, so the detail routes opened below
            // follow the page shown. A null or empty geoname makes the day slider and header
            // clicks do nothing.
            WeatherHeader(
                primaryWeatherDataState = model.locationState,
                weatherDataList = additionalResources.value?.let { listOf(locationState.value) + it },
                isCurrentLocation = true,
                selectedLocationIndex = selectedIndex,
                onLocationPageChanged = { selectedIndex = it },
                onReload = { model.loadRemoteConfig(locationsClient) },
                onWarningIconClicked = {
                    navController.navigate(Route.WarningsScreen(resource?.data?.maxWarningsRegion)) {
                        // Pops back to HomeScreen with its state saved. Together with
                        // launchSingleTop and restoreState, repeated taps reuse one warnings entry
                        // instead of stacking copies.
                        popUpTo(Route.HomeScreen) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                onOverviewSliderItemSelected = { day ->
                    if (!geoname.isNullOrEmpty()) navController.navigate(Route.DetailScreen(geoname, day))
                },
                onClick = { if (!geoname.isNullOrEmpty()) navController.navigate(Route.DetailScreen(geoname)) }
            )
            // The message shows only while the service is unavailable and the message is non-null.
            if (!serviceAvailable.value) {
                serviceMessage.value?.let { Text(text = it) }
            }
            // The search field and suggestions always show. The favourites and cards below depend
            // on showHomeContent.
            SearchInput(model, onFocused = {})
            SearchSuggestions(model) { id ->
                navController.navigate(Route.DetailScreen(id))
            }
            if (showHomeContent.value) {
                FavoritesSection(model, navController)
                HomeContent(model, navController)
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a different owner gets the observer moved to its lifecycle. A
    // newly added observer is brought up to the current state, so ON_RESUME also fires on first
    // entry. Favourites therefore refresh on entry and on each return from another screen or app.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    scope.launch {
                        model.refreshFavoritesData()
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Renders one card per enabled item, in list order, choosing the card by item type. A card whose
 * data isn't ready renders nothing: weather TV needs a non-null URL, and text prognosis and
 * multi-map need Resource.Success. Types without a branch render nothing. All five flows are
 * collected up front, whichever cards the list holds.
 */
@Composable
private fun HomeContentCards(
    list: List<AdjustItem>,
    model: HomeViewModel,
    navController: NavController,
) {
    val radarData = model.radarDataModel.collectAsState().value
    val selectedRadarLayer = model.selectedRadarLayer.collectAsState().value
    val textPrognosis = model.textPrognosisState.collectAsState().value
    val weatherTvUrl = model.weatherTVUrl.collectAsState().value
    val favoriteItems = model.homeScreenFavoriteLocations.collectAsState().value

    list.filter { it.enabled }.forEach { item: AdjustItem ->
        when (item.type) {
            AdjustItemType.HOME_WEATHER_TV -> {
                weatherTvUrl?.let { url -> HomeWeatherTVCard(url, navController) }
            }
            AdjustItemType.HOME_WEBCAMS -> HomeWebcamsCard(navController)
            AdjustItemType.HOME_TEXT_PROGNOSIS -> if (textPrognosis is Resource.Success) {
                HomeTextPrognosisCard(textPrognosis = textPrognosis, navController)
            }
            AdjustItemType.HOME_MULTI_MAP -> if (radarData is Resource.Success) {
                HomeMultiMapCard(
                    navController = navController,
                    radarDataModel = radarData,
                    selectedLayer = selectedRadarLayer,
                    homeViewModel = model
                )
            }
            AdjustItemType.HOME_FAVORITE_MAP -> if (!favoriteItems.isNullOrEmpty()) {
                // Counts only favourites whose weather loaded successfully with country "CH".
                // Example: two favourites, one still loading and one loaded in "DE", show no
                // favourite map card.
                val containsSwissLocation = favoriteItems
                    .any {
                        it.weatherData.value is Resource.Success &&
                            (it.weatherData.value?.data?.geoData?.country) == "CH"
                    }
                if (containsSwissLocation) HomeFavoriteMapCard(navController)
            }
            else -> {}
        }
    }
}

@Composable
private fun HomeContent(model: HomeViewModel, navController: NavController) {
    // Passed on unfiltered; enabled items are filtered in HomeContentCards for compact windows,
    // and in ExpandedHomeContent otherwise.
    val homeCardItems = model.homeCardItems.collectAsState().value
    val locationState = model.locationState.collectAsState()
    val windowSize = rememberWindowSize()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Last update
        NullableText(
            text = locationState.value?.data?.observation?.lastUpdateText?.let {
                // Null lastUpdateText gives null text to NullableText.
                stringResource(R.string.home_date_updated, it)
            },
            modifier = Modifier.padding(vertical = 7.dp),
            color = colorResource(id = R.color.caption_text),
            fontSize = 14.sp
        )

        // Compact windows show one column of cards; every other window type shows two.
        if (windowSize == WindowType.Compact) {
            CompactHomeContent(homeItems = homeCardItems, homeViewModel = model, navController = navController)
        } else {
            ExpandedHomeContent(homeItems = homeCardItems, homeViewModel = model, navController = navController)
        }

        AdjustButton(onAdjustButtonClicked = {
            navController.navigate(Route.AdjustScreen(AdjustItemCategory.HOME))
        })
    }
}

@Composable
private fun CompactHomeContent(
    homeItems: List<AdjustItem>,
    homeViewModel: HomeViewModel,
    navController: NavController,
) {
    HomeContentCards(
        list = homeItems,
        model = homeViewModel,
        navController = navController,
    )
}

/**
 * Filters to enabled items before splitting, so disabled items leave no gaps. Even positions go to
 * the left column and odd positions to the right, so cards alternate across columns. Example:
 * enabled A, B, C, D, E give left A, C, E and right B, D. HomeContentCards filters again, which
 * keeps every item here since all are already enabled.
 */
@Composable
private fun ExpandedHomeContent(
    homeItems: List<AdjustItem>,
    homeViewModel: HomeViewModel,
    navController: NavController,
) {
    val items = homeItems.filter { it.enabled }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeContentCards(
                items.filterIndexed { index, _ ->
                    index.rem(2) == 0
                },
                homeViewModel,
                navController
            )
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeContentCards(
                items.filterIndexed { index, _ ->
                    index.rem(2) != 0
                },
                homeViewModel,
                navController
            )
        }
    }
}

/**
 * The section is hidden only while homeScreenFavoriteLocations is null. An empty list still fades
 * in, showing just the favourites button. tween(400, 500) fades over 400 ms after a 500 ms delay,
 * in both directions.
 */
@Composable
private fun FavoritesSection(model: HomeViewModel, navController: NavController) {
    val homeScreenItems = model.homeScreenFavoriteLocations.collectAsState()

    val windowSize = rememberWindowSize()
    val colCount = if (windowSize == WindowType.Compact) 2 else 3

    AnimatedVisibility(
        visible = homeScreenItems.value != null,
        enter = fadeIn(tween(400, 500)),
        exit = fadeOut(tween(400, 500))
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 11.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                // Each column walks the whole list and takes the items whose index modulo colCount
                // equals the column. Example with 3 columns and 7 items: column 0 gets 0, 3, 6;
                // column 1 gets 1, 4; column 2 gets 2, 5.
                repeat(colCount) { col ->
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(7.dp)) {
                        homeScreenItems.value?.forEachIndexed { index, item ->
                            if ((index % colCount) == col) {
                                FavoritesSectionWeatherItem(item, navController)
                            }
                        }
                    }
                }
            }
            FavoritesButton(navController = navController)
        }
    }
}

@Composable
private fun FavoritesButton(navController: NavController) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { navController.navigate(Route.FavoritesScreen) }
            .border(1.dp, colorResource(id = R.color.favorites_button), RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_favorite_filled),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(id = R.color.favorites_button)
        )
        Text(
            text = stringResource(id = R.string.home_to_favorites),
            color = colorResource(id = R.color.favorites_button),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Collects each favourite's own weather flow, so a tile recomposes when its own data changes.
 * While data is absent the tile gets nulls. The last argument is true only while the resource is
 * Resource.Loading.
 */
@Composable
private fun FavoritesSectionWeatherItem(
    favoriteItem: FavoriteItem,
    navController: NavController
) {
    val weatherData = favoriteItem.weatherData.collectAsState()
    val data = weatherData.value?.data

    FavoriteItemTile(
        Modifier
            .fillMaxWidth()
            .clickable {
                // A favourite with an empty id ignores taps instead of opening a detail route.
                if (favoriteItem.id.isNotEmpty()) {
                    navController.navigate(
                        Route.DetailScreen(favoriteItem.id)
                    )
                }
            },
        data?.geoData?.name,
        data?.observation?.text,
        data?.observation?.fullTemperature,
        null,
        data?.observation?.symbol,
        data?.warnings?.any { it.types.isNotEmpty() },
        data?.geoData?.utcOffset,
        data?.geoData?.country,
        data?.isNight,
        true,
        data?.observation?.moonPhase,
        weatherData.value is Resource.Loading,
    )
}

/**
 * Registers a receiver for LocationManager.MODE_CHANGED_ACTION while this composable is in
 * composition, and registers it again if the context changes. rememberUpdatedState lets the
 * receiver call the newest onGpsChanged without re-registering when the caller passes a fresh
 * lambda on each recomposition. The Boolean is whether the GPS provider is enabled at the moment
 * the broadcast is received.
 */
@Composable
fun GpsBroadcastReceiver(
    onGpsChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val currentOnGpsChangedEvent by rememberUpdatedState(onGpsChanged)

    DisposableEffect(context) {
        val intentFilter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == LocationManager.MODE_CHANGED_ACTION) {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    currentOnGpsChangedEvent(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                }
            }
        }
        context.registerReceiver(broadcastReceiver, intentFilter)
        onDispose {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}

/**
 * The field is controlled by HomeViewModel. Each edit goes to updateSearchTextState, and the field
 * shows whatever searchTextState then holds, including selection, as a TextFieldValue.
 */
@Composable
private fun SearchInput(model: HomeViewModel, onFocused: () -> Unit) {
    val searchText = model.searchTextState.collectAsState()
    val customTextSelectionColors = TextSelectionColors(
        handleColor = colorResource(id = R.color.search_selection),
        backgroundColor = colorResource(id = R.color.search_selection)
    )
    // Passed to SearchInputIcon as the state holder itself, not its current value.
    val isFocused = remember { mutableStateOf(false) }
    val isKeyboardOpen by keyboardAsState()
    val focusManager = LocalFocusManager.current

    // Runs each time the keyboard state changes. When the soft keyboard closes, for example by the
    // back gesture, focus is cleared so the field is not left focused without a keyboard.
    LaunchedEffect(isKeyboardOpen) {
        if (isKeyboardOpen == Keyboard.Closed) {
            focusManager.clearFocus()
        }
    }

    // The custom handle and highlight colours apply only to text selection inside this field.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        Box {
            TextField(
                value = searchText.value,
                onValueChange = { newValue -> model.updateSearchTextState(newValue) },
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .border(0.5.dp, Color(0xFF249446), RoundedCornerShape(28.dp))
                    .shadow(5.dp, RoundedCornerShape(28.dp))
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        // The focus flag follows every change; onFocused fires only on gaining it.
                        isFocused.value = focusState.isFocused
                        if (focusState.isFocused) {
                            onFocused()
                        }
                    },
                textStyle = TextStyle(
                    color = colorResource(R.color.search_color), fontSize = 14.sp, fontWeight = FontWeight.Bold
                ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.home_search_placeholder),
                        color = colorResource(R.color.home_search_placeholder)
                    )
                },
                leadingIcon = { SearchInputIcon(isFocused, searchText) },
                trailingIcon = { SearchClearButton(searchText, model) },
                // The search key closes the keyboard by clearing the focus.
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
                singleLine = true,
                shape = RoundedCornerShape(28.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorResource(R.color.search_background_color),
                    unfocusedContainerColor = colorResource(R.color.search_background_color),
                    cursorColor = colorResource(R.color.search_color),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * Shows one of three states: an error row, a not-found row, or at most six valid results. It shows
 * no rows at all while the result data is null, for example before any search.
 */
@Composable
private fun SearchSuggestions(model: HomeViewModel, onSuggestionClick: (String) -> Unit) {
    val searchText = model.searchTextState.collectAsState()
    val searchResult = model.searchResultState.collectAsState()
    val favoriteLocations = model.favoriteLocations.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(id = R.color.search_suggestion_border), RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val suggestions = searchResult.value?.data
        when {
            // Checked before the data, so an error result shows only the error row whatever data
            // it holds.
            searchResult.value is Resource.Error -> {
                SearchResultErrorItem()
            }
            // An empty result list also lands here, since none is true for an empty list.
            suggestions != null && suggestions.none { it.isValid } -> {
                SearchResultNotFoundItem()
            }
            else -> {
                // Show search results, at most six
                val results = suggestions?.filter { it.isValid }?.take(6)
                results?.forEachIndexed { i, locationSearchResult ->
                    val isSelected = favoriteLocations.value?.any { item ->
                        item.id == locationSearchResult.id
                    } == true
                    SearchResultItem(
                        result = locationSearchResult,
                        isSelected = isSelected,
                        onFavoriteStarClicked = {
                            model.favoriteIconClicked(locationSearchResult)
                        },
                        onClick = {
                            onSuggestionClick(locationSearchResult.id)
                        }
                    )
                    // Dividers go only between rows: 4 results get 3 dividers.
                    if (i != results.lastIndex) {
                        HorizontalDivider(color = colorResource(id = R.color.search_suggestion_border))
                    }
                }
            }
        }
    }

    // Keyed on the text value, so each change cancels the pending delay and starts a new one. A
    // search runs only once input has stayed unchanged for 500 ms and is longer than 2
    // characters, as HomeViewModel requires. Shorter input starts no search.
    LaunchedEffect(searchText.value.text) {
        if (searchText.value.text.length > 2) {
            // Reading the text after the delay gives the same value as the key, since any change
            // would have cancelled this run first.
            delay(500)
            model.loadSearchResults(searchText.value.text)
        }
    }
}

@Composable
private fun SearchResultErrorItem() {
    // Fixed at 47 dp, the same as the not-found row and the minimum height of a result row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.search_suggestion_item_background))
            .height(47.dp)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.home_search_error),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.error_color),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun SearchResultNotFoundItem() {
    // Same layout as the error row, with the not-found text in the regular item colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.search_suggestion_item_background))
            .height(47.dp)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.home_search_not_found),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.search_suggestion_item_text_color),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A tap on the row passes the result to onClick. The star has its own clickable nested inside the
 * row, so a tap on the star toggles the favourite instead of opening the result. heightIn lets
 * long titles grow the row beyond 47 dp.
 */
@Composable
private fun SearchResultItem(
    result: LocationSearchResult,
    isSelected: Boolean,
    onFavoriteStarClicked: () -> Unit,
    onClick: (LocationSearchResult) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.search_suggestion_item_background))
            .clickable { onClick(result) }
            .heightIn(min = 47.dp)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = result.title,
            color = colorResource(id = R.color.search_suggestion_item_text_color),
            fontSize = 14.sp
        )

        Image(
            painter = painterResource(
                id = if (isSelected) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
            ),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .clickable { onFavoriteStarClicked() }
        )
    }
}
