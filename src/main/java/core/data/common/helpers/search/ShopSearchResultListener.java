package core.data.common.helpers.search;

import ch.quadevel.android.models.search.ShopSearchResult;

/**
 * Told when the user picks a found shop.
 */
public interface ShopSearchResultListener {

    void onSearchResultSelected(ShopSearchResult searchResult);
}
