package weather.app.core.managers.search;

import android.os.Handler;
import android.os.Looper;

import app.logic.core.presenters.search.SearchCallback;

import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;

import java.util.List;

/**
 * A search behind a search field: runs searches and tells the search view (callback) and the
 * screen (listener) the results on the main thread. Subclasses search places or shops.
 */
public abstract class SearchPresenter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchCallback callback;
    private SearchResultListener resultListener;
    /**
     * Counts searches, so results of a search that was replaced or cancelled are dropped.
     */
    private volatile int searchId;

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public void setListener(SearchResultListener listener) {
        this.resultListener = listener;
    }

    public void search(String text) {
        final int id = ++searchId;
        runSearch(text, id);
    }

    public void cancelSearch() {
        searchId++;
    }

    /**
     * The user opened the result at index.
     */
    public abstract void selectResult(int index);

    /**
     * The user added the result at index (places only).
     */
    public abstract void addResult(int index);

    protected abstract void runSearch(String text, int id);

    /**
     * Whether id is the search now running, neither replaced nor cancelled. Answers to other
     * searches are not kept.
     */
    protected boolean isLatestSearch(int id) {
        return id == searchId;
    }

    protected void deliverLocations(final int id, final List<LocationSearchResult> results) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != searchId) {
                    return;
                }
                if (callback != null) {
                    callback.onLocationResults(results);
                }
                if (resultListener != null) {
                    resultListener.onLocationsFound(results);
                }
            }
        });
    }

    protected void deliverShops(final int id, final List<ShopSearchResult> results) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != searchId) {
                    return;
                }
                if (callback != null) {
                    callback.onShopResults(results);
                }
                if (resultListener != null) {
                    resultListener.onShopsFound(results);
                }
            }
        });
    }

    protected void deliverError(final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id != searchId) {
                    return;
                }
                if (callback != null) {
                    callback.onSearchError();
                }
                if (resultListener != null) {
                    resultListener.onSearchFailed();
                }
            }
        });
    }
}
