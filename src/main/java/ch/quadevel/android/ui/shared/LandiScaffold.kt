package ch.quadevel.android.ui.shared

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import ch.quadevel.android.R

/**
 * The scaffold of every screen: its top bar over the content on the app's background. It adds no
 * system-bar insets of its own; the top bar takes the status bar and MainActivity's scaffold the
 * bottom bar.
 */
@Composable
fun LandiScaffold(
    topBar: @Composable () -> Unit = ComposableSingletonsLandiScaffoldKt.emptyContent,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = topBar,
        containerColor = colorResource(R.color.default_background),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = content
    )
}
