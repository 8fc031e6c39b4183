package weather.app.core.managers.search;

import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;

import java.util.List;

/**
 * A screen with its own search results list: told the results (or the failure) of a search.
 */
public interface SearchResultListener {

    void onLocationsFound(List<LocationSearchResult> results);

    void onShopsFound(List<ShopSearchResult> results);

    void onSearchFailed();
}
