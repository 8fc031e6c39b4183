package ch.quadevel.android.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ch.quadevel.android.R

/**
 * The font size that shows as large as this Dp, whatever the user's font scale.
 */
@Composable
fun Dp.dpToSp(): TextUnit = with(LocalDensity.current) { this@dpToSp.toSp() }

fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

/**
 * This Int as dp, in pixels: the offset of a marker drawn over the map.
 */
fun Int.toRadius(context: Context): Double = dpToPx(this.toFloat(), context).toDouble()

enum class Keyboard { Opened, Closed }

/**
 * Opened while the soft keyboard covers more than 15% of the root view, read on every layout pass.
 */
@Composable
fun keyboardAsState(): State<Keyboard> {
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener { syncKeyboardState(view, keyboardState) }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return keyboardState
}

private fun syncKeyboardState(view: View, state: MutableState<Keyboard>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    val keypadHeight = screenHeight - rect.bottom
    state.value = if (keypadHeight > screenHeight * 0.15) Keyboard.Opened else Keyboard.Closed
}

/**
 * Clears the focus of this field when the keyboard is closed while it is focused (e.g. by back).
 */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
    if (isFocused) {
        val imeIsVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeIsVisible) {
            if (imeIsVisible) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }
    onFocusEvent { focusState: FocusState ->
        if (isFocused != focusState.isFocused) {
            isFocused = focusState.isFocused
            if (isFocused) {
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

/**
 * A colour from its hex text as the API gives it, without "#": "RRGGBB" or "AARRGGBB".
 */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor("#$this"))

/**
 * The icon of a warning type (1 rain ... 12 particulate matter); -1 for an unknown type.
 */
@DrawableRes
fun warningTypeToIcon(type: Int): Int = when (type) {
    1 -> R.drawable.ic_warning_rain
    2 -> R.drawable.ic_warning_snow
    3 -> R.drawable.ic_warning_wind
    4 -> R.drawable.ic_warning_lightning
    5 -> R.drawable.ic_warning_hail
    6 -> R.drawable.ic_warning_heavy_rain
    7 -> R.drawable.ic_warning_freezing_rain
    8 -> R.drawable.ic_warning_frost
    9 -> R.drawable.ic_warning_heatwave
    10 -> R.drawable.ic_warning_forest_fire
    11 -> R.drawable.ic_warning_ozon
    12 -> R.drawable.ic_warning_particulate_matter
    else -> -1
}

/**
 * The icons of all warning types, in type order: index = type id - 1.
 */
fun getAllWarningIcons(): List<Int> = (1..12).map { warningTypeToIcon(it) }
