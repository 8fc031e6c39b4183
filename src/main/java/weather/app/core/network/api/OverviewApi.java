package weather.app.core.network.api;

import ch.quadevel.android.models.overview.OverviewModel;
import ch.quadevel.android.utils.HttpClientFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The temperature overview (url relative to the base URL or absolute).
 */
public interface OverviewApi {

    @GET
    Call<OverviewModel> getOverview(@Url String url);

    class Client {
        public static OverviewApi instance() {
            return HttpClientFactory.createService(OverviewApi.class);
        }
    }
}
