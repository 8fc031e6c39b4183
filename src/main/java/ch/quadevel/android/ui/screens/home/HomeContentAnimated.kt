/*
 * Exposes HomeContent as an extension on AnimatedVisibilityScope, so it can be called from
 * animated content, forwarding both arguments unchanged.
 */
package ch.quadevel.android.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun AnimatedVisibilityScope.HomeContentAnimated(
    homeViewModel: HomeViewModel,
    navController: NavHostController
) {
    HomeContent(
        homeViewModel = homeViewModel,
        navController = navController
    )
}
