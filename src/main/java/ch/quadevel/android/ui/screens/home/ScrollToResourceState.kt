package ch.quadevel.android.ui.screens.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.delay
import util.RadixChecker

// Scrolls to a position that depends on whether the weather data loaded, is loading or failed.
suspend fun scrollToResourceState(
    displayedWeatherData: Resource<WeatherData>,
    scrollState: ScrollState,
    context: Context
) {
    delay(200)
    // Success goes to 310 dp, Loading to the top, any other state to 120 dp, converted to pixels
    // for this device.
    when (displayedWeatherData) {
        is Resource.Success -> scrollState.animateScrollTo(RadixChecker.dpToPx(310, context))
        is Resource.Loading -> scrollState.animateScrollTo(RadixChecker.dpToPx(0, context))
        else -> scrollState.animateScrollTo(RadixChecker.dpToPx(120, context))
    }
}
