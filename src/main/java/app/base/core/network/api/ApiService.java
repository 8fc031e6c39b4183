/*
 * Retrofit interface for two GET calls whose relative or absolute URL is passed per call through
 * @Url; the nested ApiClient builds an implementation through HttpClientFactory.createService.
 */
package app.base.core.network.api;

import ch.quadevel.android.models.map.PollenDataModel;
import ch.quadevel.android.models.offers.OffersItem;
import ch.quadevel.android.utils.HttpClientFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Pollen maps and top offers (url relative to the base URL or absolute).
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so all callers share this one
     * ApiClient.
     */
    ApiClient client = new ApiClient();

    @GET
    Call<List<PollenDataModel>> fetch(@Url String url);

    @GET
    Call<OffersItem> offers(@Url String url);

    class ApiClient {
        public static ApiService getInstance() {
            return HttpClientFactory.createService(ApiService.class);
        }

        public ApiService api() {
            return getInstance();
        }
    }
}
