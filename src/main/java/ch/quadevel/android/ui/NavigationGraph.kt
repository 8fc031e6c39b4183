/*
 * Builds the app's Compose navigation graph, starting at either the onboarding screen or the Home
 * tab depending on a stored preference. Below the onboarding destination sit five nested graphs,
 * one per tab (Home, Radar, Warnings, Pollen, More), each registering the screens reachable inside
 * it. Route arguments are read back from each back-stack entry with toRoute and passed to the
 * screens, and the shared controller and snack-bar callback are passed down to screens that
 * navigate or report messages. Four transition functions compare the entries being left and
 * entered with the bottom-navigation tab roots to choose between no animation and a horizontal
 * slide.
 */
package ch.quadevel.android.ui

import android.app.Activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute

import ch.quadevel.android.ui.screens.about.AboutScreen
import ch.quadevel.android.ui.screens.adjust.AdjustScreen
import ch.quadevel.android.ui.screens.contact.ContactScreen
import ch.quadevel.android.ui.screens.detail.DetailScreen
import ch.quadevel.android.ui.screens.favorites.FavoritesScreen
import ch.quadevel.android.ui.screens.home.HomeScreen
import ch.quadevel.android.ui.screens.more.MoreScreen
import ch.quadevel.android.ui.screens.newsletter.NewsletterScreen
import ch.quadevel.android.ui.screens.onboarding.OnBoardingScreen
import ch.quadevel.android.ui.screens.player.PlayerScreen
import ch.quadevel.android.ui.screens.pollen.PollenScreen
import ch.quadevel.android.ui.screens.radar.RadarScreen
import ch.quadevel.android.ui.screens.settings.SettingsScreen
import ch.quadevel.android.ui.screens.shops.ShopsScreen
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewScreen
import ch.quadevel.android.ui.screens.top_offers.TopOffersScreen
import ch.quadevel.android.ui.screens.warnings.WarningsScreen
import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailScreen
import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewScreen
import ch.quadevel.android.ui.screens.webcams.WebcamsScreen
import ch.quadevel.android.ui.screens.wintersports.WinterSportsScreen
import ch.quadevel.android.ui.shared.bottomNavigationButtons
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.SnackBarType

@Composable
fun NavigationGraph(
    sNavController: NavHostController,
    preferencesHelper: PreferencesHelper,
    context: Activity,
    showSnackBar: (SnackBarType, String) -> Unit
) {

    // Typed Any because it holds either a Tab instance or a Route object. remember evaluates the
    // preference only once, so if finishedOnBoarding changes while this NavHost stays composed,
    // the start destination does not change.
    val startDestination: Any = remember {
        if (preferencesHelper.finishedOnBoarding) {
            Tab.Home.INSTANCE
        } else {
            Route.OnBoardingScreen
        }
    }

    // These four lambdas apply to every destination in the graph, because no composable or
    // navigation call below overrides them.
    NavHost(
        sNavController,
        startDestination = startDestination,
        enterTransition = { enterAnimation() },
        exitTransition = { exitAnimation() },
        popEnterTransition = { popEnterAnimation() },
        popExitTransition = { popExitAnimation() },
        builder = { navigationGraphBuilder(sNavController, context, showSnackBar) }
    )
}

/**
 * Registers the onboarding destination at the top level and wraps each tab's screens in its own
 * nested graph, keyed by the Tab type. Navigating to a Tab value therefore opens that graph's
 * startDestination.
 */
private fun NavGraphBuilder.navigationGraphBuilder(
    navController: NavHostController,
    context: Activity,
    showSnackBar: (SnackBarType, String) -> Unit
) {
    composable<Route.OnBoardingScreen> {
        OnBoardingScreen(navController)
    }

    // Unlike the other tabs, Home names Route.HomeScreen directly as its start instead of reading
    // INSTANCE.tabRoot.
    navigation<Tab.Home>(
        startDestination = Route.HomeScreen
    ) {
        navigationGraphHomeTab(navController, context)
    }
    navigation<Tab.Radar>(
        startDestination = Route.RadarScreen
    ) {
        navigationGraphRadarTab()
    }
    navigation<Tab.Warnings>(
        startDestination = Tab.Warnings.INSTANCE.tabRoot
    ) {
        navigationGraphWarningsTab(navController, showSnackBar)
    }
    navigation<Tab.Pollen>(
        startDestination = Tab.Pollen.INSTANCE.tabRoot
    ) {
        navigationGraphPollenTab(navController)
    }
    navigation<Tab.More>(
        startDestination = Tab.More.INSTANCE.tabRoot
    ) {
        navigationGraphMoreTab(navController, showSnackBar)
    }
}

private fun NavGraphBuilder.navigationGraphHomeTab(
    navController: NavHostController,
    context: Activity
) {
    composable<Route.HomeScreen> {
        HomeScreen(navController)
    }
    composable<Route.DetailScreen>(
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "sampleforecast://home/localforecast/{id}"
            }
        )
    ) {
        val detailScreen = it.toRoute<Route.DetailScreen>()
        DetailScreen(
            navController = navController,
            id = detailScreen.id,
            initialDateIndex = detailScreen.dateIndex
        )
    }
    composable<Route.WinterSportsScreen> {
        val winterSportsScreen = it.toRoute<Route.WinterSportsScreen>()
        WinterSportsScreen(
            navController = navController,
            title = winterSportsScreen.skiAreaName,
            locationId = winterSportsScreen.locationId,
            skiAreaId = winterSportsScreen.skiAreaId
        )
    }
    composable<Route.FavoritesScreen> {
        FavoritesScreen(navController)
    }
    composable<Route.PlayerScreen> {
        val playerScreen = it.toRoute<Route.PlayerScreen>()
        PlayerScreen(
            url = playerScreen.url,
            navController = navController
        )
    }
    composable<Route.TemperatureOverviewScreen> {
        TemperatureOverviewScreen(navController)
    }
    composable<Route.AdjustScreen> {
        val adjustScreen = it.toRoute<Route.AdjustScreen>()
        AdjustScreen(
            navController = navController,
            category = adjustScreen.adjustItemCategory
        )
    }
    // shopId is optional here. A null shopId stays null after ?.toInt(), so ShopsScreen opens
    // without an initial shop. The More graph also registers Route.ShopsScreen but calls
    // ShopsScreen without initialShopId.
    composable<Route.ShopsScreen> {
        val shopsScreen = it.toRoute<Route.ShopsScreen>()
        ShopsScreen(
            navController = navController,
            initialShopId = shopsScreen.shopId?.toInt()
        )
    }
    // WebcamsScreen is the only screen given the Activity directly.
    composable<Route.WebcamsScreen> {
        WebcamsScreen(
            navController = navController,
            activity = context
        )
    }
}

private fun NavGraphBuilder.navigationGraphRadarTab() {
    composable<Route.RadarScreen> {
        RadarScreen()
    }
}

private fun NavGraphBuilder.navigationGraphWarningsTab(navController: NavHostController, showSnackBar: (SnackBarType, String) -> Unit) {
    composable<Route.WarningsScreen>(deepLinks = listOf(navDeepLink { uriPattern = "sampleforecast://home/warnings/{regionId}" })) {
        val warningsScreen = it.toRoute<Route.WarningsScreen>()
        WarningsScreen(
            navController, warningsScreen.regionId, showSnackBar
        )
    }
    composable<Route.AlarmScreenOverview> {
        AlarmOverviewScreen(navController)
    }
    composable<Route.AlarmDetailScreen> {
        val alarmDetailScreen = it.toRoute<Route.AlarmDetailScreen>()
        AlarmDetailScreen(
            title = alarmDetailScreen.title,
            regionId = alarmDetailScreen.regionId,
            navController = navController,
            onShowSnackBar = showSnackBar
        )
    }
}

private fun NavGraphBuilder.navigationGraphPollenTab(navController: NavHostController) {
    composable<Route.PollenScreen> {
        PollenScreen(navController)
    }
}

private fun NavGraphBuilder.navigationGraphMoreTab(
    navController: NavHostController,
    showSnackBar: (SnackBarType, String) -> Unit
) {
    composable<Route.MoreScreen> {
        MoreScreen(navController)
    }
    composable<Route.NewsletterScreen> {
        NewsletterScreen(navController, showSnackBar)
    }
    composable<Route.SettingsScreen> {
        SettingsScreen(navController)
    }
    composable<Route.ShopsScreen> {
        ShopsScreen(navController)
    }
    composable<Route.TopOffersScreen> {
        TopOffersScreen(navController)
    }
    composable<Route.AboutScreen> {
        AboutScreen(navController)
    }
    composable<Route.ContactScreen> {
        ContactScreen(navController, showSnackBar)
    }
}

/**
 * initialState is the entry being left. If it matches any tab root, the new screen appears without
 * animation. Otherwise it slides in from the right toward the left over 300 ms with linear easing.
 */
@Suppress("unused")
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterAnimation(): EnterTransition {
    bottomNavigationButtons.forEach {
        if (this.initialState.destination.hasRoute(it.tabRoot::class)) {
            return EnterTransition.None
        }
    }
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(300, easing = LinearEasing)
    )
}

@Suppress("unused")
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitAnimation(): ExitTransition {
    bottomNavigationButtons.forEach {
        if (this.initialState.destination.hasRoute(it.tabRoot::class)) {
            return ExitTransition.None
        }
    }
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(300),
        targetOffset = { (it * 0.2f).toInt() }
    )
}

@Suppress("unused")
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterAnimation(): EnterTransition {
    if (bottomNavigationButtons.none {
            this.initialState.destination.hasRoute(it.tabRoot::class)
        }) {
        return slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
    }
    bottomNavigationButtons.forEach {
        if (this.targetState.destination.hasRoute(it.tabRoot::class)) {
            return EnterTransition.None
        }
    }
    return slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
}

@Suppress("unused")
private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitAnimation(): ExitTransition {
    if (bottomNavigationButtons.none {
            this.initialState.destination.hasRoute(it.tabRoot::class)
        }) {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            tween(300)
        )
    }
    bottomNavigationButtons.forEach {
        if (this.targetState.destination.hasRoute(it.tabRoot::class)) {
            return ExitTransition.None
        }
    }
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(300)
    )
}
