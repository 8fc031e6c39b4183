package ch.quadevel.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LandiwetterandroidTheme(content: @Composable () -> Unit) {
    // Passes content straight through to MaterialTheme with no other arguments.
    MaterialTheme(
            content = content
    )
}
