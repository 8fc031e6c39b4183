/*
 * Builds the temperature overview screen in Compose: a map area above a fixed-height strip of
 * selectable days. State comes from TemperatureOverviewViewModel through collectAsState, so each
 * new emission of marker info, available dates, selected date or loading state recomposes only the
 * parts that read it. The strip chooses its content from the loading state: an error panel whose
 * button calls reloadData, a spinner while loading, or otherwise a horizontal row of day tiles.
 * Tapping an unselected tile passes its list index to setSelectedDate, and the new selectedDate
 * value then restyles the tiles.
 */
package ch.quadevel.android.ui.screens.temperature_overview

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.dpToSp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ------------------------------------------------------------------------------------------------------------------------------
// TemperatureOverviewScreen
// ------------------------------------------------------------------------------------------------------------------------------
@Composable
fun TemperatureOverviewScreen(navController : NavHostController, model : TemperatureOverviewViewModel = hiltViewModel()) {
    // The context is read here during composition because the LaunchedEffect block below runs as a
    // coroutine, where the composable LocalContext cannot be read.
    val context = LocalContext.current
    // markerInfo and availableDates are handed to the map; the date strip collects availableDates
    // again itself, so both read the same model flow.
    val markerInfo by model.markerInfo.collectAsState()
    val availableDates by model.availableDates.collectAsState()

    // Composition...
    LandiScaffold(
        topBar = { SubScreenTopBar(title = stringResource(R.string.temperature_overview_title), showBackButton = true, navController = navController) }
    ) {
        // Weight(1f) on the map lets it take all height left over after the 95dp date strip, and
        // padding(it) applies the scaffold's inner padding so the content starts below the top
        // bar.
        Column( modifier = Modifier
                               .fillMaxSize()
                               .padding(it),
            verticalArrangement = Arrangement.Top) {

            // 1 ----- Composition of the map content
            TemperatureOverviewMap(Modifier.weight(1f), model, markerInfo, navController, availableDates)

            // 2 ----- Composition of the controller to select a certain date to display
            TemperatureOverviewDateController(model = model)
        }

    }

    // The key true never changes, so the analytics screen report runs once when the screen enters
    // composition rather than on every recomposition; it runs again only if the screen leaves
    // composition and comes back.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_temperature_overview)
    }
}


// ------------------------------------------------------------------------------------------------------------------------------
// TemperatureOverviewDateController
//     Shows the available dates the user can choose from to see the temperature overview and
//     according information for the selected one...
// ------------------------------------------------------------------------------------------------------------------------------
@Composable
private fun TemperatureOverviewDateController(model : TemperatureOverviewViewModel) {
    // Only Error and Loading are matched, so any other Resource subtype falls through to the date
    // list; the loading spinner is a ColumnScope extension so it can centre itself inside this
    // Column.
    val loadingState by model.loadingState.collectAsState()

    // Composition...
    Column( modifier = Modifier.fillMaxWidth()
                               .height(95.dp)
                               .background(color = colorResource(R.color.temperature_overview_controller_background), shape = RectangleShape),
        verticalArrangement = Arrangement.Center) {

        // Check if the datasource has been loaded or has thrown an error
        when(loadingState) {
            is Resource.Error -> TemperatureOverviewDateControllerError { model.reloadData() }
            is Resource.Loading -> TemperatureOverviewControllerLoading()
            else -> TemperatureOverviewControllerSuccess(model)
        }
    }
}


// ------------------------------------------------------------------------------------------------------------------------------
// TemperatureOverviewControllerSuccess
// ------------------------------------------------------------------------------------------------------------------------------
@Composable
private fun TemperatureOverviewControllerSuccess(model : TemperatureOverviewViewModel) {
    // selectedDate is compared with the item index below, so it holds a position in
    // availableDates, not a date value.
    val availableDates by model.availableDates.collectAsState()
    val selectedDate by model.selectedDate.collectAsState()

    // Content...
    LazyRow( modifier = Modifier
                            .fillMaxWidth()
                            .background(color = colorResource(R.color.temperature_overview_controller_background), shape = RectangleShape),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {

        // A null list gives zero items, so the row is simply empty until dates arrive.
        items(availableDates?.size ?: 0) {
            // The index from items is always within 0 until size, and each entry is used as epoch
            // milliseconds by Date(date) and DateUtils.isToday.
            val date = availableDates?.get(it)
            // Naming the let parameter date keeps it bound to the items index, which the selection
            // check and the click handler below both rely on.
            date?.let { date ->
                if(selectedDate == it) {
                    // Show selected date day...
                    Column( modifier = Modifier
                                           .width(55.dp)
                                           .clip(RoundedCornerShape(6.dp))
                                           .background(color = colorResource(R.color.landi_yellow), shape = RectangleShape)
                                           .padding(5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        // Only the selected tile swaps the weekday label for the "now" string when
                        // its date is today; unselected tiles always show the weekday. For
                        // example, in an English locale a selected Tuesday the 5th that is not
                        // today shows "Tue" over "5", while the same day as today shows the now
                        // text over "5".
                        val isToday = DateUtils.isToday(date)
                        // Day of the week
                        Text(text = if (isToday) { stringResource(R.string.temperature_overview_now) } else { SimpleDateFormat("EEE", Locale.getDefault()).format(Date(date)) },
                            color = Color.Unspecified,
                            fontSize = 15.dp.dpToSp(),
                            fontWeight = FontWeight.Normal)

                        // Day
                        Text(text = SimpleDateFormat("d", Locale.getDefault()).format(Date(date)),
                            color = Color.Unspecified,
                            fontSize = 20.dp.dpToSp(),
                            fontWeight = FontWeight.Bold)
                    }
                }
                else {
                    // Show not selected date day...
                    Column( modifier = Modifier
                                           .width(55.dp)
                                           .clip(RoundedCornerShape(6.dp))
                                           .background(color = colorResource(R.color.landi_light_background_color), shape = RectangleShape)
                                           .border(1.dp, colorResource(R.color.landi_gray), RoundedCornerShape(6.dp))
                                           .clickable {
                                               // This passes the tile's index, so tapping the third
                                               // tile calls setSelectedDate(2); the selected tile
                                               // has no clickable modifier, so tapping it again
                                               // does nothing.
                                               model.setSelectedDate(it)
                                           }
                                           .padding(5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        // Day of the week
                        Text(text = SimpleDateFormat("EEE", Locale.getDefault()).format(Date(date)),
                            color = colorResource(R.color.landi_font_gray),
                            fontSize = 15.dp.dpToSp(),
                            fontWeight = FontWeight.Normal)

                        // Day
                        Text(text = SimpleDateFormat("d", Locale.getDefault()).format(Date(date)),
                            color = colorResource(R.color.landi_font_gray),
                            fontSize = 20.dp.dpToSp(),
                            fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}


// ------------------------------------------------------------------------------------------------------------------------------
// TemperatureOverviewControllerLoading
// ------------------------------------------------------------------------------------------------------------------------------
@Composable
private fun ColumnScope.TemperatureOverviewControllerLoading() {
    // Content...
    CircularProgressIndicator(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = colorResource(R.color.landi_yellow)
    )
}


// ------------------------------------------------------------------------------------------------------------------------------
// TemperatureOverviewDateControllerError
// ------------------------------------------------------------------------------------------------------------------------------
@Composable
private fun TemperatureOverviewDateControllerError(onReloadClicked : () -> Unit) {
    // The error panel spans the strip's full width on a red background, inside the 95dp controller
    // Column.
    Column( modifier = Modifier.fillMaxWidth()
                               .background(color = colorResource(R.color.landi_red), shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The message reuses the home screen's loading error string resource.
        Text(text = stringResource(R.string.screenHomeLoadingError),
             fontWeight = FontWeight.Bold, color = colorResource(R.color.temperature_overview_error_text), fontSize = 14.dp.dpToSp())

        // The click only forwards to onReloadClicked, which the date controller wires to
        // model.reloadData(); recovery therefore shows up through the loadingState flow rather
        // than through anything in this panel.
        Button(onClick = {onReloadClicked()},
               colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.landi_gray))) {
            Icon(painter = painterResource(id = R.drawable.ic_action_refresh), contentDescription = null)
        }
    }
}
