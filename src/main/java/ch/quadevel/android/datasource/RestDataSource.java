package ch.quadevel.android.datasource;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ch.quadevel.android.models.apiResponses.LocationSearchResult;
import ch.quadevel.android.models.apiResponses.MainConfig;
import ch.quadevel.android.models.apiResponses.PollenResult;
import ch.quadevel.android.models.apiResponses.PushRegisterResponse;
import ch.quadevel.android.models.apiResponses.RadarDataModel;
import ch.quadevel.android.models.apiResponses.ShopItem;
import ch.quadevel.android.models.apiResponses.SubscribeToRegionBody;
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse;
import ch.quadevel.android.models.apiResponses.TopOfferItemResponse;
import ch.quadevel.android.models.apiResponses.UpdateMainLevelBody;
import ch.quadevel.android.models.apiResponses.UpdateWarnLevelBody;
import ch.quadevel.android.models.apiResponses.UserSubscribedWarning;
import ch.quadevel.android.models.apiResponses.WarnDataModel;
import ch.quadevel.android.models.apiResponses.WarningType;
import ch.quadevel.android.models.apiResponses.WeatherData;
import ch.quadevel.android.models.apiResponses.WebcamItem;

import ia.F_2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Methods take a Continuation and return Object because they are Kotlin suspend functions seen
 * from Java; the returned Object may be a suspension marker rather than the result.
 */
public interface RestDataSource {
    /**
     * Placeholders bind by name, so the path order language/platform/version can differ from the
     * parameter order without error.
     */
    @GET("{language}/{platform}/{version}")
    Object getMainConfig(@Path("language") String language, @Path("version") String version, @Path("platform") String platform, Continuation<? super MainConfig> continuation);

    @GET
    Object getCurrentWarnings(@Url String baseUrl, Continuation<? super List<WarnDataModel>> continuation);

    @GET
    Object loadWarningTypes(@Url String baseUrl, Continuation<? super List<WarningType>> continuation);

    @GET
    Object getUser(@Url String baseUrl, Continuation<? super List<UserSubscribedWarning>> continuation);

    /**
     * A Unit result means the response body is not read into a model.
     */
    @DELETE
    Object unsubscribeToRegion(@Url String baseUrl, Continuation<? super Unit> continuation);

    @GET
    Object getTextPrognosis(@Url String baseUrl, Continuation<? super List<TextPrognosisResponse>> continuation);

    @GET
    Object getWeatherData(@Url String baseUrl, Continuation<? super WeatherData> continuation);

    @GET
    Object getWidgetData(@Url String baseUrl, Continuation<? super WeatherData> continuation);

    /**
     * Body and URL come in the opposite order to registerPush; Retrofit binds by annotation, so
     * the order is free.
     */
    @POST
    Object subscribeToRegion(@Body SubscribeToRegionBody body, @Url String baseUrl, Continuation<? super Unit> continuation);

    @GET
    Object getShops(@Url String baseUrl, Continuation<? super List<ShopItem>> continuation);

    @GET
    Object getTopOffers(@Url String baseUrl, Continuation<? super TopOfferItemResponse> continuation);

    @GET
    Object searchForLocation(@Url String baseUrl, Continuation<? super List<LocationSearchResult>> continuation);

    @POST
    Object updateWarnLevel(@Body UpdateWarnLevelBody body, @Url String baseUrl, Continuation<? super Unit> continuation);

    @POST
    Object updateMainLevel(@Body UpdateMainLevelBody body, @Url String baseUrl, Continuation<? super Unit> continuation);

    @POST
    Object registerPush(@Url String baseUrl, @Body F_2 body, Continuation<? super PushRegisterResponse> continuation);

    @GET
    Object getRadarData(@Url String baseUrl, Continuation<? super List<RadarDataModel>> continuation);

    @GET
    Object getPollen(@Url String baseUrl, Continuation<? super PollenResult> continuation);

    @POST
    Object submitContactForm(@Url String baseUrl, @Body F_2 body, Continuation<? super Unit> continuation);

    @POST
    Object submitNewsletter(@Url String baseUrl, @Body F_2 body, Continuation<? super Unit> continuation);

    /**
     * An absolute URL in the annotation bypasses the Retrofit base URL.
     */
    @GET("https://api.weatherapp.example/store/webcams")
    Object getWebcams(Continuation<? super List<WebcamItem>> continuation);
}
