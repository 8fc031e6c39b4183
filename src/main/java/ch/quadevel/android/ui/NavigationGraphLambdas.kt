/*
 * Holds composable destination bodies that match the navigation content-lambda signature. Each one
 * ignores its back stack entry and animation scope and renders one screen with no arguments.
 */
package ch.quadevel.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ch.quadevel.android.ui.screens.pollen.PollenScreen
import ch.quadevel.android.ui.screens.radar.RadarScreen

internal val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RadarScreen()
}
internal val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PollenScreen()
}
