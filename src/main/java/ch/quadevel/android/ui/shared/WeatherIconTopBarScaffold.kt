/*
 * Lays out a screen with a shadowed top bar over the caller's content, plus a large weather icon
 * drawn over the top-end corner. Both the temperature in the bar and the icon are driven by the
 * same ScrollState over its first 80 dp. As the user scrolls, the temperature fades in and the
 * icon shrinks towards the corner. Past 80 dp both stay fixed.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.dpToSp

/**
 * scrollState must be the state of the scrolling content passed in as content. Without it, both
 * animations stay at their starting values.
 */
@Composable
fun WeatherIconTopBarScaffold(
    scrollState: ScrollState,
    weatherData: Resource<WeatherData>?,
    moonPhase: String?,
    symbol: String?,
    isNight: Boolean?,
    topBar: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit
) {

    // A Box lets the icon below be drawn on top of the column instead of taking part in its
    // layout.
    Box {
        Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
            // zIndex(1f) draws the bar and its shadow above the content that follows it in the
            // same column.
            Row(
                modifier = Modifier
                    .zIndex(1f)
                    .shadow(4.dp)
                    .background(colorResource(R.color.colorText))
                    .statusBarsPadding(),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    topBar()
                }
                // The spacer pushes the temperature to the right end. Its alpha is scroll divided
                // by 80 dp in pixels, so at 40 dp of scroll it is 0.5, and at 0 the temperature is
                // invisible.
                Spacer(modifier = Modifier.weight(1f))

                // Text
                NullableText(
                    text = weatherData?.data?.observation?.fullTemperature,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .graphicsLayer {
                            // Fades the temperature in during the first 80dp of scrolling
                            alpha =
                                if (scrollState.value < 80.dp.toPx()) 1f / 80.dp.toPx() * scrollState.value else 1f
                        },
                    color = Color.Unspecified,
                    fontSize = 21.dp.dpToSp(),
                    fontWeight = FontWeight.Normal
                )

                // Reserves a fixed 50 by 55 dp slot at the end of the bar, below where the
                // shrunken icon sits.
                Box(modifier = Modifier.size(50.dp, 55.dp))
            }

            // Content is placed below the bar in the column. Its scrolling must update
            // scrollState.
            content()
        }

        // The icon is shown for any state other than Loading, including a null resource. It fades
        // in over 300 ms after a 600 ms delay.
        AnimatedVisibility(
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopEnd),
            visible = weatherData !is Resource.Loading,
            enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 600)),
        ) {
            // size(180.dp) comes after graphicsLayer, so the icon always takes 180 dp in layout.
            // Only the drawing is scaled.
            WeatherLayerImage(
                key = symbol,
                isDay = isNight,
                iconMoonPhase = moonPhase,
                modifier = Modifier
                    .padding(vertical = 3.dp)
                    .graphicsLayer {
                        // Shrinks the icon from 180 to 60 towards the top end while scrolling
                        val factor =
                            if (scrollState.value < 80.dp.toPx()) 1f - (180f - 60f) / 180f / 80.dp.toPx() * scrollState.value else (60f / 180f)
                        // The factor goes from 1 at no scroll down to 1/3 at 80 dp. For example,
                        // at 40 dp it is 1 − (2/3 × 0.5) = 2/3, which draws the icon at 120 dp.
                        // From 80 dp on it stays at 60 dp.
                        scaleX = factor
                        scaleY = factor
                        // With the transform origin at the top-right corner, the icon shrinks
                        // towards the corner where it is aligned instead of towards its center.
                        transformOrigin = TransformOrigin(1f, 0f)
                    }
                    .size(180.dp)
            )
        }
    }
}
