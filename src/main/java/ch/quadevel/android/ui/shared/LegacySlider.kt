/*
 * Wraps the Material 3 Slider in the older look, passing value, callbacks, colors, steps, modifier
 * and range straight through and replacing only the thumb and track. One interaction source is
 * shared by the slider and its 20 dp thumb, so the thumb sees the slider's own presses and drags.
 * The track draws no stop dots and leaves no gap around the thumb.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A Material 3 slider in the older look: a round thumb on a track without gaps or stop dots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegacySlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
    steps: Int = 0,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f
) {
    // Remembered so the same source lives across recompositions; a new one each time would drop
    // the press and drag state the thumb reads.
    val interactionSource = remember { MutableInteractionSource() }
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        interactionSource = interactionSource,
        steps = steps,
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                colors = colors,
                thumbSize = DpSize(20.dp, 20.dp)
            )
        },
        track = {
            SliderDefaults.Track(
                sliderState = it,
                colors = colors,
                drawStopIndicator = null,
                thumbTrackGapSize = 0.dp
            )
        },
        valueRange = valueRange
    )
}
