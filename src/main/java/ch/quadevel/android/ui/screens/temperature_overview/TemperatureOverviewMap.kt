/*
 * Renders the temperature overview map, grouping markers into clusters and drawing each cluster or
 * single marker as a badge. When the selected date index is 0, the badge shows the current
 * observation. For any other index, it shows min/max forecast temperatures for the date at that
 * index in availableDates. The date index is collected from the view model and read by every
 * drawing and click path, so changing it redraws the markers. Tapping a cluster animates the
 * camera to fit its members, while tapping a marker or badge with a non-empty geoName opens the
 * detail screen with the same date index.
 */
package ch.quadevel.android.ui.screens.temperature_overview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.TemperatureOverviewMarker
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.WeatherLayerImage
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.dpToSp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneOffset

/**
 * Content of the map view for the temperature overview screen.
 * This function sets up the map with the required configurations and layers.
 *
 * @param viewModel The ViewModel for the map
 * @param markerInfo The marker data to display on the map
 * @param navController The NavController for navigation
 * @param availableDates The list of available dates for forecasts
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun TemperatureOverviewMap(
    modifier: Modifier,
    viewModel: TemperatureOverviewViewModel,
    markerInfo: List<TemperatureOverviewMarker>,
    navController: NavController,
    availableDates: List<Long>?
) {
    // This camera state is shared by the cluster-click animation and by TodayMarker, which reads
    // its zoom level to decide whether to draw the weather icon.
    val cameraPositionState = rememberCameraPositionState()
    val coroutineScope = rememberCoroutineScope()
    // selectedDate is an index, not a timestamp: 0 selects the current observation and any other
    // value selects an entry in availableDates.
    val selectedDate by viewModel.selectedDate.collectAsState()

    MapView(
        cameraPositionState = cameraPositionState,
        modifier = modifier,
        type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.TEMPERATURE,
        viewModel = viewModel
    ) {
        Clustering(
            items = markerInfo,
            onClusterClick = { cluster ->
                coroutineScope.launch {
                    // The bounds grow to enclose the position of every item in the tapped cluster,
                    // so the camera move below frames them all.
                    val boundsBuilder = LatLngBounds.Builder()
                    for (marker in cluster.items) {
                        boundsBuilder.include(marker.position)
                    }
                    var clusterBound: LatLngBounds = boundsBuilder.build()
                    // animate is a suspend function, which is why it runs in the launched
                    // coroutine; the 100 is edge padding in pixels around the bounds and the
                    // animation lasts 1000 ms.
                    cameraPositionState.animate(update = CameraUpdateFactory.newLatLngBounds(clusterBound, 100), durationMs = 1000)
                }
                true // disable default cluster click behavior
            },
            onClusterItemClick = { marker ->
                if (marker.geoName.isNotEmpty()) {
                    // The detail screen gets the currently selected date index, so it opens on the
                    // same day the map is showing.
                    navController.navigate(Route.DetailScreen(id = marker.geoName, dateIndex = selectedDate))
                }
                true // disable default marker click behavior
            },
            clusterContent = { cluster ->
                var defaultMarker = cluster.items.firstOrNull()
                var tempUnit = defaultMarker?.weatherData?.observation?.tempUnit

                if (selectedDate == 0) { // Today
                    // The cluster temperature is the mean of the members' observed temperatures,
                    // skipping nulls, truncated to an integer and suffixed with the first member's
                    // unit; for example 12, 15 and null give 13.5 and show as "13". Name, night
                    // flag, symbol and moon phase all come from the first member.
                    TodayMarker(
                        temperature = cluster.items.mapNotNull { it.weatherData.observation?.temp }.average().toInt().toString() + (tempUnit ?: ""),
                        geoName = cluster.items.first().geoName,
                        isNight = cluster.items.firstOrNull()?.weatherData?.isNight ?: false,
                        weatherSymbol = cluster.items.firstOrNull()?.weatherData?.observation?.symbol,
                        moonPhase = cluster.items.firstOrNull()?.weatherData?.observation?.moonPhase,
                        navController = navController,
                        daysOffset = selectedDate,
                        cameraPositionState = cameraPositionState
                    )
                } else {
                    // The selected epoch-millisecond value is turned into a UTC calendar date, and
                    // members with no forecast for that date are dropped from the average.
                    var forecastData = cluster.items.mapNotNull {
                        it.weatherData.getForecastForDate(
                            Instant.ofEpochMilli(availableDates?.get(selectedDate) ?: 0L).atZone(ZoneOffset.UTC).toLocalDate()
                        )
                    }
                    // Minimums and maximums are averaged separately and truncated; for example,
                    // minimums of 3 and 6 average to 4.5 and display as "4".
                    val minTemp = forecastData.mapNotNull { it.getTempMin() }.average().toInt().toString()
                    val maxTemp = forecastData.mapNotNull { it.getTempMax() }.average().toInt().toString()

                    // An empty geoName is passed, so tapping a cluster's min/max badge does not
                    // navigate, because MinMaxMarker only navigates for non-empty names.
                    MinMaxMarker(minTemp + (tempUnit ?: ""), maxTemp + (tempUnit ?: ""), "", navController, selectedDate)
                }
            },
            clusterItemContent = { markerInfo ->
                if (selectedDate == 0) { // Today
                    // A single marker shows its observation's preformatted temperature text
                    // instead of a computed average.
                    TodayMarker(
                        temperature = markerInfo.weatherData.observation?.fullTemperature,
                        geoName = markerInfo.geoName,
                        isNight = markerInfo.weatherData.isNight,
                        weatherSymbol = markerInfo.weatherData.observation?.symbol,
                        moonPhase = markerInfo.weatherData.observation?.moonPhase,
                        navController = navController,
                        daysOffset = selectedDate,
                        cameraPositionState = cameraPositionState
                    )
                } else {
                    // This is null when the marker has no forecast for the selected date, in which
                    // case both texts passed below are null.
                    var forecastData = markerInfo.weatherData.getForecastForDate(
                        Instant.ofEpochMilli(availableDates?.get(selectedDate) ?: 0L).atZone(ZoneOffset.UTC).toLocalDate()
                    )
                    MinMaxMarker(forecastData?.tempMinText, forecastData?.tempMaxText, markerInfo.geoName, navController, selectedDate)
                }
            },
        )
    }
}

/**
 * Draws a 100 dp column with an optional weather icon above a clickable temperature badge,
 * bottom-aligned so the badge stays in the same place whether or not the icon is shown.
 */
@Composable
private fun TodayMarker(temperature: String?, geoName: String, isNight: Boolean, weatherSymbol: String?, moonPhase: String?, navController: NavController, daysOffset: Int, cameraPositionState: CameraPositionState){
    Column(
        modifier = Modifier.size(100.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The zoom is read from the shared camera state, so the icon appears only when the map is
        // zoomed in beyond level 9.
        if(cameraPositionState.position.zoom > 9f) {
            WeatherLayerImage(
                key = weatherSymbol,
                isDay = !isNight,
                iconMoonPhase = moonPhase,
                modifier = Modifier.size(100.dp)
            )
        }

        // The clip comes after background and border, so it shapes the click ripple and content
        // but not the already drawn 7 dp background. Clickable is placed before padding so the tap
        // area includes the padding.
        NullableText(
            text = temperature,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 18.dp.dpToSp(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(colorResource(R.color.primaryLight), shape = RoundedCornerShape(7.dp))
                .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(7.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    if (geoName.isNotEmpty()) {
                        navController.navigate(
                            Route.DetailScreen(
                                id = geoName,
                                dateIndex = daysOffset
                            )
                        )
                    }
                }
                .padding(horizontal = 3.dp, vertical = 1.dp)
                .widthIn(min = 35.dp)
        )
    }
}

/**
 * Draws a single rounded badge with the minimum temperature followed by the maximum, sharing the
 * navigation rule of TodayMarker.
 */
@Composable
private fun MinMaxMarker(
        minTemperature: String?,
        maxTemperature: String?,
        geoName: String,
        navController: NavController,
        daysOffset: Int) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.primaryLight), shape = RoundedCornerShape(7.dp))
            .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(7.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // Cluster badges pass an empty geoName, so this check makes them non-navigating.
                if (geoName.isNotEmpty()) {
                    navController.navigate(
                        Route.DetailScreen(
                            id = geoName,
                            dateIndex = daysOffset
                        )
                    )
                }
            }
            .padding(horizontal = 3.dp, vertical = 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NullableText(
            text = minTemperature,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 18.dp.dpToSp(),
            textAlign = TextAlign.Center
        )
        // The maximum is drawn smaller and at half opacity so the minimum reads as the primary
        // value.
        NullableText(
            text = maxTemperature,
            color = Color.White.copy(alpha = 0.5f),
            fontWeight = FontWeight.Bold,
            fontSize = 12.dp.dpToSp(),
            textAlign = TextAlign.Center
        )
    }
}
