package ch.quadevel.android.ui.shared

import androidx.compose.runtime.Composable
import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBar

/**
 * The top bar of a tab root: its title, no back button.
 */
@Composable
fun LandiTopBar(title: String) {
    MainScreenTopBar(title = title)
}
