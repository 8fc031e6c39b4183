/*
 * Renders the home screen's favourite locations as clustered map markers, taking the list from the
 * view model's state flow so each new list recomposes the clusters. A click on the map itself
 * navigates to the temperature overview. Clusters and single items are both drawn by TodayMarker:
 * a cluster shows its item count, and a single item shows its full temperature.
 */
package ch.quadevel.android.ui.screens.home.favorite_map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.map.MapView
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.dpToSp
import com.google.maps.android.compose.clustering.Clustering

/**
 * Shows home screen favorites as clustered markers; tapping the map opens the temperature
 * overview.
 */
@Composable
fun HomeFavoriteMap(navController: NavController, viewModel: HomeFavoriteMapViewModel, modifier: Modifier) {
    // collectAsState starts from the flow's current value, an empty list, so the map shows no
    // markers until the view model publishes loaded items.
    val favoriteItems by viewModel.favoriteItems.collectAsState()

    // The view model is passed where MapView expects a MapViewModel, which
    // HomeFavoriteMapViewModel extends, together with the TEMPERATURE restoring type.
    MapView(modifier = modifier, type = PreferencesHelper.STATE_RESTORING_MAP_TYPE.TEMPERATURE, viewModel = viewModel,
        onClick = { navController.navigate(Route.TemperatureOverviewScreen) }) {
        // Clicks on clusters and markers are consumed so the default map handling does not run
        Clustering(items = favoriteItems,
            onClusterClick = { true },
            onClusterItemClick = { true },
            clusterContent = { TodayMarker(mainText = it.size.toString()) },
            clusterItemContent = { TodayMarker(mainText = it.weatherData?.observation?.fullTemperature) })
    }
}

/**
 * mainText may be null when an item has no observation, and NullableText decides how that renders;
 * a cluster of three items shows "3".
 */
@Composable
internal fun TodayMarker(mainText: String?) {
    // Background and border use the same 10dp shape and come before the padding, so the padding
    // sits inside the border, and widthIn keeps short labels such as "3" at least 35dp wide.
    NullableText(text = mainText,
        modifier = Modifier
            .background(
                colorResource(R.color.default_background), shape = RoundedCornerShape(10.dp)
            )
            .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .padding(horizontal = 3.dp, vertical = 1.dp)
            .widthIn(min = 35.dp),
        color = Color.White, fontSize = 20.dp.dpToSp(), fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center)
}
