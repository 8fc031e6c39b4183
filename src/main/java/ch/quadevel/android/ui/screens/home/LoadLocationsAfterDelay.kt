/*
 * Suspends for 300 ms, then has the view model load locations through the given client.
 */
package ch.quadevel.android.ui.screens.home

import ch.quadevel.android.utils.LocationsClient
import kotlinx.coroutines.delay

suspend fun loadLocationsAfterDelay(
    homeViewModel: HomeViewModel,
    locationsClient: LocationsClient
) {
    delay(300)
    homeViewModel.loadLocations(locationsClient)
}
