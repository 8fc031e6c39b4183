/*
 * Draws a coloured weather header from a Resource of WeatherData: a loading spinner, an error or
 * service message, or the current temperature, place, description, warning button and a strip of
 * rain, humidity and wind values. WeatherHeader collects the primary StateFlow and either renders
 * that value directly or, when both a page callback and a list are supplied, renders one pager
 * page per list entry. Successful content can be followed by a slider of daily cards, and the
 * selected card index comes back in as selectedOverviewSliderItem. Values -1 and 0 make the header
 * show current observation values, while any other index shows that day's forecast. Each slider
 * card draws a smoothed temperature curve with drawTemperatureChart.
 */
package ch.quadevel.android.ui.shared

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import ch.quadevel.android.models.DailyWeatherData
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.LocationsClient
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.WeatherImageHelper
import ch.quadevel.android.utils.dpToSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller owns all state here. Page index and slider selection come in as parameters, and
 * changes go out only through the callbacks, so the caller must feed new values back for the
 * header to update. The whole header is clickable even when onClick is null; in that case a tap
 * does nothing.
 */
@Composable
fun WeatherHeader(
    primaryWeatherDataState: StateFlow<Resource<WeatherData>>,
    weatherDataList: List<Resource<WeatherData>>? = null,
    isCurrentLocation: Boolean,
    selectedLocationIndex: Int = 0,
    selectedOverviewSliderItem: Int = -1,
    hideContentWhileLoading: Boolean = true,
    serviceMessage: String = "",
    onLocationPageChanged: ((Int) -> Unit)? = null,
    onReload: () -> Unit = {},
    onWarningIconClicked: () -> Unit,
    onOverviewSliderItemSelected: ((Int) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Recomposes on every new emission. Only this primary value decides content visibility and the
    // loading spinner, even when the pages themselves come from weatherDataList.
    val primaryWeatherData by primaryWeatherDataState.collectAsState()

    // For the current location the box animates to whatever height its content needs. Other
    // locations get a fixed minimum of 300dp, which leaves room for the fill-size spinner drawn
    // below.
    Box(
        modifier = (if (isCurrentLocation) Modifier.animateContentSize() else Modifier.heightIn(min = 300.dp))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.weather_header_start),
                        colorResource(id = R.color.weather_header_end)
                    )
                )
            )
            .clickable { onClick?.invoke() }
            .padding(top = 40.dp, bottom = 25.dp)
            .fillMaxWidth()
    ) {
        // With hideContentWhileLoading disabled the content stays visible while new data is loading
        AnimatedVisibility(
            visible = primaryWeatherData !is Resource.Loading || !hideContentWhileLoading,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 400))
        ) {
            // Shared renderer for one Resource, used both for the single primary value and for
            // each pager page. Loading and any other state render nothing here, because the
            // spinner is drawn separately at the end of the Box.
            val headerContent: @Composable (Resource<WeatherData>) -> Unit = { resource ->
                when (resource) {
                    is Resource.Success -> {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            WeatherHeaderSuccessContent(
                                resource.data,
                                isCurrentLocation,
                                selectedOverviewSliderItem,
                                onWarningIconClicked
                            )
                            // The spacer and slider appear only when a selection callback exists.
                            // The start index coerces -1, meaning nothing selected, to 0, so the
                            // list then begins at the first card.
                            if (onOverviewSliderItemSelected != null) {
                                Spacer(modifier = Modifier.height(10.dp))
                                OverviewSlider(
                                    resource.data,
                                    selectedOverviewSliderItem,
                                    selectedOverviewSliderItem.coerceAtLeast(0),
                                    onOverviewSliderItemSelected
                                )
                            }
                        }
                    }
                    is Resource.Error -> {
                        // A non-empty serviceMessage takes precedence over the exception, so the
                        // location-specific errors are not shown while a service message is set.
                        if (serviceMessage.isNotEmpty()) {
                            ServiceNotAvailableContent(onReload, serviceMessage)
                        } else {
                            WeatherHeaderErrorContent(resource.e)
                        }
                    }
                    else -> Unit
                }
            }

            // Paging needs both the callback and the list. With only one of them, the header falls
            // back to rendering the primary value.
            if (onLocationPageChanged != null && weatherDataList != null) {
                // initialPage is read only when the state is first created, so later changes of
                // selectedLocationIndex do not move the pager. The page count lambda follows the
                // current list size.
                val pagerState = rememberPagerState(initialPage = selectedLocationIndex) { weatherDataList.size }
                // Keyed on the current page, so the callback fires once on first composition with
                // the initial page and again whenever currentPage changes. For example, moving
                // from page 0 to page 1 reports 1.
                LaunchedEffect(pagerState.currentPage) {
                    onLocationPageChanged(pagerState.currentPage)
                }
                HorizontalPager(state = pagerState) { page ->
                    headerContent(weatherDataList[page])
                }
            } else {
                headerContent(primaryWeatherData)
            }
        }

        // Placed after the AnimatedVisibility in the same Box, so the spinner is drawn on top and
        // overlays old content when hideContentWhileLoading is false. Current-location headers get
        // a full-width strip near the top. Others fill the 300dp minimum box and centre the
        // spinner in it.
        if (primaryWeatherData is Resource.Loading) {
            WeatherHeaderLoadingContent(
                if (isCurrentLocation) {
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                } else {
                    Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp)
                }
            )
        }
    }
}

/**
 * Centres a gray progress indicator inside whatever area the caller's modifier gives it.
 */
@Composable
private fun WeatherHeaderLoadingContent(modifier: Modifier) {
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.gray)
        )
    }
}

/**
 * Error variant used when a service message is supplied: a fixed title, the message, a divider and
 * a reload link. Only the underlined text calls onReload; the arrow image beside it has no click
 * handler.
 */
@Composable
private fun ServiceNotAvailableContent(onReload: () -> Unit, serviceMessage: String) {
    Column(modifier = Modifier.padding(start = 16.dp, top = 18.dp)) {
        Text(
            text = stringResource(R.string.weather_header_error_title),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = serviceMessage,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Light
        )
        Spacer(modifier = Modifier.height(7.dp))
        HorizontalDivider(color = colorResource(id = R.color.gray))
        Spacer(modifier = Modifier.height(7.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.weather_header_reload),
                modifier = Modifier
                    .padding(bottom = 2.dp)
                    .clickable { onReload() },
                color = Color.White,
                fontSize = 10.sp,
                textDecoration = TextDecoration.Underline
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

@Composable
private fun WeatherHeaderErrorContent(exception: Exception?) {
    // Maps the exception type to a message. A missing permission and disabled GPS each get their
    // own text, and anything else, including a null exception, gets the generic loading error.
    val messageRes = when (exception) {
        is LocationsClient.LocationPermissionException -> R.string.weather_header_gps_not_available
        is LocationsClient.GPSException -> R.string.weather_header_gps_deactivated
        else -> R.string.weather_header_loading_error
    }
    // Read during composition because the click lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    Column(modifier = Modifier.padding(start = 16.dp, top = 18.dp)) {
        // The GPS error icon and its spacer appear only for the two location-related exceptions.
        if (exception is LocationsClient.LocationPermissionException || exception is LocationsClient.GPSException) {
            Image(
                painter = painterResource(id = R.drawable.ic_weather_header_gps_error),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.height(7.dp))
        }
        Text(
            text = stringResource(R.string.weather_header_error_title),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(messageRes),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Light
        )
        Spacer(modifier = Modifier.height(7.dp))
        HorizontalDivider(color = colorResource(id = R.color.gray))
        Spacer(modifier = Modifier.height(7.dp))

        // Only the two location problems get an action link. For any other error the column ends
        // after the divider.
        if (exception is LocationsClient.GPSException) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.weather_header_gps_activate_description),
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .clickable {
                            // Opens the system location settings screen by its action string, so
                            // the user can switch location on.
                            context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        },
                    color = Color.White,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.Underline
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        } else if (exception is LocationsClient.LocationPermissionException) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.weather_header_permission_description),
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .clickable {
                            // The package URI makes the application details screen open on this
                            // app's own entry, where its permissions can be changed.
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent)
                        },
                    color = Color.White,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.Underline
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}

/**
 * Summary block for one WeatherData. Every field read is null-tolerant, so a null weatherData or a
 * missing sub-object passes null on instead of failing. The selection index picks the source: -1
 * or 0 reads the current observation, and any other index reads that entry of dailyWeatherData. An
 * index past the end yields null through getOrNull.
 */
@Composable
private fun WeatherHeaderSuccessContent(
    weatherData: WeatherData?,
    isCurrentLocation: Boolean,
    selectedOverviewSliderItem: Int,
    onWarningIconClicked: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // For example, with selection 2 the large number becomes the maximum temperature of
            // daily entry 2 instead of the observed temperature.
            val temperatureString = if (selectedOverviewSliderItem == -1 || selectedOverviewSliderItem == 0) {
                weatherData?.observation?.fullTemperature
            } else {
                weatherData?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.maxTemperature
            }
            NullableText(
                text = temperatureString,
                modifier = Modifier.padding(start = 16.dp),
                color = Color.White,
                fontSize = 64.sp,
                fontWeight = FontWeight.Bold
            )
            // The place name is limited to one ellipsized line, so a long name cannot push the
            // rows below further down.
            NullableText(
                text = weatherData?.geoData?.name,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 28.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Starts true only when an observation name exists. Because remember has no key,
                // the flag is not recalculated when weatherData changes; it keeps the value set
                // when this block entered composition.
                var showMeasuringStation by remember {
                    mutableStateOf(!weatherData?.observation?.observationName.isNullOrEmpty())
                }

                // Crossfade animates from the station line to the description when the flag flips.
                // The weight lets the text take the remaining row width before the GPS and warning
                // icons.
                Crossfade(
                    targetState = showMeasuringStation,
                    modifier = Modifier.weight(1F)
                ) { showStation ->
                    val text = if (showStation) {
                        stringResource(R.string.weather_header_measuring_station, weatherData?.observation?.observationName ?: "")
                    } else if (selectedOverviewSliderItem != 0 && selectedOverviewSliderItem != -1) {
                        weatherData?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.text
                    } else {
                        weatherData?.observation?.text
                    }
                    NullableText(
                        text = text,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Light,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The measuring station is only shown for two seconds before the description replaces it
                LaunchedEffect(true) {
                    // The guard skips the wait when there is no station to show. The effect key is
                    // constant, so the wait runs once each time this block enters composition,
                    // together with freshly remembered state.
                    if (showMeasuringStation) {
                        delay(2000L)
                        showMeasuringStation = false
                    }
                }

                // Marks the header as the device's current location with a small GPS icon after
                // the text.
                if (isCurrentLocation) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_header_gps),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp)
                    )
                }

                // Shows the warning button when at least one warning has non-empty types. A null
                // warnings list makes the chain null, and null == true is false, so no button
                // appears.
                if (weatherData?.warnings?.map { it.types }?.any { it.isNotEmpty() } == true) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colorResource(id = R.color.grayTransparent))
                            .padding(horizontal = 4.dp)
                            .padding(top = 4.dp, bottom = 5.dp)
                            .clickable { onWarningIconClicked() }
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_warning),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.warning_yellow))
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The info strip below uses the same selection index, so it switches between current
            // and daily values together with the temperature.
            AdditionalWeatherInfoRow(weatherData, selectedOverviewSliderItem, isCurrentLocation)
        }
    }
}

/**
 * Builds the rain, humidity and wind strip with the same selection rule as the temperature: -1 or
 * 0 reads current values, and other indices read that day's entry. Current precipitation comes
 * from current3hForecast, while current humidity and wind come from the observation.
 */
@Composable
private fun AdditionalWeatherInfoRow(weatherData: WeatherData?, selectedOverviewSliderItem: Int, isCurrentLocation: Boolean) {
    val precipitationString = if (selectedOverviewSliderItem == -1 || selectedOverviewSliderItem == 0) {
        weatherData?.current3hForecast?.fullPrecip
    } else {
        weatherData?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.precip
    }

    val humidityString = if (selectedOverviewSliderItem == -1 || selectedOverviewSliderItem == 0) {
        weatherData?.observation?.fullHumidity
    } else {
        weatherData?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.humidity
    }

    val windForceString = if (selectedOverviewSliderItem == -1 || selectedOverviewSliderItem == 0) {
        weatherData?.observation?.fullWindForce
    } else {
        weatherData?.dailyWeatherData?.getOrNull(selectedOverviewSliderItem)?.windForce
    }

    // The vertical padding comes after clip and background, so the rounded gray area includes it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.grayTransparent))
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AdditionalWeatherInfoRowItem(
            imageRes = R.drawable.ic_umbrella,
            titleRes = R.string.detail_additional_info_rain,
            value = precipitationString
        )
        // Dividers sit only between items, giving three cells separated by two lines.
        AdditionalWeatherInfoRowDivider()
        AdditionalWeatherInfoRowItem(
            imageRes = R.drawable.ic_humidity,
            titleRes = R.string.detail_additional_info_humidity,
            value = humidityString
        )
        AdditionalWeatherInfoRowDivider()
        AdditionalWeatherInfoRowItem(
            imageRes = R.drawable.ic_wind,
            titleRes = R.string.detail_additional_info_wind,
            value = windForceString
        )
    }
}

/**
 * A 30dp tall, 0.5dp wide gray line separating two info cells.
 */
@Composable
private fun AdditionalWeatherInfoRowDivider() {
    VerticalDivider(
        modifier = Modifier
            .height(30.dp)
            .width(0.5.dp),
        color = colorResource(id = R.color.gray)
    )
}

/**
 * Declared on RowScope so that weight(1F) is available, which makes the three cells split the
 * strip width equally. A null value is shown as "-". Font sizes are written in dp and converted
 * with dpToSp.
 */
@Composable
private fun RowScope.AdditionalWeatherInfoRowItem(@DrawableRes imageRes: Int, @StringRes titleRes: Int, value: String?) {
    Row(
        modifier = Modifier
            .padding(horizontal = 9.dp)
            .weight(1F),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )

        Column {
            Text(
                text = stringResource(titleRes),
                color = Color.White,
                fontSize = 10.dp.dpToSp(),
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = value ?: "-",
                color = Color.White,
                fontSize = 15.dp.dpToSp(),
                maxLines = 1
            )
        }
    }
}

/**
 * Horizontal list of daily cards, one per dailyWeatherData entry, with the list index serving as
 * the selection number. A null list gives an empty row. The list state takes the initial index
 * only when first created, so later selection changes do not scroll it.
 */
@Composable
private fun OverviewSlider(
    weatherData: WeatherData?,
    selectedOverviewSliderItem: Int,
    initialFirstVisibleItemIndex: Int,
    onOverviewSliderItemSelected: ((Int) -> Unit)?
) {
    val dailyWeatherData = weatherData?.dailyWeatherData

    LazyRow(
        modifier = Modifier.height(111.dp),
        state = rememberLazyListState(initialFirstVisibleItemIndex = initialFirstVisibleItemIndex),
        contentPadding = PaddingValues(
            horizontal = 2.dp,
            vertical = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        if (dailyWeatherData != null) {
            // Each card gets a no-argument lambda bound to its index, or null when there is no
            // callback, which leaves the card not clickable. Selection compares the index with
            // selectedOverviewSliderItem, so -1 marks no card.
            itemsIndexed(dailyWeatherData) { index, item ->
                OverviewSliderItem(
                    item,
                    selectedOverviewSliderItem == index,
                    onOverviewSliderItemSelected?.let { { it(index) } }
                )
            }
        }
    }
}

/**
 * One 65 by 100dp day card. Its Box layers, from back to front, are the temperature chart, the
 * weather symbol at the top, then a bottom-aligned column with the maximum, the faded minimum and
 * the date. A small indicator image below the card marks the selected one.
 */
@Composable
private fun OverviewSliderItem(
    dailyWeatherData: DailyWeatherData,
    isSelected: Boolean,
    onClick: (() -> Unit)?
) {
    // The modifier is built up conditionally, so only cards with a callback are clickable and only
    // the selected card gets the white border. The border uses the same 10dp corners as the clip.
    var cardModifier = Modifier
        .size(
            width = 65.dp,
            height = 100.dp
        )
        .clip(RoundedCornerShape(10.dp))
        .background(colorResource(id = R.color.grayTransparent))
    if (onClick != null) {
        cardModifier = cardModifier.clickable { onClick() }
    }
    if (isSelected) {
        cardModifier = cardModifier.border(
            width = 1.dp,
            color = Color.White,
            shape = RoundedCornerShape(10.dp)
        )
    }

    Column {
        Box(modifier = cardModifier) {
            // Read outside the Canvas because the draw lambda is not a composable scope and cannot
            // call colorResource.
            val chartColor = colorResource(id = R.color.gray)
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawTemperatureChart(chartColor, dailyWeatherData)
            }

            // When the helper returns null for the symbol, the card simply has no image.
            val imageRes = WeatherImageHelper.getWeatherImageRes(dailyWeatherData.symbol)
            if (imageRes != null) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 3.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    NullableText(
                        text = dailyWeatherData.maxTemperature,
                        color = Color.White,
                        fontSize = 20.dp.dpToSp(),
                        fontWeight = FontWeight.SemiBold
                    )
                    NullableText(
                        text = dailyWeatherData.minTemperature,
                        color = Color.White.copy(alpha = 0.5F),
                        fontSize = 12.dp.dpToSp(),
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // The literal marker sameDay is replaced by the localized today label; any other
                // date text is shown as given.
                val dateText = if (dailyWeatherData.dateText == "sameDay") {
                    stringResource(R.string.home_graph_today)
                } else {
                    dailyWeatherData.dateText
                }
                NullableText(
                    text = dateText,
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = Color.White,
                    fontSize = 10.dp.dpToSp(),
                    textAlign = TextAlign.Center
                )
            }
        }

        // Shifted up 2dp so the indicator touches the bottom edge of the card's border.
        if (isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_selected_overviewslider_indicator),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-2).dp)
                    .height(11.dp)
            )
        }
    }
}

/**
 * Paints five guide lines, a shaded area under the temperature curve and the curve itself. All
 * coordinates are pixels of the draw size, with y growing downward, so higher temperatures get
 * smaller y.
 */
private fun DrawScope.drawTemperatureChart(color: Color, dailyWeatherData: DailyWeatherData) {
    val height = size.height
    val width = size.width

    // The height is split into six parts and lines are drawn at parts one to five, which keeps
    // them off the top and bottom edges. At 120px height they fall at 20, 40, 60, 80 and 100px.
    val dividerHeightPart = height / 6

    for (i in 1..<6) { // Draw 5 horizontal guide lines
        drawLine(color, start = Offset(0f, dividerHeightPart * i), end = Offset(width, dividerHeightPart * i))
    }

    // Temperatures from -30° to 40° are mapped onto the full height
    val points = mutableListOf<Point>()
    for (i in dailyWeatherData.average3hTemperatures.indices) {
        // Worked example at 120px height: 10° gives (10 + 30) / 70 = 0.571, so y = 120 − 68.6 =
        // 51.4px. −30° lands at y = 120 and 40° at y = 0, while values outside that range fall
        // beyond the canvas edges.
        val yPoint = height - (dailyWeatherData.average3hTemperatures[i].toInt() + 30) * (1 / 70F) * height
        // Points are spread evenly from x = 0 to x = width; for example, 8 values on a 70px width
        // give a 10px step. maxOf keeps the divisor at least 1, so a single value sits at x = 0
        // without a division by zero.
        val xPoint = width / maxOf(dailyWeatherData.average3hTemperatures.count() - 1, 1) * i
        points.add(Point(xPoint, yPoint))
    }

    val controlPoints1 = mutableListOf<PointF>()
    val controlPoints2 = mutableListOf<PointF>()
    try {
        // One control pair is made per segment, so both lists hold points.size − 1 entries, and
        // the path reads them at index i − 1. Both controls sit at the segment's horizontal
        // midpoint: the first at the previous point's height and the second at the current one's.
        // This gives a smooth curve that is flat at every data point. For example, from (0, 50) to
        // (10, 30) the controls are (5, 50) and (5, 30).
        for (i in 1..<points.size) {
            controlPoints1.add(PointF((points[i].x + points[i - 1].x) / 2, points[i - 1].y))
            controlPoints2.add(PointF((points[i].x + points[i - 1].x) / 2, points[i].y))
        }
    } catch (e: Exception) {
        // Ignore
    }

    // With no temperatures, only the guide lines are drawn.
    if (points.isNotEmpty())
    {
        // Fill path: the curve is followed by lines to the bottom-right and bottom-left corners,
        // and filling closes it back to the first point, shading the area under the curve.
        val p = Path().apply {
            this.moveTo(
                points.first().x,
                points.first().y
            )

            for (i in 1..<points.size) {
                this.cubicTo(
                    controlPoints1[i - 1].x,
                    controlPoints1[i - 1].y,
                    controlPoints2[i - 1].x,
                    controlPoints2[i - 1].y,
                    points[i].x,
                    points[i].y
                )
            }

            lineTo(width, height)
            lineTo(0F, height)
        }

        // The three-stop vertical gradient fades the shaded area toward the bottom of the card.
        drawPath(
            p,
            brush = Brush.verticalGradient(
                listOf(
                    Color(0x6400A967),
                    Color(0x320CAB6D),
                    Color(0x00C4C4C4)
                )
            ),
            style = Fill
        )

        // The same curve again, without the closing lines, so the stroke traces only the
        // temperature line and not the card's bottom edge.
        val p2 = Path().apply {
            this.moveTo(
                points.first().x,
                points.first().y
            )

            for (i in 1..<points.size) {
                this.cubicTo(
                    controlPoints1[i - 1].x,
                    controlPoints1[i - 1].y,
                    controlPoints2[i - 1].x,
                    controlPoints2[i - 1].y,
                    points[i].x,
                    points[i].y
                )
            }
        }

        // The stroke width is given in dp and converted to pixels for the current density.
        drawPath(p2, color, style = Stroke(width = 3.dp.toPx()))
    }
}
