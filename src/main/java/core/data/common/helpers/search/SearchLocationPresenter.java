/*
 * Answers shop searches. The first search downloads the whole shop list from the given URL with
 * OkHttp, parses it with Gson and keeps it. That search and every later one then filter the cached
 * list in memory. Each search's matches go to deliverShops, while selectResult hands a shop from
 * the latest search's matches to the listener.
 */
package core.data.common.helpers.search;

import app.core.common.config.ApiUrls;

import ch.quadevel.android.models.search.ShopSearchResult;
import ch.quadevel.android.models.shops.ShopItem;
import ch.quadevel.android.utils.HttpClientFactory;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import weather.app.core.managers.search.SearchPresenter;

/**
 * Searches the shops (from the shops URL) by name, postcode or place.
 */
public class SearchLocationPresenter extends SearchPresenter {

    private final String shopsUrl;
    private ShopSearchResultListener shopListener;
    /**
     * Stays null until a download succeeds. A failed or unparsable download leaves it null, so the
     * next search downloads again.
     */
    private List<ShopItem> shops;
    private List<ShopSearchResult> results = new ArrayList<>();

    public SearchLocationPresenter(String shopsUrl) {
        this.shopsUrl = shopsUrl;
    }

    public void setListener(ShopSearchResultListener listener) {
        this.shopListener = listener;
    }

    @Override
    protected void runSearch(final String text, final int id) {
        if (shops != null) {
            filter(text, id);
            return;
        }
        Request request;
        try {
            // An unusable URL makes the builder throw, and that is reported as an error for this
            // search id.
            request = new Request.Builder().url(shopsUrl).build();
        } catch (Exception e) {
            deliverError(id);
            return;
        }
        HttpClientFactory.createClient(ApiUrls.getContext()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<ShopItem> loaded = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        loaded = HttpClientFactory.createGson().fromJson(response.body().charStream(),
                                new TypeToken<List<ShopItem>>() {}.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the response even when parsing fails.
                    response.close();
                }
                if (loaded == null) {
                    deliverError(id);
                } else {
                    shops = loaded;
                    filter(text, id);
                }
            }
        });
    }

    private void filter(String text, int id) {
        // Example: the query " Ba" becomes "ba" and matches any name or place containing it in any
        // case. The postcode must begin with the query, so "80" matches 8001. An empty query
        // matches every shop that has any of the three values set.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<ShopSearchResult> found = new ArrayList<>();
        for (ShopItem shop : shops) {
            if (contains(shop.getName(), query) || contains(shop.getLocation(), query)
                    || (shop.getZip() != null && shop.getZip().startsWith(query))) {
                found.add(new ShopSearchResult(shop));
            }
        }
        // results is replaced only when isLatestSearch(id) holds, and selectResult indexes into
        // results. deliverShops still receives every search's matches.
        if (isLatestSearch(id)) {
            results = found;
        }
        deliverShops(id, found);
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public void selectResult(int index) {
        // A missing listener or an index outside the latest results is ignored.
        if (shopListener != null && index >= 0 && index < results.size()) {
            shopListener.onSearchResultSelected(results.get(index));
        }
    }

    /**
     * Shops can't be added as favourites.
     */
    @Override
    public void addResult(int index) {
    }
}
