/*
 * Searches places by sending the trimmed text, URL-encoded as a path segment, to the search URL
 * from ApiUrls with OkHttp, and parses the JSON reply with Gson into a list of
 * LocationSearchResult. Each search carries the id the base class gave it. Results and failures go
 * back through deliverLocations and deliverError, which drop answers to replaced searches. The
 * latest search's list is kept, so selectResult and addResult can turn a tapped index into a place
 * for the location listener.
 */
package weather.app.core.managers.search;

import app.core.common.config.ApiUrls;

import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.utils.HttpClientFactory;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches places (by name or postcode) on the API's search URL.
 */
public class LocationSearchPresenter extends SearchPresenter {

    private LocationSearchListener locationListener;
    /**
     * Holds the latest search's results, and the view's indexes refer to this list; while it is
     * empty, any index is ignored.
     */
    private List<LocationSearchResult> results = new ArrayList<>();

    public void setListener(LocationSearchListener listener) {
        this.locationListener = listener;
    }

    public void setLocationListener(LocationSearchListener listener) {
        this.locationListener = listener;
    }

    @Override
    protected void runSearch(String text, final int id) {
        String url = ApiUrls.getUrl(1);
        // With no URL, the search ends as an error at once.
        if (url == null) {
            deliverError(id);
            return;
        }
        Request request;
        try {
            // Example: " Bern 3 " is trimmed and encoded to "Bern+3", and the replace turns this
            // into "Bern%203", since a plus sign in a path is not a space.
            request = new Request.Builder().url(url + "/" + URLEncoder.encode(text.trim(), "UTF-8").replace("+", "%20")).build();
        } catch (Exception e) {
            deliverError(id);
            return;
        }
        // The callbacks run off the main thread, and the deliver methods move the results to it.
        HttpClientFactory.createClient(ApiUrls.getContext()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<LocationSearchResult> found = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        found = HttpClientFactory.createGson().fromJson(response.body().charStream(),
                                new TypeToken<List<LocationSearchResult>>() {}.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The response is closed in every case, whether parsing succeeded or not.
                    response.close();
                }
                // A failed status, a missing body, a parse error or a JSON null all end here as an
                // error.
                if (found == null) {
                    deliverError(id);
                } else {
                    // Only the newest search replaces the kept list, so a late answer to an older
                    // search cannot change what the indexes point to.
                    if (isLatestSearch(id)) {
                        results = found;
                    }
                    deliverLocations(id, found);
                }
            }
        });
    }

    @Override
    public void selectResult(int index) {
        if (locationListener != null && index >= 0 && index < results.size()) {
            locationListener.onShowLocation(results.get(index));
        }
    }

    @Override
    public void addResult(int index) {
        if (locationListener != null && index >= 0 && index < results.size()) {
            locationListener.onAddLocation(results.get(index));
        }
    }
}
