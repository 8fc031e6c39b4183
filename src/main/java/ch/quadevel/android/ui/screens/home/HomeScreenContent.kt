/*
 * Builds the scrollable home screen: a weather header, and, only while the service is available,
 * the search box, suggestions, favorites and a home section that fades in. The composable reads
 * the passed State objects and hands header taps, page swipes and search actions to private
 * helpers, which call the view model or navigate. The header's page callback writes currentPage,
 * and navigateToWarnings reads it back to choose whose warnings region to open. The search and
 * geo-detail helpers use displayedWeatherData instead of the header page.
 */
package ch.quadevel.android.ui.screens.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.WeatherHeader
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HomeScreenContent(
    scrollState: ScrollState,
    homeViewModel: HomeViewModel,
    additionalWeatherHeaderData: State<List<Resource<WeatherData>>?>,
    serviceAvailable: State<Boolean>,
    serviceMessage: State<String?>,
    currentPage: MutableState<Int>,
    locationsClient: LocationsClient,
    navController: NavController,
    locationState: State<Resource<WeatherData>>,
    displayedWeatherData: Resource<WeatherData>?,
    coroutineScope: CoroutineScope,
    context: Context,
    showHomeContent: State<Boolean>,
) {
    // The fade-in starts 600 ms after the content becomes visible and runs for 300 ms, so it
    // finishes 900 ms after the start.
    val startDelaySpec = tween<Float>(durationMillis = 300, delayMillis = 600)
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.transparent)).verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top,
    ) {
        // Reading these values inside the Column makes this scope recompose whenever availability,
        // the service message or the extra header list changes.
        val headerData = additionalWeatherHeaderData.value
        val isServiceAvailable = serviceAvailable.value
        val message = serviceMessage.value
        // remember keeps one lambda instance across recompositions, so WeatherHeader gets a stable
        // onPageChanged, but it keeps writing the currentPage object captured at first
        // composition.
        val receiver = remember {
            { page: Int ->
                setCurrentPage(currentPage, page)
            }
        }
        // The header gets the view model's locationState, while navigateToWarnings reads the
        // locationState parameter. The snackbar flag is the inverse of availability.
        WeatherHeader(locationState = homeViewModel.locationState, weatherList = headerData,
            overrideItemsWithLocation = true,
            showServiceUnavailableSnackbar = !isServiceAvailable, apiServiceMessage = message,
            onPageChanged = receiver, onRefresh = { loadRemoteConfig(homeViewModel, locationsClient) },
            onHeaderTapped = {
                navigateToWarnings(navController, currentPage, locationState, additionalWeatherHeaderData)
            },
            onSearchRequested = { index: Int ->
                navigateToDetailAt(displayedWeatherData, navController, index)
            }, onOpenWarningsRequested = { navigateToGeoDetail(displayedWeatherData, navController) }
        )
        // When the service is unavailable, only the header is composed and none of the search,
        // favorites or home content appears.
        if (serviceAvailable.value) {
            // The negative offset draws the search box 14 dp higher without changing the space it
            // takes in the column.
            Box(
                Modifier.background(colorResource(R.color.midnightBlue))
                    .offset(y = (-14).dp),
                contentAlignment = Alignment.Center
            ) {
                // The callback scrolls through a coroutine in the supplied scope, so a search
                // scroll can run without blocking composition.
                SearchInput(homeViewModel, {
                    scrollOnRefresh(
                        coroutineScope, displayedWeatherData, scrollState, context
                    )
                })
            }
            // animateContentSize animates height changes over 300 ms as the suggestion list grows
            // or shrinks.
            Column(
                Modifier.background(colorResource(R.color.midnightBlue))
                    .animateContentSize(animationSpec = tween(durationMillis = 300))
            ) {
                // Selecting a suggestion opens the detail screen by location id, and
                // navigateToDetail ignores empty ids.
                SearchSuggestions(homeViewModel, { locationId: String ->
                    navigateToDetail(
                        navController, locationId
                    )
                })
                Spacer(Modifier.height(8.dp))
                FavoritesSection(homeViewModel, navController)
            }
            // homeContentSection is called on each composition to build the content that
            // AnimatedVisibility fades in.
            AnimatedVisibility(
                visible = showHomeContent.value,
                enter = fadeIn(animationSpec = startDelaySpec),
                content = homeContentSection(homeViewModel, navController)
            )
        }
    }
}

private fun loadRemoteConfig(homeViewModel: HomeViewModel, locationsClient: LocationsClient) {
    homeViewModel.loadRemoteConfig(locationsClient)
}

private fun setCurrentPage(currentPage: MutableState<Int>, page: Int) {
    currentPage.value = page
}

// Pops back to the home screen while saving its state, keeping a single top instance.
private fun popUpToHome(options: NavOptionsBuilder) {
    // restoreState brings back the saved home state on return, and launchSingleTop stops repeated
    // taps from stacking duplicate destinations.
    options.popUpTo(Route.HomeScreen) { saveState = true }
    options.launchSingleTop = true
    options.restoreState = true
}

private fun navigateToWarnings(
    navController: NavController,
    currentPage: MutableState<Int>,
    locationState: State<Resource<WeatherData>>,
    additionalWeatherHeaderData: State<List<Resource<WeatherData>>?>
) {
    // Page 0 shows the current location, the following pages the additional header data.
    val weatherData = if (currentPage.value == 0) {
        locationState.value.data
    } else {
        // Page n maps to list index n - 1. getOrNull yields null when the list is null or too
        // short, for example page 3 with a two-item list.
        additionalWeatherHeaderData.value?.getOrNull(currentPage.value - 1)?.data
    }
    // A missing entry still navigates, just with a null warnings region.
    val destination = Route.WarningsScreen(weatherData?.maxWarningsRegion)
    navController.navigate(destination) { popUpToHome(this) }
}

private fun navigateToDetail(
    navController: NavController,
    locationId: String
) {
    // A length can't be negative, so this only stops empty ids.
    if (locationId.length <= 0) {
        return
    }
    navController.navigate(Route.DetailScreen(locationId))
}

private fun navigateToDetailAt(
    displayedWeatherData: Resource<WeatherData>?,
    navController: NavController,
    idIndex: Int
) {
    // Navigation happens only when the displayed data has a non-empty geoname. The header index is
    // passed along as the second route argument.
    val weatherData = displayedWeatherData?.data
    if (weatherData != null) {
        val geoName = weatherData.geoData?.geoname
        if (geoName != null && geoName.length > 0) {
            navController.navigate(Route.DetailScreen(geoName, idIndex))
        }
    }
}

/**
 * This is the same check as navigateToDetailAt, but it opens the detail screen without an index.
 */
private fun navigateToGeoDetail(displayedWeatherData: Resource<WeatherData>?, navController: NavController) {
    val weatherData = displayedWeatherData?.data
    if (weatherData != null) {
        val geoName = weatherData.geoData?.geoname
        if (geoName != null && geoName.length > 0) {
            navController.navigate(Route.DetailScreen(geoName))
        }
    }
}

private fun scrollOnRefresh(coroutineScope: CoroutineScope, displayedWeatherData: Resource<WeatherData>?,
                            scrollState: ScrollState, context: Context) {
    // The scroll body comes from searchScrollBlock and runs in the caller's scope, so cancelling
    // that scope stops it.
    coroutineScope.launch(block = searchScrollBlock(displayedWeatherData, scrollState, context))
}
