/*
 * Builds the swipeable weather header and returns it as content for an AnimatedVisibilityScope. A
 * pager shows the main weather on page 0 and each extra resource on the pages after it. A
 * snapshotFlow watches the pager's page, reports each change through onPageSelected and copies it
 * into local state. That local page picks the data for the overview slider below the pager, and a
 * row of dots marks the current page.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.Resource

/**
 * The returned lambda holds all the state, so the pager state and page tracking are remembered
 * wherever the caller invokes it, not when this function is called. The page count is always one
 * more than the number of extra resources, and a null list gives a single page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeatherHeaderData(
    onPageSelected: (page: Int) -> Unit,
    additionalData: List<Resource<WeatherData>>? = null,
    selectedOverviewSliderItem: Int = 0,
    initialSelectedOverviewSliderItem: Int = 0,
    onOverviewSliderItemSelected: (Int) -> Unit = {},
    serviceAvailable: Boolean,
    onReload: () -> Unit,
    serviceMessage: String?,
    isGps: Boolean,
    onWarningIconClicked: () -> Unit = {},
    weatherData: State<Resource<WeatherData>>,
): @Composable() AnimatedVisibilityScope.() -> Unit =
    {
        val pagerState = rememberPagerState(pageCount = { (additionalData?.size ?: 0) + 1 })
        var currentPage by remember { mutableStateOf(0) }
        LaunchedEffect(pagerState) {
            // collect from the a snapshotFlow reading the currentPage
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageSelected(page)
                // The callback runs before the local page is updated. The slider below reads this
                // copy rather than the pager, so it only switches data when snapshotFlow emits a
                // new page.
                currentPage = page
            }
        }
        val countPages = (additionalData?.size ?: 0) + 1
        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // selectedOverviewSliderItem is passed to every page, so all pages show the same
            // slider selection.
            HorizontalPager(state = pagerState) { page ->
                // Page 0 shows the main data, the following pages the additional data
                val pageData: Resource<WeatherData>? =
                    if (page == 0) {
                        // weatherData is a State, so reading .value here makes page 0 recompose
                        // whenever the main resource changes.
                        weatherData.value
                    } else {
                        // For example, with two extra resources there are three pages, and page 2
                        // reads index 1. getOrNull returns null instead of throwing if the list
                        // shrinks while an old page is still shown.
                        additionalData?.getOrNull(page - 1)
                    }
                WeatherHeaderPage(
                    pageData,
                    serviceAvailable,
                    onReload,
                    serviceMessage,
                    isGps,
                    selectedOverviewSliderItem,
                    onWarningIconClicked
                )
            }
            // This takes the data inside the selected resource, not the resource itself. It is
            // null when that resource has no data or the page has no matching entry, and then the
            // slider is left out.
            val shownData: WeatherData? =
                if (currentPage == 0) {
                    weatherData.value.data
                } else {
                    additionalData?.getOrNull(currentPage - 1)
                        ?.data
                }
            // Only render the slider when we have data to show.
            if (shownData != null) {
                OverviewSlider(
                    shownData,
                    selectedOverviewSliderItem,
                    initialSelectedOverviewSliderItem,
                    onOverviewSliderItemSelected
                )
            }
            // The dots only appear when there is at least one extra resource. A single page shows
            // none.
            if (countPages > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    for (iteration in 0 until countPages) {
                        // This reads pagerState directly, not the local copy, so the highlighted
                        // dot follows the pager.
                        val color =
                            if (pagerState.currentPage == iteration) {
                                colorResource(R.color.colorText)
                            } else {
                                colorResource(R.color.colorTextDarker)
                            }
                        // Each dot is a 10 dp circle with 2 dp padding around it.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(10.dp)
                        )
                    }
                }
            }
        }
    }
