/*
 * Suspending pass-through that asks the view model to refresh favorites.
 */
package ch.quadevel.android.ui.screens.home

internal suspend fun refreshFavoritesOnObserve(homeViewModel: HomeViewModel) {
    homeViewModel.refreshFavoritesData()
}
