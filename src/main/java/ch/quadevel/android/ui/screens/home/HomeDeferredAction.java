/*
 * Holds two captured objects and an action code, and on invoke() passes both objects to one of
 * five home-screen handlers. These cover remote config loading, geo-detail navigation, favorite
 * toggling, search result clicks and opening a favorite's detail. The expected types change per
 * action, so the constructor's first and second arguments must match the chosen code.
 */
package ch.quadevel.android.ui.screens.home;

import ch.quadevel.android.models.apiResponses.LocationSearchResult;
import ch.quadevel.android.models.db.FavoriteItem;
import ch.quadevel.android.utils.LocationsClient;
import ch.quadevel.android.utils.Resource;

import j2.q_2;

public final class HomeDeferredAction implements H9.a_2 {
    public final int $action;
    public final Object first;
    public final Object second;

    /**
     * The action code sits between the two captured objects in the parameter list, so (viewModel,
     * 2, result) later triggers onFavoriteIconClicked(viewModel, result).
     */
    public HomeDeferredAction(Object first, int action, Object second) {
        this.$action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                return HomeScreenKt$HomeScreen$3.loadRemoteConfig((HomeViewModel) this.first, (LocationsClient) this.second);
            case 1:
                return HomeScreenKt$HomeScreen$3.navigateToGeoDetail((Resource) this.first, (q_2) this.second);
            case 2:
                return HomeScreenKt.onFavoriteIconClicked((HomeViewModel) this.first, (LocationSearchResult) this.second);
            case 3:
                return HomeScreenKt.onSearchResultClicked((H9.c_2) this.first, (LocationSearchResult) this.second);
            // Codes 4 and above open the favorite detail, casting first to FavoriteItem.
            default:
                return HomeScreenKt.openFavoriteDetail((FavoriteItem) this.first, (q_2) this.second);
        }
    }
}
