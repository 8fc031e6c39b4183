/*
 * Renders a close icon button that pops the current destination off the NavHostController back
 * stack when tapped.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import ch.quadevel.android.R

internal class FavoritesNavigationIcon internal constructor(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { navigateBack(navController) }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close screen"
            )
        }
    }

    private fun navigateBack(navController: NavHostController) {
        // popBackStack returns false without navigating when there is nothing to pop, and that
        // result is ignored here.
        navController.popBackStack()
    }
}
