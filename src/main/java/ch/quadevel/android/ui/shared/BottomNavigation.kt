package ch.quadevel.android.ui.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.Tab
import ch.quadevel.android.utils.dpToSp

/**
 * The order of this list is the left-to-right order of the bar items. Each tab is matched to the
 * back stack by its class, so each entry must be a tab whose class is also a navigation route.
 */
val bottomNavigationButtons = listOf(
    // Main tabs
    Tab.Home.INSTANCE,
    Tab.Radar.INSTANCE,
    Tab.Warnings.INSTANCE,
    Tab.Pollen.INSTANCE,
    Tab.More.INSTANCE
)

/**
 * Builds the bottom navigation bar for this app
 *
 * @param navController The main navigation controller where the bottom navigation can trigger tab
 *                      navigation
 */
@Composable
fun BottomNavigation(navController: NavHostController) {
    // Get the current screen from the back stack
    val currentScreen = navController.currentBackStackEntryAsState().value?.destination

    // The bar is shown while no destination exists yet (null), and hidden only on onboarding and
    // player screens. The animation changes only the height, between 0 and full, while the width
    // stays the same.
    AnimatedVisibility(
        visible = currentScreen?.let {
            // Define all routes where the bottom bar should be hidden.
            !it.hasRoute<Route.OnBoardingScreen>() && !it.hasRoute<Route.PlayerScreen>()
        } ?: true,
        enter = expandIn(initialSize = { IntSize(it.width, 0) }),
        exit = shrinkOut(targetSize = { IntSize(it.width, 0) }),
        content = {
            BottomAppBar(
                containerColor = colorResource(R.color.bottom_bar_background),
                contentColor = colorResource(R.color.bottom_bar_unselected_item),
                content = {
                    BottomAppBarContent(
                        currentScreen = currentScreen,
                        navController = navController
                    )
                }
            )
        }
    )
}

/**
 * Adds a [NavigationBarItem] for each of the [bottomNavigationButtons] to a [BottomAppBar]
 *
 * @param currentScreen The destination currently shown, used to mark the selected tab
 * @param navController The main navigation controller where any navigation can be triggered
 * @private
 * @receiver [RowScope] for the content
 */
@Composable
private fun RowScope.BottomAppBarContent(
    currentScreen: NavDestination?,
    navController: NavHostController
) {
    // A tab counts as selected when the current destination or any parent graph in its hierarchy
    // has that tab's route. This keeps the tab highlighted on screens nested inside it. A null
    // destination selects no tab. Labels appear only on the selected item.
    bottomNavigationButtons.forEach { item ->
        NavigationBarItem(
            selected = currentScreen?.hierarchy?.any { it.hasRoute(item::class) } == true,
            onClick = { item.navigateToTab(navController) },
            icon = {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(item.icon),
                    contentDescription = stringResource(item.title)
                )
            },
            label = {
                Text(
                    text = stringResource(item.title),
                    fontSize = 8.dp.dpToSp()
                )
            },
            alwaysShowLabel = false,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = colorResource(R.color.landi_green),
                selectedTextColor = colorResource(R.color.landi_green),
                indicatorColor = Color.Transparent,
                unselectedIconColor = colorResource(R.color.bottom_bar_unselected_item),
                unselectedTextColor = colorResource(R.color.bottom_bar_unselected_item),
                disabledIconColor = Color.Unspecified,
                disabledTextColor = Color.Unspecified
            )
        )
    }
}

/**
 * Helper to navigate to a [Tab]
 *
 * The given [Tab] is launched as single top on top of the [HomeScreen][Route.HomeScreen].
 */
private fun Tab.navigateToTab(navController: NavHostController) {
    // The tab object itself is the route that is navigated to.
    navController.navigate(this) {
        // Clear the back stack to HomeScreen when navigating to any new TabScreen
        navigateToHome()
    }
}

/**
 * Clears all the screens from the back stack above the [HomeScreen][Route.HomeScreen], which
 * itself stays on the back stack.
 *
 * @private
 * @receiver [NavOptionsBuilder] The builder to configure the navigation options.
 */
private fun NavOptionsBuilder.navigateToHome() {
    // Clear the back stack to HomeScreen when navigating to any new TabScreen
    popUpTo(Route.HomeScreen) {
        // The state of the popped screens is not kept
        saveState = false
    }

    // Tapping the tab that is already shown does not push a second copy of it.
    launchSingleTop = true
    // This pairs with saveState = false, so a tab always opens fresh instead of coming back in its
    // earlier state.
    restoreState = false
}
