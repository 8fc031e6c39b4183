/*
 * Renders the warnings map and overlays region and error sheets on it. Polygons are loaded once
 * and given centers, then passed with the view model's state flows into WarningsMap. Its content
 * lambda places two sheets at the bottom of a Box. The region sheet appears when the loaded data
 * holds an entry whose regionId equals "P" plus the selected region's id. Its button calls
 * subscribe or unsubscribe on the view model, depending on whether that id is in
 * subscribedRegions. The error sheet appears while the data is a Resource.Error and offers a
 * reload. Two LaunchedEffects handle one-time analytics and map setup, and show a snack bar when
 * the subscription state becomes an error.
 */
package ch.quadevel.android.ui.screens.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WarnAlertModel
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.MapUtils
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.SnackBarType
import ch.quadevel.android.utils.dpToSp
import ch.quadevel.android.utils.toColor
import ch.quadevel.android.utils.warningTypeToIcon
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun WarningsScreen(
    navController: NavController,
    initialRegionId: String?,
    onShowSnackBar: (SnackBarType, String) -> Unit,
    model: WarningsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Wrapped in remember, so recompositions caused by the collected flows do not reload the
    // polygon file or recompute the centers. Each coordinate is read as a [lon, lat] pair, and the
    // center is the plain mean of the vertices. For example, the vertices (8,46), (10,46), (10,48)
    // and (8,48) give LatLng(47, 9). An empty coordinate list averages to NaN.
    val polygons = remember {
        val polygons =
            MapUtils.loadWarnMapPolygons(context)
        polygons.forEach {
            val lon = it.coordinates.map { coordinate -> coordinate[0] }.average()
            val lat = it.coordinates.map { coordinate -> coordinate[1] }.average()
            // The center is written into the loaded polygon objects in place, so initMap and
            // WarningsMap receive polygons whose centers are already set.
            it.polygonCenter = LatLng(lat, lon)
        }
        return@remember polygons
    }
    // Each collectAsState recomposes this screen whenever the matching view model flow emits a new
    // value.
    val selectedRegion by model.selectedRegion.collectAsState()
    val warnings by model.data.collectAsState()
    val subscriptionLoadingState by model.subscriptionLoadingState.collectAsState()
    val lastFetch by model.fetchTimestamp.collectAsState()
    LandiScaffold(
        topBar = { WarningsTopAppBar(navController) },
        content = { paddingValue ->
            WarningsMap(
                model,
                polygons,
                warnings,
                selectedRegion,
                Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
            ) {
                // The warnings data keys regions with a "P" prefix on the region id. When nothing
                // matches, warningsForMarker is null, and the region sheet's visibility is tied
                // directly to that.
                val warningsForMarker = warnings.data?.warningsData?.firstOrNull {
                    it.regionId == "P${selectedRegion?.id}"
                }
                // Subscribed regions are compared through their regioId field. When the data or
                // the list is missing, the result falls back to false, so the button offers to
                // subscribe.
                val isSelectedRegionSubscribed =
                    warnings.data?.subscribedRegions?.any {
                        it.regioId == "P${selectedRegion?.id}"
                    }
                        ?: false
                // The Boolean passed back is the subscription state at the time of the tap. True
                // means the user pressed the unsubscribe label, so the region is removed.
                WarningsBottomSheet(
                    warningsForMarker,
                    lastFetch,
                    isSelectedRegionSubscribed,
                    onCloseBottomSheet = { model.setSelectedRegion(null) }) { cancel, regionId ->
                    if (cancel) {
                        model.unsubscribeToRegion(regionId)
                    } else {
                        model.subscribeToRegion(regionId)
                    }
                }
                // The error sheet sits in the same Box and is also aligned to the bottom. Its
                // visibility depends only on the Resource type of the loaded data.
                WarningsErrorBottomSheet(warnings) { model.reloadData() }
            }
        }
    )

    // The key is the constant true, so this runs once when the screen enters composition and not
    // on each recomposition. initMap receives the already-centered polygons together with the
    // optional initial region id.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_warnings)
        model.initMap(polygons, initialRegionId)
    }
    // The effect restarts whenever the subscription state key changes. Only an Error value shows
    // the snack bar, and a new value that compares equal to the previous key does not restart the
    // effect.
    LaunchedEffect(subscriptionLoadingState) {
        if (subscriptionLoadingState is Resource.Error) {
            onShowSnackBar(
                SnackBarType.Error,
                context.getString(R.string.warnings_subscribe_error)
            )
        }
    }
}

@Composable
private fun BoxScope.WarningsBottomSheet(
    model: WarnDataModel?,
    lastFetch: Long?,
    isSelectedRegionSubscribed: Boolean,
    onCloseBottomSheet: () -> Unit,
    onButtonClicked: (Boolean, String) -> Unit
) {
    // The sheet is visible only while a matching region entry exists. It slides in from half its
    // own height over 300 ms. With no exit transition, it vanishes immediately once the region is
    // deselected or stops matching.
    AnimatedVisibility(
        visible = model != null,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically(animationSpec = tween(durationMillis = 300), initialOffsetY = { it / 2 }),
        exit = ExitTransition.None,
    ) {
        // Clipping comes before the background, so the white fill gets the rounded top corners.
        // The scroll lets long alert lists stay reachable within the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .pointerInput(Unit) {}
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.white))
        ) {
            // This null check is still needed inside the content lambda, because the lambda
            // captures the nullable parameter and the fields below need a smart cast.
            if (model != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 11.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.primary))
                    )
                    NullableText(
                        text = model.name,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.primary),
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                    )
                    // Alerts from every type are flattened only to count them. For example, two
                    // types with 2 and 1 alerts give a count of 3. The plural label is left out
                    // when the count is zero.
                    val alerts = model.types.flatMap { it.alerts }

                    val alertCount = alerts.size
                    if (alertCount > 0) {
                        Text(
                            text = pluralStringResource(
                                id = R.plurals.warnings_amount_of_alerts, count = alertCount, alertCount
                            ),
                            color = colorResource(R.color.text_gray),
                            fontSize = 14.dp.dpToSp()
                        )
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_warning_bottom_sheet_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .clickable { onCloseBottomSheet() }
                    )
                }
                HorizontalDivider()
                // lastFetch is treated as epoch milliseconds and passed directly to Date, unlike
                // the alert times, which are converted from seconds. A null timestamp hands null
                // to NullableText.
                NullableText(
                    text = lastFetch?.let {
                        SimpleDateFormat(
                            "dd. MMMM yyyy, HH:mm", Locale.getDefault()
                        ).format(
                            Date(
                                it
                            )
                        )
                    },
                    modifier = Modifier
                        .heightIn(min = 30.dp)
                        .padding(horizontal = 16.dp, vertical = 7.dp),
                    color = colorResource(R.color.gray),
                    fontSize = 14.sp,
                )
                // The label and the flag sent to onButtonClicked come from the same Boolean, so
                // the text shown always matches the action taken. Clip comes before clickable,
                // which keeps the touch ripple inside the rounded shape. The last padding adds
                // space inside the border.
                Text(
                    text = stringResource(
                        if (isSelectedRegionSubscribed) {
                            R.string.warnings_unsubscribe
                        } else {
                            R.string.warnings_subscribe
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .background(colorResource(R.color.white))
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onButtonClicked(isSelectedRegionSubscribed, model.regionId) }
                        .border(BorderStroke(2.dp, colorResource(R.color.primary)), RoundedCornerShape(10.dp))
                        .padding(vertical = 15.dp),
                    color = colorResource(R.color.primary),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // One row is drawn per alert, in type order and then alert order, each followed by
                // a divider. Each alert is given its parent's type_id, which selects the icon.
                model.types.forEach { type ->
                    type.alerts.forEach {
                        WarningsBottomSheetAlertItem(it, type.type_id)
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun WarningsBottomSheetAlertItem(it: WarnAlertModel, typeId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Image(
            painter = painterResource(id = warningTypeToIcon(typeId)),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            colorFilter = ColorFilter.tint(it.color.toColor()),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = it.txt,
                color = colorResource(R.color.text_gray),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.warnings_level, it.level),
                color = colorResource(R.color.text_gray),
                fontSize = 14.sp,
            )

            // A new formatter is built on every composition. The pattern shows the abbreviated
            // weekday, day.month and 24-hour time in the device locale. begin and end are
            // multiplied by 1000 because Date expects milliseconds, so a begin of 3600 becomes
            // Date(3600000), one hour after the epoch.
            val dateFormatter = SimpleDateFormat("EEE dd.MM HH:mm", Locale.getDefault())
            Text(
                text = stringResource(
                    R.string.warnings_alert_date_range,
                    dateFormatter.format(Date(it.begin * 1000)),
                    dateFormatter.format(Date(it.end * 1000))
                ),
                color = colorResource(R.color.text_gray),
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun BoxScope.WarningsErrorBottomSheet(warnings: Resource<WarningsDataViewModel>, onReloadClicked: () -> Unit) {
    AnimatedVisibility(
        visible = warnings is Resource.Error,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically(animationSpec = tween(durationMillis = 300), initialOffsetY = { it / 2 }),
        exit = ExitTransition.None,
    ) {
        // The padding comes last in the chain, so it sits inside the white background and insets
        // the text and button from the sheet's edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .pointerInput(Unit) {}
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.white))
                .padding(horizontal = 11.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.error_loading_selected_region),
                color = colorResource(R.color.warnings_bottom_sheet_error_text),
                fontWeight = FontWeight.SemiBold
            )
            Button(
                onClick = { onReloadClicked() },
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary_dark))
            ) {
                Text(text = stringResource(R.string.radar_loading_error_button))
            }
        }
    }
}

@Composable
private fun WarningsTopAppBar(navController: NavController) {
    // The trailing action text is white, padded 16 dp from the right edge, and navigates to the
    // alarm overview when tapped.
    MainScreenTopBar(
        title = stringResource(id = R.string.warnings_title),
        actions = {
            Text(
                text = stringResource(R.string.warnings_my_alarms),
                modifier = Modifier
                    .padding(0.dp, 0.dp, 16.dp, 0.dp)
                    .clickable {
                        // The typed route object Route.AlarmScreenOverview is passed directly to
                        // navigate.
                        navController.navigate(Route.AlarmScreenOverview)
                    },
                color = Color.White,
                fontSize = 15.dp.dpToSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )

        }
    )
}
