/*
 * Holds two shared composable lambdas for the shops screen: lambda_1 draws nothing, and lambda_2
 * draws a white search icon with no content description.
 */
package ch.quadevel.android.ui.screens.shops

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsShopsScreenKt {
    val lambda_1: @Composable () -> Unit = {}

    val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Search,
            null,
            tint = Color.White
        )
    }
}
