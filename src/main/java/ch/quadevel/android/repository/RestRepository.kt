/*
 * Declares the suspending remote operations the app relies on, from weather, search and radar
 * loads to warning subscriptions and form submissions. Each returns a Resource around its payload,
 * with Resource<Unit> where only the outcome matters, so callers read the result from the returned
 * value. Because they are suspend functions, all of them must be called from a coroutine or
 * another suspend function.
 */
package ch.quadevel.android.repository

import ch.quadevel.android.models.apiResponses.LocationSearchResult
import ch.quadevel.android.models.apiResponses.PollenResult
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.models.apiResponses.TopOfferItemResponse
import ch.quadevel.android.models.apiResponses.UserSubscribedWarning
import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.models.apiResponses.WarningType
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.ui.shared.SalutationOption
import ch.quadevel.android.utils.Resource

interface RestRepository {

    suspend fun loadMainConfig(): Resource<Unit>

    suspend fun loadWidgetData(id: String): Resource<WeatherData>

    /**
     * The token is nullable, so callers may call this even when they have no new token value.
     */
    suspend fun registerPush(newToken: String?): Resource<Unit>

    /**
     * Coordinates are raw doubles, so callers must pass latitude, longitude and altitude in this
     * order.
     */
    suspend fun loadWeatherDataByLocation(lat: Double, long: Double, alt: Double): Resource<WeatherData>

    suspend fun loadWeatherDataById(id: String): Resource<WeatherData>

    suspend fun searchForLocation(search: String): Resource<List<LocationSearchResult>>

    suspend fun loadPollenData(): Resource<PollenResult>

    /**
     * Callers that omit isHistory get the request with isHistory set to false.
     */
    suspend fun loadRadarData(
        typeLayer: RadarTypeLayer,
        isHistory: Boolean = false
    ): Resource<List<RadarDataModel>>

    suspend fun loadTopOffers(): Resource<TopOfferItemResponse>

    suspend fun loadShops(): Resource<List<ShopItem>>

    suspend fun getSubscribedUserRegions(): Resource<List<UserSubscribedWarning>>

    suspend fun submitNewsletter(
        salutation: SalutationOption,
        firstName: String,
        lastName: String,
        email: String,
        sendDaily: Boolean,
        sendTipps: Boolean
    ): Resource<Unit>

    suspend fun submitContactForm(
        salutation: SalutationOption,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        address: String,
        postcode: String,
        place: String,
        message: String
    ): Resource<Unit>

    suspend fun updateMainLevel(level: Int): Resource<Unit>

    suspend fun getWarningsTypes(): Resource<List<WarningType>>

    /**
     * Takes the region together with its list of levels, so the levels for one region are sent in
     * a single call.
     */
    suspend fun updateWarnLevel(regionId: String, warningLevels: List<UserSubscribedWarningLevel>): Resource<Unit>

    suspend fun loadCurrentWarnings(): Resource<List<WarnDataModel>>

    suspend fun subscribeToRegion(regionId: String): Resource<Unit>

    suspend fun unsubscribeToRegion(regionId: String): Resource<Unit>

    suspend fun getTextPrognosis(): Resource<List<TextPrognosisResponse>>
}
