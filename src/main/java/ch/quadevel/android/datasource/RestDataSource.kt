/*
 * Declares the app's REST calls for Retrofit to implement: configuration, warnings and region
 * subscriptions, forecasts, shops, offers, location search, radar, pollen, push registration and
 * form posts. All calls except getMainConfig and getWebcams take the full request address through
 * @Url, so callers build each URL and the base URL applies only to relative ones. getMainConfig
 * instead fills the language, platform and version segments of a path template.
 */
package ch.quadevel.android.datasource

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import ch.quadevel.android.models.apiResponses.LocationSearchResult
import ch.quadevel.android.models.apiResponses.MainConfig
import ch.quadevel.android.models.apiResponses.PollenResult
import ch.quadevel.android.models.apiResponses.PushRegisterResponse
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.models.apiResponses.SubscribeToRegionBody
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.models.apiResponses.TopOfferItemResponse
import ch.quadevel.android.models.apiResponses.UpdateMainLevelBody
import ch.quadevel.android.models.apiResponses.UpdateWarnLevelBody
import ch.quadevel.android.models.apiResponses.UserSubscribedWarning
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.models.apiResponses.WarningType
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.models.apiResponses.WebcamItem

import okhttp3.MultipartBody

/**
 * Suspend functions: Retrofit runs each call and returns its body, or throws on failure.
 */
interface RestDataSource {
    /**
     * The path reads language, platform, version while the parameters come as language, version,
     * platform; Retrofit matches them by name, so passing arguments in the path's order would swap
     * platform and version.
     */
    @GET("{language}/{platform}/{version}")
    suspend fun getMainConfig(@Path("language") language: String, @Path("version") version: String, @Path("platform") platform: String): MainConfig

    @GET
    suspend fun getCurrentWarnings(@Url baseUrl: String): List<WarnDataModel>

    @GET
    suspend fun loadWarningTypes(@Url baseUrl: String): List<WarningType>

    @GET
    suspend fun getUser(@Url baseUrl: String): List<UserSubscribedWarning>

    /**
     * With no return type the reply body is dropped; only a non-2xx status or a network failure
     * throws.
     */
    @DELETE
    suspend fun unsubscribeToRegion(@Url baseUrl: String)

    @GET
    suspend fun getTextPrognosis(@Url baseUrl: String): List<TextPrognosisResponse>

    @GET
    suspend fun getWeatherData(@Url baseUrl: String): WeatherData

    /**
     * Same request shape as getWeatherData; only the URL the caller passes decides what comes
     * back.
     */
    @GET
    suspend fun getWidgetData(@Url baseUrl: String): WeatherData

    @POST
    suspend fun subscribeToRegion(@Body body: SubscribeToRegionBody, @Url baseUrl: String)

    @GET
    suspend fun getShops(@Url baseUrl: String): List<ShopItem>

    @GET
    suspend fun getTopOffers(@Url baseUrl: String): TopOfferItemResponse

    @GET
    suspend fun searchForLocation(@Url baseUrl: String): List<LocationSearchResult>

    @POST
    suspend fun updateWarnLevel(@Body body: UpdateWarnLevelBody, @Url baseUrl: String)

    @POST
    suspend fun updateMainLevel(@Body body: UpdateMainLevelBody, @Url baseUrl: String)

    /**
     * The caller builds the multipart parts; Retrofit sends the body as given, with its multipart
     * content type.
     */
    @POST
    suspend fun registerPush(@Url baseUrl: String, @Body body: MultipartBody): PushRegisterResponse

    @GET
    suspend fun getRadarData(@Url baseUrl: String): List<RadarDataModel>

    @GET
    suspend fun getPollen(@Url baseUrl: String): PollenResult

    @POST
    suspend fun submitContactForm(@Url baseUrl: String, @Body body: MultipartBody)

    @POST
    suspend fun submitNewsletter(@Url baseUrl: String, @Body body: MultipartBody)

    /**
     * A relative path, resolved against the Retrofit base URL (the BASE_URL setting).
     */
    @GET("webcams")
    suspend fun getWebcams(): List<WebcamItem>
}
