/*
 * Retrofit interface for the radar image list and the shop list, each fetched from a URL passed
 * with every call. The static method and the two nested classes are three ways to get a service,
 * and all three go through HttpClientFactory.createService.
 */
package core.data.common.network.api;

import ch.quadevel.android.models.map.RadarDataModel;
import ch.quadevel.android.models.shops.ShopItem;
import ch.quadevel.android.utils.HttpClientFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Radar images and shops (url relative to the base URL or absolute).
 */
public interface ApiClient {

    @GET
    Call<List<RadarDataModel>> getRadarData(@Url String url);

    @GET
    Call<List<ShopItem>> getShopItems(@Url String url);

    static ApiClient getService() {
        return HttpClientFactory.createService(ApiClient.class);
    }

    class Provider {
        public static ApiClient getService() {
            return ApiClient.getService();
        }
    }

    class Client {
        public static ApiClient instance() {
            return ApiClient.getService();
        }
    }
}
