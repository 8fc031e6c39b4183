/*
 * Builds the pollen screen: a map with an overlay for one day, a bar of day buttons, an info popup
 * and a pollen-type drop-down. All data and selection state comes from PollenViewModel as flows
 * collected here, and clicks go back to it through setSelectedDate, setSelectedPollenFilter,
 * reloadData and infoButtonClicked. From the collected result the screen picks the chosen type's
 * day list or the general list, then the file for the selected day. A keyed effect loads that file
 * into a drawable, which is handed to PollenMap. The bottom bar switches between loading, error
 * and success forms by the type of the Resource.
 */
package ch.quadevel.android.ui.screens.pollen

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.PollenResult
import ch.quadevel.android.models.apiResponses.PollenResultDataItem
import ch.quadevel.android.models.apiResponses.PollenResultItem
import ch.quadevel.android.ui.shared.InfoSectionPopup
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBar
import ch.quadevel.android.ui.theme.pollenColors
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.dpToSp
import coil.imageLoader
import coil.request.ImageRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun PollenScreen(
    navController: NavHostController,
    pollenViewModel: PollenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Each collectAsState read recomposes the screen whenever its flow emits.
    val pollenData by pollenViewModel.pollenData.collectAsState()
    val showInfo by pollenViewModel.showInfo.collectAsState()
    val selectedDate by pollenViewModel.selectedDate.collectAsState()
    val selectedFilter by pollenViewModel.selectedFilter.collectAsState()
    // This is null while the data is missing or not a PollenResult. Every later lookup then falls
    // back to null or an empty list.
    val pollenResult = pollenData.data as? PollenResult
    // The chosen pollen type's days, or the general pollen map while no type is chosen.
    val pollenItems = selectedFilter?.data ?: pollenResult?.general
    // Image of the selected day, laid over the map once it has loaded.
    val overlayFile = pollenItems?.getOrNull(selectedDate)?.file
    // The overlay is held in the composition, not the view model. It starts null each time the
    // screen enters composition and is filled by the last effect below.
    var pollenOverlay by remember { mutableStateOf<Drawable?>(null) }

    LandiScaffold(
        topBar = {
            MainScreenTopBar(
                title = stringResource(R.string.pollen_title),
                actions = {
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(22.dp)
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(11.dp))
                            .clickable { pollenViewModel.infoButtonClicked() }
                    )
                }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The map takes all the height left over after the fixed 85 dp bar beneath it.
                Column(modifier = Modifier.fillMaxSize()) {
                    PollenMap(
                        modifier = Modifier.weight(1f),
                        viewModel = pollenViewModel,
                        pollenOverlay = pollenOverlay
                    )

                    // The else branch covers loading and any other Resource state, so the spinner
                    // shows until either a success or an error arrives.
                    Box(modifier = Modifier.height(85.dp)) {
                        when (pollenData) {
                            is Resource.Success -> PollenControllerSuccess(pollenItems, selectedDate) {
                                pollenViewModel.setSelectedDate(it)
                            }

                            is Resource.Error -> PollenControllerError { pollenViewModel.reloadData() }
                            else -> PollenControllerLoading()
                        }
                    }
                }

                // This column is drawn after the map column in the same Box, so the info popup and
                // filter row lie over the top of the map.
                Column(modifier = Modifier.fillMaxWidth()) {
                    // zip pairs each colour with the text at the same index and stops at the end
                    // of the shorter list.
                    InfoSectionPopup(
                        showInfo,
                        stringResource(R.string.pollen_info_section_title),
                        pollenColors zip stringArrayResource(R.array.pollen_info_section_items),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PollenFilterButton(
                            pollenList = pollenResult?.getPollenList() ?: emptyList(),
                            selectedFilter = selectedFilter
                        ) { pollenViewModel.setSelectedPollenFilter(it) }
                    }
                }
            }
        }
    )
    // The key is a constant, so the screen is logged once each time it enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_pollen)
    }
    // Loads the overlay image again whenever the pollen type or the day changes. A failed load
    // leaves the map without an overlay.
    LaunchedEffect(overlayFile) {
        // A new overlayFile cancels any load still running for the old file, and a null file
        // clears the overlay. allowHardware(false) asks Coil for a software bitmap, whose pixels
        // can be read and drawn on a software canvas; a hardware bitmap cannot.
        pollenOverlay = overlayFile?.let {
            context.imageLoader.execute(
                ImageRequest.Builder(context)
                    .data(it)
                    .allowHardware(false)
                    .build()
            ).drawable
        }
    }
}

@Composable
private fun BoxScope.PollenControllerLoading() {
    // This box has the same 85 dp height and background as the error and success forms, so the map
    // above does not jump when the state changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .background(color = colorResource(R.color.pollen_controller_background))
            .align(Alignment.BottomCenter)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.radar_loading_spinner)
        )
    }
}

@Composable
private fun BoxScope.PollenControllerError(onReloadClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .background(color = colorResource(R.color.pollen_controller_background))
            .align(Alignment.Center)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.radar_loading_error_title),
                color = colorResource(R.color.pollen_controller_error_text),
                fontSize = 14.dp.dpToSp(),
                fontWeight = FontWeight.Bold
            )
            // The label content comes from ComposableSingletonsPollenScreen.reloadButtonLabel. A
            // click calls back to the screen, which asks the view model to reload.
            OutlinedButton(
                onClick = { onReloadClicked() },
                content = ComposableSingletonsPollenScreen.reloadButtonLabel
            )
        }
    }
}

/**
 * The two day buttons: the first and the second entry of the shown pollen list.
 */
@Composable
private fun BoxScope.PollenControllerSuccess(
    pollenItems: List<PollenResultItem>?,
    selectedDate: Int,
    onDateSelected: (Int) -> Unit
) {
    // Only the first two days are offered. A null or empty list leaves an empty bar, and a list
    // with one entry shows a single button stretched by its weight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .background(color = colorResource(R.color.pollen_controller_background))
            .padding(horizontal = 15.dp, vertical = 16.dp)
            .align(Alignment.BottomCenter),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        pollenItems?.getOrNull(0)?.let {
            PollenDateButton(selectedDate == 0, it) { onDateSelected(0) }
        }
        pollenItems?.getOrNull(1)?.let {
            PollenDateButton(selectedDate == 1, it) { onDateSelected(1) }
        }
    }
}

@Composable
private fun RowScope.PollenDateButton(
    isSelected: Boolean,
    pollenResultItem: PollenResultItem,
    onClick: () -> Unit
) {
    // Dates are Unix seconds. Today's button reads "today", any other day its weekday.
    val date = (pollenResultItem.date ?: 0L) * 1000
    // Seconds become milliseconds; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms. A
    // missing date counts as 0, the Unix epoch. isToday compares in the device's time zone, and
    // "EEEE" gives the full weekday name in the default locale.
    val text = if (DateUtils.isToday(date)) {
        stringResource(R.string.pollen_controller_today)
    } else {
        SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(date))
    }

    // weight(1f) gives two buttons equal widths. The shape is clipped before the background and
    // border are drawn, and clickable comes before the inner padding, so the whole padded button
    // takes taps and the ripple keeps the rounded corners.
    Text(
        text = text,
        color = if (isSelected) colorResource(R.color.black) else colorResource(R.color.pollen_controller_unselected_date_text),
        fontSize = 15.dp.dpToSp(),
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = if (isSelected) colorResource(R.color.landi_yellow) else colorResource(R.color.pollen_controller_unselected_date_button)
            )
            .border(1.dp, colorResource(R.color.landi_gray), RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(vertical = 12.dp)
    )
}

/**
 * Drop-down of the pollen types in the data. Picking the chosen type again clears the filter.
 */
@Composable
private fun PollenFilterButton(
    pollenList: List<PollenResultDataItem>,
    selectedFilter: PollenResultDataItem?,
    onFilterSelected: (PollenResultDataItem) -> Unit
) {
    // Whether the menu is open is plain local UI state, not kept in the view model.
    var showDropdown by remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.Center) {
        // The first padding is a margin outside the clickable pill. The second padding lies inside
        // the coloured background.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(15.dp))
                .clickable { showDropdown = true }
                .background(color = colorResource(R.color.pollen_filter_button))
                .padding(horizontal = 9.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pollen names are string resource ids. With no filter chosen, the button shows the
            // generic label.
            Text(
                text = stringResource(selectedFilter?.name ?: R.string.pollen_filter_button),
                color = colorResource(R.color.white),
            )
            Image(
                painter = painterResource(R.drawable.caret_down_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.white)),
                modifier = Modifier.width(12.dp)
            )
        }

        // The menu is anchored to the surrounding Box. Its 10 dp x offset lines it up with the
        // pill's 10 dp outer margin.
        DropdownMenu(
            expanded = showDropdown,
            onDismissRequest = { showDropdown = false },
            offset = DpOffset(10.dp, 0.dp)
        ) {
            // An empty list, as when no result has loaded, opens a menu with no entries. Each
            // entry closes the menu first and then passes its type to the callback.
            pollenList.forEach { pollen ->
                DropdownMenuItem(
                    leadingIcon = {
                        // Checkmark is always laid out but only visible for the chosen type
                        Image(
                            painter = painterResource(R.drawable.ic_checkmark),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(R.color.pollen_filter_window_text)),
                            modifier = Modifier
                                .width(20.dp)
                                .alpha(if (pollen.type == selectedFilter?.type) 1f else 0f)
                        )
                    },
                    text = {
                        Text(text = stringResource(pollen.name), color = colorResource(R.color.pollen_filter_window_text))
                    },
                    onClick = {
                        showDropdown = false
                        onFilterSelected(pollen)
                    }
                )
            }
        }
    }
}
