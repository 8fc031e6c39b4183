package ch.quadevel.android.ui.theme

import S.B0_2
import androidx.compose.runtime.Composable

@Composable
fun LandiwetterandroidTheme(content: @Composable () -> Unit) {
    // Passes content straight through to B0_2.a with no other arguments.
    B0_2.a(
            content = content
    )
}
