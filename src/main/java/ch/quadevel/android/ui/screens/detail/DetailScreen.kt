/*
 * Renders the weather detail screen for one location, identified by `id`. DetailScreen collects
 * the view model's weather and selected-day state and fills the collapsing top bar with the icon,
 * a back button and a name that fades in. It then lays out the header, three graph cards and
 * WeatherDetailContent in one scrolling column. WeatherDetailContent fades in the favorite buttons
 * and the user's detail cards, in one column on compact windows or split across two otherwise.
 * DetailContentCards maps each enabled AdjustItem type to its card and hides the day-only cards
 * when a day other than today is selected. The LaunchedEffect at the end starts loading through
 * loadData after the first composition.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemType
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.AdjustButton
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.WeatherHeader
import ch.quadevel.android.ui.shared.WeatherIconTopBarScaffold
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.WindowType
import ch.quadevel.android.utils.dpToSp
import ch.quadevel.android.utils.rememberWindowSize

/**
 * Detail-screen cards for the compact (phone) layout.
 * Single column, cards rendered in the order from `detailItems`.
 */
@Composable
private fun CompactDetailContent(
    id: String,
    detailItems: List<AdjustItem>,
    detailViewModel: DetailViewModel,
    navController: NavController,
    weatherDataResource: Resource<WeatherData>,
) {
    // The list is passed on as is; DetailContentCards itself drops disabled items and, for days
    // other than today, the day-only cards. The cards are spaced by the 8dp Column in
    // WeatherDetailContent.
    DetailContentCards(
        id = id,
        detailCardItems = detailItems,
        viewModel = detailViewModel,
        navController = navController,
        weatherDataResource = weatherDataResource,
    )
}

/**
 * Renders one card per visible, enabled item, in list order, so the same code serves the single
 * compact column and each of the two expanded columns. Each card takes its data from the weather
 * resource or from the selected forecast. The selected forecast and the slider index are collected
 * here from the view model, so a slider change recomposes only these cards.
 */
@Composable
private fun DetailContentCards(
    id: String,
    detailCardItems: List<AdjustItem>,
    viewModel: DetailViewModel,
    navController: NavController,
    weatherDataResource: Resource<WeatherData>,
) {
    // Index 0 of the overview slider is today; any other value is a later forecast day.
    val selectedOverviewSliderItem by viewModel.selectedOverviewSliderItemState.collectAsState()
    val selectedForecast by viewModel.selectedForecastState.collectAsState()
    // The moon phase reaches the sun/moon card only for today; for other days the card gets null.
    val moonPhase: String? = if (selectedOverviewSliderItem == 0) {
        weatherDataResource.data?.observation?.moonPhase
    } else {
        null
    }

    // Day-only cards: hide the general-situation + outlooks cards on
    // non-today forecast days.
    val visibleItems = detailCardItems.filter { item ->
        val isDayOnlyCard = item.type == AdjustItemType.DETAIL_GENERAL_SITUATION ||
            item.type == AdjustItemType.DETAIL_OUTLOOKS
        // An item is kept unless both conditions hold. Example: at slider index 2, DETAIL_OUTLOOKS
        // is dropped and DETAIL_WIND is kept; at index 0 both are kept.
        !(selectedOverviewSliderItem != 0 && isDayOnlyCard)
    }

    // A type not listed below falls to the else branch and draws nothing.
    visibleItems.filter { it.enabled }.forEach { item ->
        when (item.type) {
            AdjustItemType.DETAIL_GENERAL_SITUATION -> {
                DetailGeneralSituationCard(weatherDataResource)
            }
            AdjustItemType.DETAIL_OUTLOOKS -> {
                DetailOutlooksCard(weatherDataResource)
            }
            AdjustItemType.DETAIL_INFO -> {
                DetailInfoCard(selectedForecast)
            }
            AdjustItemType.DETAIL_SUN_MOON -> {
                DetailSunMoonCard(selectedForecast, moonPhase)
            }
            AdjustItemType.DETAIL_WIND -> {
                DetailWindCard(selectedForecast)
            }
            AdjustItemType.DETAIL_WARNINGS -> {
                // With no loaded data, the country is null, the comparison is false and the card
                // is skipped.
                val isCh = weatherDataResource.data?.geoData?.country == "CH"
                if (isCh) {
                    // Only Swiss locations get the card; warnings with maxLevel 0 are left out.
                    val warnings = weatherDataResource.data?.warnings?.filter { it.maxLevel != 0 }
                    DetailWarningsCard(warnings, navController)
                }
            }
            AdjustItemType.DETAIL_POLLEN -> {
                // Pollen and pollutant cards get the scales from the whole response plus the
                // selected forecast, so their content follows the chosen day.
                val pollen = weatherDataResource.data?.scales?.pollen
                DetailPollenCard(pollen, selectedForecast)
            }
            AdjustItemType.DETAIL_POLLUTANTS -> {
                val pollutants = weatherDataResource.data?.scales?.pollutants
                DetailPollutantsCard(pollutants, selectedForecast)
            }
            AdjustItemType.DETAIL_MEASURING_STATION -> {
                DetailMeasuringStationCard(
                    weatherDataResource.data?.geoData,
                    weatherDataResource.data?.observation,
                )
            }
            // The current `id` is passed on together with the nearby data and the nav controller.
            AdjustItemType.DETAIL_NEARBY -> {
                DetailNearbyCard(weatherDataResource.data?.nearby, navController, id)
            }
            AdjustItemType.DETAIL_WEBCAMS -> {
                val webcams = weatherDataResource.data?.nearby?.webcams
                DetailWebcamsCard(webcams, navController)
            }
            else -> Unit
        }
    }
}

/** Row of bookmark/favorite buttons above the weather cards. */
@Composable
private fun DetailFavoriteButtons(
    state: FavoriteState?,
    onBookMarkIconClicked: () -> Unit,
    onFavoriteIconClicked: () -> Unit,
) {
    // Both buttons are pushed to the right end with 12dp between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
    ) {
        Row(
            modifier = Modifier.clickable { onBookMarkIconClicked() },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bookmark is blue only for HOME_ITEM; every other state, including null, shows it
            // white.
            val bookMarkColor = if (state == FavoriteState.HOME_ITEM)
                colorResource(id = R.color.blue)
            else colorResource(id = R.color.white)
            Image(
                painter = painterResource(id = R.drawable.ic_bookmark),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(bookMarkColor),
            )
            Text(
                text = stringResource(id = R.string.detail_bookmark),
                color = bookMarkColor,
                fontSize = 14.sp,
            )
        }
        Row(
            modifier = Modifier.clickable { onFavoriteIconClicked() },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The colour test is the reverse of the bookmark's: only NO_FAVORITE is white, so
            // HOME_ITEM shows both the bookmark and the favorite in blue.
            val favoriteColor = if (state == FavoriteState.NO_FAVORITE)
                colorResource(id = R.color.white)
            else colorResource(id = R.color.blue)
            Image(
                painter = painterResource(id = R.drawable.ic_favorite),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(favoriteColor),
            )
            Text(
                text = stringResource(id = R.string.detail_favorite),
                color = favoriteColor,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Entry composable for the detail route. `id` selects the location, and `initialDateIndex` is
 * handed to loadData as the starting slider position. The view model comes from Hilt unless a
 * caller passes one.
 */
@Composable
fun DetailScreen(
    navController: NavController,
    id: String,
    initialDateIndex: Int,
    detailViewModel: DetailViewModel = hiltViewModel()
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val weatherData by detailViewModel.weatherState.collectAsState()
    // This slider index drives both the top-bar icon chosen here and the cards further down.
    val selectedOverviewSliderItem by detailViewModel.selectedOverviewSliderItemState.collectAsState()

    // Symbol and isNight depend on the selected slider item; index 0 is today.
    val symbol: String? = if (selectedOverviewSliderItem == 0) {
        weatherData.data?.observation?.symbol
    } else {
        // For a later day the symbol comes from that entry of dailyWeatherData; an index past the
        // end of the list gives null instead of throwing.
        weatherData.data?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.symbol
    }
    // The night variant is used only for today; a forecast day is always drawn as day, even if
    // isNight is true.
    val isNight = weatherData.data?.isNight == true && selectedOverviewSliderItem == 0
    // Unlike in DetailContentCards, the moon phase here is not tied to the slider and is always
    // the observed one.
    val moonPhase: String? = weatherData.data?.observation?.moonPhase

    // The arguments are positional: scroll state, resource, moon phase, symbol, night flag, then
    // the top-bar content lambda and the trailing body.
    WeatherIconTopBarScaffold(
        scrollState,
        weatherData,
        moonPhase,
        symbol,
        isNight,
        {
            // Back pops the current destination off the nav back stack.
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            val name = weatherData.data?.geoData?.name
            // The location name fades in while the content scrolls up the first 80dp.
            NullableText(
                name,
                Modifier.graphicsLayer {
                    // Alpha rises linearly from 0 at the top to 1 at 80dp of scroll; density
                    // converts the dp into the pixel units of scrollState. Example: at density 2,
                    // the threshold is 160px, so a scroll of 40px gives alpha 0.25, and 160px or
                    // more gives 1. Reading the scroll value inside the graphicsLayer block
                    // updates the layer without recomposing the text.
                    alpha = if (scrollState.value < density * 80) {
                        1f / (density * 80) * scrollState.value
                    } else {
                        1f
                    }
                },
                color = Color.White,
                fontSize = 18.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(colorResource(id = R.color.grey)),
        ) {
            // The header is given the StateFlow itself rather than the collected value, and
            // reports slider changes back to the view model.
            WeatherHeader(
                primaryWeatherDataState = detailViewModel.weatherState,
                isCurrentLocation = false,
                selectedOverviewSliderItem = selectedOverviewSliderItem,
                onWarningIconClicked = {
                    navController.navigate(
                        Route.WarningsScreen(weatherData.data?.maxWarningsRegion),
                    ) {
                        // Pops the back stack down to HomeScreen and saves the state of what was
                        // popped. launchSingleTop keeps a second copy of the warnings screen from
                        // stacking, and restoreState brings back state saved earlier for it.
                        popUpTo(Route.HomeScreen) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                onOverviewSliderItemSelected = { res -> detailViewModel.setSelectedOverviewSliderItem(res) },
            )

            // Created outside the Success check, so the remembered state keeps its slot while data
            // loads. The same instance goes to all three graph cards.
            val graphScrollState = rememberScrollState()

            // Graph cards (temperature and precipitation / wind / humidity),
            // shown once the weather data has loaded.
            if (weatherData is Resource.Success) {
                // Each card takes a title resource, a fixed string key, the shared scroll state
                // and a lambda that draws its graph at the height the card supplies.
                DetailGraphExpandableCard(
                    R.string.detail_temperature_and_precip_graph_title,
                    "PREF_CARD_DETAIL_TEMPERATURE_AND_PRECIP_GRAPH",
                    graphScrollState,
                ) { height -> DetailTemperatureAndPrecipGraph(detailViewModel, height) }

                DetailGraphExpandableCard(
                    R.string.detail_wind_graph_title,
                    "PREF_CARD_DETAIL_WIND_GRAPH",
                    graphScrollState,
                ) { height -> DetailWindGraph(detailViewModel, height) }

                DetailGraphExpandableCard(
                    R.string.detail_humidity_graph_title,
                    "PREF_CARD_DETAIL_HUMIDITY_GRAPH",
                    graphScrollState,
                ) { height -> DetailHumidityGraph(detailViewModel, height) }
            }

            // Placed inside the scrolling column, so the cards scroll together with the header and
            // graphs.
            WeatherDetailContent(
                id = id,
                weatherDataResource = weatherData,
                viewModel = detailViewModel,
                navController = navController
            )
        }
    }

    // Keyed on a constant, so this runs each time the screen enters composition, not on
    // recomposition. loadData sets initialDateIndex and starts loading only on the first entry, so
    // a return to this screen keeps the chosen day and the one favourite collector.
    LaunchedEffect(true) {
        // Reports the analytics screen name before loading begins.
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_detail)
        detailViewModel.loadData(id, initialDateIndex)
    }
}

/**
 * Detail-screen cards for wider layouts: the enabled cards alternate
 * between a left and a right column.
 */
@Composable
private fun ExpandedDetailContent(
    id: String,
    detailItems: List<AdjustItem>,
    detailViewModel: DetailViewModel,
    navController: NavController,
    weatherDataResource: Resource<WeatherData>,
) {
    // Two columns of equal weight, with 8dp between them and between the cards in each.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Enabled items are split by position: even indexes go left and odd indexes go right.
            // Example: enabled [A, B, C, D, E] gives left A, C, E and right B, D. The day-only
            // cards are removed after this split, so on a day other than today the two columns can
            // hold different numbers of cards.
            DetailContentCards(
                id = id,
                detailCardItems = detailItems.filter { it.enabled }
                    .filterIndexed { index, _ -> index % 2 == 0 },
                viewModel = detailViewModel,
                navController = navController,
                weatherDataResource = weatherDataResource,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DetailContentCards(
                id = id,
                detailCardItems = detailItems.filter { it.enabled }
                    .filterIndexed { index, _ -> index % 2 != 0 },
                viewModel = detailViewModel,
                navController = navController,
                weatherDataResource = weatherDataResource,
            )
        }
    }
}

/**
 * Favorite buttons, the weather cards and the adjust button; fades in
 * once the data has loaded and the favorite state is known.
 */
@Composable
private fun WeatherDetailContent(
    id: String,
    weatherDataResource: Resource<WeatherData>,
    viewModel: DetailViewModel,
    navController: NavController,
) {
    // Both flows are collected here, so a change to the card list or the favorite state recomposes
    // this block.
    val detailCardItems by viewModel.detailCardItems.collectAsState()
    val favoriteState by viewModel.favoriteState.collectAsState()
    val windowSize = rememberWindowSize()

    // Stays hidden while loading, after an error, or until favoriteState is non-null. It then
    // fades in over 300ms after a 400ms delay.
    AnimatedVisibility(
        visible = weatherDataResource is Resource.Success && favoriteState != null,
        enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 400)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey))
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both callbacks pass the location id and its name, which is null when geoData is
            // missing.
            DetailFavoriteButtons(
                favoriteState,
                {
                    viewModel.bookMarkClicked(id, weatherDataResource.data?.geoData?.name)
                },
                {
                    viewModel.favoriteClicked(id, weatherDataResource.data?.geoData?.name)
                },
            )
            // Only the Compact window type gets a single column; every other type uses the
            // two-column layout.
            if (windowSize == WindowType.Compact) {
                CompactDetailContent(
                    id = id,
                    detailItems = detailCardItems,
                    detailViewModel = viewModel,
                    navController = navController,
                    weatherDataResource = weatherDataResource,
                )
            } else {
                ExpandedDetailContent(
                    id = id,
                    detailItems = detailCardItems,
                    detailViewModel = viewModel,
                    navController = navController,
                    weatherDataResource = weatherDataResource,
                )
            }
            // Opens the adjust screen for the DETAIL category, where the card list shown above is
            // configured.
            AdjustButton {
                navController.navigate(Route.AdjustScreen(AdjustItemCategory.DETAIL))
            }
        }
    }
}
