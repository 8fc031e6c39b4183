/*
 * Lets the user pick one favorite location for a home-screen widget from a two-column grid of
 * weather tiles. The list comes from the view model's favorites flow: null keeps everything
 * hidden, an empty list shows an error text, and any other list fills the grid. Each tile collects
 * its own weather flow, and tapping it passes the tile's name, id, GPS flag and current
 * observation to the view model along with the widget settings. Weather loading starts once,
 * through an effect that uses a remembered LocationsClient.
 */
package ch.quadevel.android.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.FavoriteItemTile
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.Resource
import settings.WidgetSettings

@Composable
fun WidgetConfigurationScreen(
    state: WidgetSettings,
    viewModel: WidgetConfigurationViewModel
) {
    // Stays null until the view model publishes a list, so the screen shows nothing at first and
    // then fades in.
    val favorites by viewModel.favorites.collectAsState()
    val context = LocalContext.current
    // Remembering the client keeps one instance across recompositions instead of building a new
    // one each time.
    val client = remember { LocationsClient(context) }

    LandiScaffold(
        topBar = {},
        content = { innerPadding ->
            AnimatedVisibility(
                visible = favorites != null,
                modifier = Modifier.padding(innerPadding),
                enter = fadeIn(tween(300))
            ) {
                // A property delegated with by cannot be smart cast, so it is copied into a local
                // before the null and empty checks.
                val currentFavorites = favorites

                // Only a known but empty list shows the message. While the exit animation runs,
                // content can still compose after favorites turns null, and the else branch then
                // draws an empty grid.
                if (currentFavorites != null && currentFavorites.isEmpty()) {
                    Text(
                        text = stringResource(R.string.widget_config_error),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        color = colorResource(R.color.widget_settings_empty_text_color),
                        textAlign = TextAlign.Center
                    )
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Header row spanning both columns
                        item(span = { GridItemSpan(2) }) {}

                        // Each favorite exposes its own weather flow, so every tile recomposes on
                        // its own as its data arrives.
                        items(favorites ?: emptyList()) { item ->
                            val favoriteWeatherDataState by item.weatherData.collectAsState()

                            FavoriteItemTile(
                                Modifier.clickable(
                                    onClick = {
                                        viewModel.loadInitialData(
                                            state,
                                            item.name,
                                            item.id,
                                            favoriteWeatherDataState.data?.observation?.symbol,
                                            favoriteWeatherDataState.data?.observation?.fullTemperature,
                                            favoriteWeatherDataState.data?.observation?.text,
                                            item.fromGps,
                                        )
                                    }
                                ),
                                favoriteWeatherDataState.data?.geoData?.name,
                                favoriteWeatherDataState.data?.observation?.text,
                                favoriteWeatherDataState.data?.observation?.fullTemperature,
                                null,
                                favoriteWeatherDataState.data?.observation?.symbol,
                                favoriteWeatherDataState.data?.warnings?.map { it.types }?.any { it.isNotEmpty() },
                                favoriteWeatherDataState.data?.geoData?.utcOffset,
                                favoriteWeatherDataState.data?.geoData?.country,
                                favoriteWeatherDataState.data?.isNight,
                                true,
                                favoriteWeatherDataState.data?.observation?.moonPhase,
                                favoriteWeatherDataState is Resource.Loading,
                                item.fromGps,
                            )
                        }
                    }
                }
            }
        }
    )

    // The key is the constant true, so the load runs once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        viewModel.loadWeatherData(client)
    }
}
