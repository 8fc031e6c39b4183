/*
 * Chooses what each page of the header pager shows. Page 0 renders the weatherData state, or a
 * service-unavailable view with a reload action when serviceAvailable is false. Every later page
 * maps to an entry of additionalData, shifted by one. Success results go to
 * WeatherHeaderSuccessContent along with the selected overview slider index, and errors go to
 * WeatherHeaderErrorContent.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.Resource

/**
 * Composable content for each page of the HorizontalPager in [WeatherHeader].
 */
class WeatherHeaderPageContent(
    private val additionalData: List<Resource<WeatherData>>?,
    private val serviceAvailable: Boolean,
    private val onReload: () -> Unit,
    private val serviceMessage: String?,
    private val isGps: Boolean,
    private val selectedOverviewSliderItem: Int,
    private val onWarningIconClicked: () -> Unit,
    private val weatherData: MutableState<Resource<WeatherData>>,
) {
    @Composable
    fun PagerScope.PageContent(page: Int) {
        // Page 0 is the only page that checks serviceAvailable and passes the isGps flag through.
        if (page == 0) {
            // MAIN CONTENT (WEATHER DATA)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = h0.b_2.B
            ) {
                // An unavailable service takes precedence over any stored weatherData result, so
                // the reload view shows even if data exists.
                if (!serviceAvailable) {
                    ServiceNotAvailableContent(onReload, serviceMessage)
                } else {
                    // Reading weatherData.value during composition subscribes this page to the
                    // state, so a new Resource recomposes it. Only Success and Error get content
                    // here.
                    when (weatherData.value) {
                        is Resource.Success -> {
                            // Success: show the weather data
                            val data = (weatherData.value as Resource.Success<WeatherData?>).data
                            // Keyed on onWarningIconClicked, so the wrapper lambda stays stable
                            // across recompositions until the handler changes.
                            val onClick = remember(onWarningIconClicked) { {
                                onWarningIconClicked()
                            } }
                            WeatherHeaderSuccessContent(
                                data = data,
                                isGps = isGps,
                                overviewItemsSelected = selectedOverviewSliderItem,
                                onWarningIconClick = onClick
                            )
                        }
                        is Resource.Error ->
                            WeatherHeaderErrorContent((weatherData.value as Resource.Error<WeatherData?>).e)
                    }
                }
            }
        }
        // ADDITIONAL CONTENT
        else {
            // Pages are offset by one from additionalData: page 1 reads index 0, and page 3 reads
            // index 2.
            val index = page - 1
            val data = additionalData?.getOrNull(index)
            // Together with getOrNull, this check leaves the page empty when additionalData is
            // null or shorter than the page count, instead of throwing.
            if (data != null) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = h0.b_2.B
                ) {
                    when (data) {
                        is Resource.Success -> {
                            // Success: show the weather data
                            val wd = (data as Resource.Success<WeatherData?>).data
                            val onClick = remember(onWarningIconClicked) { {
                                onWarningIconClicked()
                            } }
                            // Additional pages always pass isGps = false, whatever the constructor
                            // flag says.
                            WeatherHeaderSuccessContent(
                                data = wd,
                                isGps = false,
                                overviewItemsSelected = selectedOverviewSliderItem,
                                onWarningIconClick = onClick
                            )
                        }
                        is Resource.Error ->
                            WeatherHeaderErrorContent(data.e)
                    }
                }
            }
        }
    }
}
