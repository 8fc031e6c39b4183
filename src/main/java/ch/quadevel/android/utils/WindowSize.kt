/*
 * Chooses a compact or expanded layout from the current configuration's screen width in dp, for
 * use inside composables.
 */
package ch.quadevel.android.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun rememberWindowSize(): WindowType {
    val configuration = LocalConfiguration.current
    // Keyed on the configuration, so a rotation rereads the width: 599dp yields Compact, 600dp
    // Expanded.
    val screenWidth by remember(configuration) { mutableIntStateOf(configuration.screenWidthDp) }
    // Screens narrower than 600dp count as compact
    return if (screenWidth < 600) WindowType.Compact else WindowType.Expanded
}
