package ch.quadevel.android.ui.shared

import androidx.compose.runtime.Composable

/**
 * Shared composable content of the scaffold.
 */
object ComposableSingletonsLandiScaffoldKt {
    /**
     * One shared no-op slot, so reusing it never allocates a new lambda.
     */
    internal val emptyContent: @Composable () -> Unit = {}
}
