/*
 * Holds one composable lambda that renders AboutScreenContent, padding its modifier with the
 * PaddingValues it is given.
 */
package ch.quadevel.android.ui.screens.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAboutScreenKt {
    internal val screenContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AboutScreenContent(Modifier.padding(paddingValues))
    }
}
