/*
 * Renders the radar screen: a map with a bitmap overlay, a bottom strip that shows loading, an
 * error with reload, or a scrollable timeline of radar frames, plus a layer selector and a legend
 * popup. All state comes from RadarViewModel flows. selectedTime, an index into the loaded frame
 * list, links the parts. The timeline sets it from the scroll position while paused, the autoplay
 * loop advances it every 500 ms, and the floating TimelineIndicator reads it to show that frame's
 * hour, weekday and measured-or-forecast label. Changing the layer re-runs loadRadarData and also
 * picks the column width, legend colors and info texts.
 */
package ch.quadevel.android.ui.screens.radar

import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.ui.shared.InfoSectionPopup
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.RadarLayerSelectionButton
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBar
import ch.quadevel.android.ui.shared.map.CompassNeedleButton
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.dpToPx
import ch.quadevel.android.utils.dpToSp
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Error strip with the same 85dp height as the loading and timeline strips, centered in the
 * caller's Box; the button only forwards to onReloadClicked, which RadarScreen wires to
 * reloadData.
 */
@Composable
private fun BoxScope.RadarError(onReloadClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .background(
                color = colorResource(R.color.radar_controller_background)
            )
            .align(Alignment.Center)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.radar_loading_error_title),
                color = colorResource(R.color.radar_error_text),
                fontSize = 14.dp.dpToSp(),
                fontWeight = FontWeight.Bold
            )
            Button(
                onClick = { onReloadClicked() },
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.button_concrete_text))
            ) {
                Text(stringResource(R.string.radar_loading_error_button))
            }
        }

    }
}

/**
 * Shown for any Resource state that is neither Success nor Error, so the bottom slot keeps an 85dp
 * strip while data loads.
 */
@Composable
private fun BoxScope.RadarLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .background(
                color = colorResource(R.color.radar_controller_background)
            )
            .align(Alignment.BottomCenter)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.radar_loading_spinner)
        )
    }
}

/**
 * Uses the Hilt-provided view model by default and keeps no data state of its own besides the
 * remembered camera position.
 */
@Composable
fun RadarScreen(
    radarViewModel: RadarViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Each collected flow recomposes the screen when it emits; the Resource state of
    // radarDataModel chooses which bottom strip is shown.
    val radarDataModel by radarViewModel.radarDataModel.collectAsState()
    val showInfo by radarViewModel.showInfo.collectAsState()
    val selectedLayer by radarViewModel.radarLayerType.collectAsState()
    val bitmap by radarViewModel.bitmapOverlay.collectAsState()
    // One camera state is shared by the map and the compass button, so showMyLocation receives the
    // same camera the map renders.
    val cameraPositionState = rememberCameraPositionState()

    LandiScaffold(
        topBar = {
            MainScreenTopBar(
                title = stringResource(selectedLayer.name),
                actions = {
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(22.dp)
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(11.dp))
                            .clickable { radarViewModel.infoButtonClicked() }
                    )
                }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    RadarMap(
                        modifier = Modifier.weight(1f),
                        viewModel = radarViewModel,
                        bitmap = bitmap,
                        cameraPositionState = cameraPositionState
                    )

                    // Fixed 85dp slot under the map; the map takes all remaining height through
                    // weight(1f).
                    Box(modifier = Modifier.height(85.dp)) {
                        when (radarDataModel) {
                            is Resource.Success -> {
                                RadarSuccess(radarDataModel, radarViewModel)
                            }

                            is Resource.Error -> RadarError { radarViewModel.reloadData() }
                            else -> RadarLoading()
                        }
                    }
                }

                // Drawn in the outer Box over the map and timeline, aligned to the bottom center
                // of the full width, so it marks the middle of the timeline's scroll window.
                if (radarDataModel is Resource.Success) {
                    TimelineIndicator(radarViewModel)
                }

                // These when expressions cover every layer kind with no else branch, so a new
                // RadarTypeLayer kind must be added here, in legendColor and in infoTitle. Wind
                // and Gust share texts and colors but not titles.
                val infoText = when (selectedLayer) {
                    is RadarTypeLayer.Rain -> stringArrayResource(R.array.radar_info_section_items_rain)
                    is RadarTypeLayer.Wind, is RadarTypeLayer.Gust -> stringArrayResource(R.array.radar_info_section_items_wind)
                    is RadarTypeLayer.Clouds -> stringArrayResource(R.array.radar_info_section_items_clouds)
                }
                // Legend swatches in list order; each is paired by position with the info text
                // item at the same index.
                val legendColor = when (selectedLayer) {
                    is RadarTypeLayer.Rain -> listOf(
                        Color(0xFFAFFEFD), Color(0xFF62AAF4), Color(0xFF1B55E0), Color(0xFF13AA3C),
                        Color(0xFF9CDC48), Color(0xFFFFFF05), Color(0xFFFFC600), Color(0xFFFE6702),
                        Color(0xFFED1C00), Color(0xFF8115FF), Color(0xFFD076FE), Color(0xFFD9D9D9)
                    )

                    is RadarTypeLayer.Wind, is RadarTypeLayer.Gust -> listOf(
                        Color(0xFFE3FAFC), Color(0xFFC5F6FA), Color(0xFF99E9F2), Color(0xFF66D9E8),
                        Color(0xFF22B8CF), Color(0xFF20C996), Color(0xFF12B886), Color(0xFFFFEE00),
                        Color(0xFFF8AE00), Color(0xFFE85211), Color(0xFFE03131)
                    )

                    is RadarTypeLayer.Clouds -> listOf(
                        Color(0xFF030303), Color(0xFF1A1A1A), Color(0xFF333333), Color(0xFF4D4D4D),
                        Color(0xFF666666), Color(0xFF808080), Color(0xFF999999), Color(0xFFB3B3B3),
                        Color(0xFFCCCCCC), Color(0xFFE6E6E6), Color(0xFFFFFFFF)
                    )
                }
                val infoTitle = when (selectedLayer) {
                    is RadarTypeLayer.Rain -> R.string.radar_info_section_title_rain
                    is RadarTypeLayer.Wind -> R.string.radar_info_section_title_wind
                    is RadarTypeLayer.Clouds -> R.string.radar_info_section_title_clouds
                    is RadarTypeLayer.Gust -> R.string.radar_info_section_title_gust
                }

                Column(modifier = Modifier.fillMaxWidth()) {
                    // zip pairs each color with the text at the same index and drops leftovers
                    // from the longer list, so all twelve rain colors only appear if the rain text
                    // array has at least twelve items.
                    InfoSectionPopup(
                        showInfo,
                        stringResource(infoTitle),
                        legendColor zip infoText,
                        stringResource(R.string.radar_info_section_bottom_text),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CompassNeedleButton(
                            modifier = Modifier.padding(start = 10.dp),
                            onClick = { radarViewModel.showMyLocation(cameraPositionState) }
                        )

                        // Picking a layer updates radarLayerType, which recomposes this screen and
                        // re-keys the loadRadarData effect below.
                        RadarLayerSelectionButton(selectedLayer = selectedLayer) { radarViewModel.setSelectedLayerType(it) }
                    }
                }
            }
        }
    )
    // Keyed on a constant, so the analytics screen name is sent once each time the screen enters
    // composition, not on recomposition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_radar)
    }
    // Runs on first composition and again on every layer change, so each switch reloads frames for
    // the new layer.
    LaunchedEffect(selectedLayer) {
        radarViewModel.loadRadarData()
    }
}

/**
 * autoPlay is local state, so playback resets to paused whenever this strip leaves composition,
 * for example when the data stops being Success.
 */
@Composable
private fun BoxScope.RadarSuccess(
    radarDataModel: Resource<List<RadarDataModel>>,
    radarViewModel: RadarViewModel,
) {
    var autoPlay by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .height(85.dp)
            .background(color = colorResource(R.color.radar_controller_background))
            .padding(top = 16.dp, bottom = 7.dp)
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(51.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 70dp width matters: the timeline starts 70dp from the left edge of the strip,
            // and RadarTimeline shifts its markers by half of that, 35dp, to line up with the
            // screen-centered indicator.
            Image(
                painter = painterResource(if (autoPlay) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier
                    .width(70.dp)
                    .padding(horizontal = 16.dp)
                    .clickable { autoPlay = !autoPlay },
                colorFilter = ColorFilter.tint(colorResource(R.color.timeline_play_button))
            )
            RadarTimeline(radarDataModel, radarViewModel, autoPlay)
        }
    }

    // Restarts whenever autoPlay flips. Switching to paused cancels the running loop, and the new
    // launch returns at once.
    LaunchedEffect(autoPlay) {
        if (!autoPlay) return@LaunchedEffect
        while (true) {
            delay(500L)
            // Reads the flow's current value on each tick instead of a value captured at launch,
            // so the loop always continues from the present selection.
            val value: Int = radarViewModel.selectedTime.value
            // Advances one frame and wraps to the first at the end. With 5 frames, value 3 gives 5
            // > 4, so 4 is selected; value 4 gives 5 > 5, which is false, so 0 is selected.
            // Missing or empty data always selects 0.
            if ((radarDataModel.data?.size ?: 0) > value + 1) {
                radarViewModel.setSelectedTime(value + 1)
            } else {
                radarViewModel.setSelectedTime(0)
            }
        }
    }
}

/**
 * Draws the frames on a Canvas inside a horizontal scroll and keeps selectedTime and the scroll
 * position in step. While paused, scrolling chooses the frame under the center. While playing, the
 * selection drives an animated scroll and user scrolling is disabled.
 */
@Composable
private fun RadarTimeline(
    radarDataModel: Resource<List<RadarDataModel>>,
    radarViewModel: RadarViewModel,
    autoPlay: Boolean,
) {
    val context = LocalContext.current
    val selectedTime by radarViewModel.selectedTime.collectAsState()
    val layer by radarViewModel.radarLayerType.collectAsState()

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val boxWidth = maxWidth
        radarDataModel.data?.let { data ->
            val columnWidth = if (layer is RadarTypeLayer.Rain) 10.dp else 60.dp
            // Epoch seconds, read again on every recomposition; frame dates are compared against
            // it to split past frames from forecast frames.
            val currentTime = System.currentTimeMillis() / 1000
            val intermediate = data.filter { it.date < currentTime }.size
            // Applies only when the scroll state is first created: one column per past frame plus
            // one pixel. The extra pixel matters because the centering loop uses a strict <. With
            // 20px columns and 12 past frames the start is 241px, which selects index 12. At
            // exactly 240px it would select 11.
            val scrollState = rememberScrollState((dpToPx(columnWidth.value, context) * intermediate + 1).toInt())

            // Scroll that brings frame selectedTime to the center. For example, frame 3 with 20px
            // columns needs a 60px scroll.
            val scrollOffset = with(LocalDensity.current) { columnWidth.toPx() } * selectedTime
            // Only animates during playback, taking 100ms per step. While paused the scroll is the
            // source of the selection, so nothing is animated here.
            LaunchedEffect(selectedTime) {
                if (autoPlay) {
                    scrollState.animateScrollTo(
                        scrollOffset.toInt(), animationSpec = tween(
                            durationMillis = 100
                        )
                    )
                }
            }

            // Index of the time slot under the middle of the visible timeline
            val position = scrollState.value
            val right = dpToPx(boxWidth.value, context) / 2 + position
            var left = dpToPx(boxWidth.value, context) / 2
            var indexFromMidleToMax = 0
            // Both bounds start at half the box width, so this counts the k ≥ 0 with (k+1)·column
            // < scroll. With 60px columns, a 150px scroll gives 2, 120px gives 1, and any scroll
            // up to 60px gives 0.
            while (dpToPx(columnWidth.value, context) + left < right) {
                left += dpToPx(columnWidth.value, context)
                indexFromMidleToMax++
            }

            // Keyed on the computed index, so while paused the view model is updated only when the
            // center crosses into another column, not on every scrolled pixel.
            LaunchedEffect(indexFromMidleToMax) {
                if (!autoPlay) {
                    radarViewModel.setSelectedTime(indexFromMidleToMax)
                }
            }

            // Framework Int colors for the native text Paint below, which takes ARGB ints rather
            // than Compose Color.
            val color = context.resources.getColor(R.color.radar_time_indicator, context.theme)
            val currentTransparent =
                context.resources.getColor(R.color.radar_time_indicator_alternate, context.theme)

            // clip and border come before horizontalScroll, so they stay fixed on the visible
            // window while the content scrolls beneath them; scrolling is off during playback.
            val modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(topStart = 7.dp, bottomStart = 7.dp))
                .border(
                    BorderStroke(1.dp, colorResource(R.color.radar_time_indicator_alternate)),
                    RoundedCornerShape(topStart = 7.dp, bottomStart = 7.dp)
                )
                .horizontalScroll(state = scrollState, enabled = !autoPlay)
                .height(51.dp)
            Row(
                modifier = modifier,
            ) {
                val primaryHourColor = colorResource(R.color.radar_time_text_primary)
                val secondaryHourColor = colorResource(R.color.radar_time_text_secondary)
                val currentTimeColor = colorResource(R.color.radar_time_indicator_now)
                val timeWithdDateColor = colorResource(R.color.radar_time_indicator_alternate)

                // Content width is one column per frame plus the box width minus one column. For
                // example, 12 frames of 60px in a 300px box give 12·60 + 300 − 60 = 960px.
                Canvas(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(data.size * columnWidth + boxWidth - columnWidth)
                ) {
                    val startX = 0.dp
                    val halfWidth = boxWidth / 2
                    // Leading margin of half the box width minus 35dp, which is half the 70dp play
                    // button. At zero scroll, frame 0's column edge then sits at the screen's
                    // horizontal center, under TimelineIndicator.
                    var markerX = halfWidth - 35.dp
                    // Past-styled fill and thick line across the leading margin, so the area
                    // before the first frame reads as elapsed time.
                    drawRect(
                        color = primaryHourColor,
                        topLeft = Offset.Zero,
                        size = Size(markerX.toPx(), size.height),
                    )
                    drawLine(
                        color = currentTimeColor,
                        start = Offset(startX.toPx(), size.height / 2),
                        end = Offset(markerX.toPx(), size.height / 2),
                        strokeWidth = 4.dp.toPx(),
                    )
                    // destPoint walks the column starts for the backgrounds. markerX stays
                    // unchanged in this pass, so the second pass draws its ticks at the same x
                    // values.
                    var destPoint = startX + markerX
                    // Each frame gets a full-height column and a 4dp line through its middle, in
                    // past colors if its date is before currentTime and in forecast colors
                    // otherwise.
                    data.forEach {
                        val secondInTimePassed = it.date < currentTime
                        drawRect(
                            color = if (secondInTimePassed) primaryHourColor else secondaryHourColor,
                            topLeft = Offset(destPoint.toPx(), 0f),
                            size = Size(columnWidth.toPx(), size.height)
                        )
                        val lineStart = Offset(destPoint.toPx(), size.height / 2)
                        destPoint += columnWidth
                        drawLine(
                            color = if (secondInTimePassed) currentTimeColor else timeWithdDateColor,
                            start = lineStart,
                            end = Offset(destPoint.toPx(), size.height / 2),
                            strokeWidth = 4.dp.toPx()
                        )
                    }

                    // Second pass, so the ticks and labels are painted on top of all column
                    // backgrounds.
                    data.forEach {
                        val secondInTimePassed = it.date < currentTime
                        // Frames whose epoch-second date is a multiple of 1800 get a tall tick
                        // and, except the last frame, a time label. Other frames get a short tick
                        // hanging 9dp below the middle line. For example, 1800·k is labelled and
                        // 1800·k + 600 gets a short tick.
                        if (it.date % 1800 == 0L) {
                            drawLine(
                                color = if (secondInTimePassed) currentTimeColor else timeWithdDateColor,
                                start = Offset(markerX.toPx(), 10.dp.toPx()),
                                end = Offset(markerX.toPx(), 45.dp.toPx()),
                                strokeWidth = 2.dp.toPx()
                            )
                            if (data.last().date != it.date) {
                                val paint = Paint().asFrameworkPaint().apply {
                                    this.isAntiAlias = true
                                    this.textSize = 13f
                                    this.color = if (secondInTimePassed) color else currentTransparent
                                }
                                // The textSize assigned here, 11sp in pixels, is the one used for
                                // drawing. The date is converted from seconds to milliseconds and
                                // formatted as 24-hour HH:mm in the default locale and time zone,
                                // 4dp right of the tick.
                                drawIntoCanvas { canvas ->
                                    paint.textSize = 11.sp.toPx()
                                    canvas.nativeCanvas.drawText(
                                        SimpleDateFormat(
                                            "HH:mm",
                                            Locale.getDefault()
                                        ).format(
                                            Date(it.date * 1000)
                                        ),
                                        markerX.toPx() + 4.dp.toPx(),
                                        18.dp.toPx(),
                                        paint
                                    )
                                }
                            }
                        } else {
                            drawLine(
                                color = if (secondInTimePassed) currentTimeColor else timeWithdDateColor,
                                start = Offset(markerX.toPx(), size.height / 2),
                                end = Offset(markerX.toPx(), 9.dp.toPx() + size.height / 2),
                                strokeWidth = 2.dp.toPx()
                            )
                        }
                        // Moves to the next column's start; after the loop markerX is the end of
                        // the last column.
                        markerX += columnWidth
                    }

                    // Fills the space after the last frame with forecast-styled background and
                    // line.
                    drawRect(
                        color = secondaryHourColor,
                        topLeft = Offset(markerX.toPx(), 0f),
                        size = Size(halfWidth.toPx() + 15.dp.toPx(), size.height),
                    )
                    drawLine(
                        color = timeWithdDateColor,
                        start = Offset(markerX.toPx(), size.height / 2),
                        end = Offset((markerX + halfWidth).toPx() + 15.dp.toPx(), size.height / 2),
                        strokeWidth = 4.dp.toPx(),
                    )
                }
            }
        }
    }
}

/**
 * Floating card centered over the timeline. It shows the selected frame's hour and weekday and
 * labels it a measurement if its date is before now, otherwise a prognosis.
 */
@Composable
private fun BoxScope.TimelineIndicator(
    radarViewModel: RadarViewModel,
) {
    val selectedTime by radarViewModel.selectedTime.collectAsState()
    val radarDataModel by radarViewModel.radarDataModel.collectAsState()
    // getOrNull keeps an out-of-range selectedTime or missing data from throwing. A missing item
    // counts as not past, so the label shows the prognosis text.
    val item = radarDataModel.data?.getOrNull(selectedTime)
    val isTimeDateInThePast = item != null && item.date < System.currentTimeMillis() / 1000

    Column(
        modifier = Modifier
            .padding(bottom = 18.dp)
            .align(Alignment.BottomCenter),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .width(90.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(
                    colorResource(R.color.timeline_indicator_background)
                )
                .padding(top = 6.dp)
        ) {
            NullableText(
                radarDataModel.data?.getOrNull(selectedTime)?.hour,
                color = Color.Unspecified,
                fontSize = 20.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            NullableText(
                radarDataModel.data?.getOrNull(selectedTime)?.weekday,
                color = Color.Unspecified,
                fontSize = 15.dp.dpToSp(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
            )
            NullableText(
                stringResource(if (isTimeDateInThePast) R.string.radar_measurement else R.string.radar_prognosis),
                color = colorResource(R.color.loading_neutral),
                fontSize = 12.dp.dpToSp(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .background(colorResource(R.color.radar_timeline_indicator_secondary))
                    .padding(vertical = 2.dp)
                    .fillMaxWidth()
            )
        }
        // 3dp stem, 75dp tall, hanging from the card down over the timeline to mark the center
        // position.
        Box(
            modifier = Modifier
                .width(3.dp)
                .background(colorResource(R.color.radar_timeline_indicator_secondary))
                .height(75.dp)
        )
    }
}
