package app.logic.core.presenters.search;

import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;

import java.util.List;

/**
 * The search view: told the results (or the failure) of a search.
 */
public interface SearchCallback {

    void onLocationResults(List<LocationSearchResult> result);

    void onShopResults(List<ShopSearchResult> result);

    void onSearchError();
}
