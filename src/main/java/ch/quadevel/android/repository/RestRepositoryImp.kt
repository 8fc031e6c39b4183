/*
 * Fetches weather, radar, warning, pollen, shop and offer data through RestDataSource, and sends
 * push registration, warning subscriptions and contact and newsletter forms, wrapping outcomes in
 * Resource instead of letting request failures escape. Endpoint URLs are not fixed: loadMainConfig
 * downloads the server configuration and stores URLs in PreferencesHelper and menu entries, with
 * their URLs, through DbRepository, and the other methods read them back, so it has to run before
 * they have anything to call. Push registration stores the server-issued userId in preferences,
 * and the warning subscription calls put that id into their URLs and bodies. subscribeToRegion can
 * trigger registerPush again when the server rejects the stored id.
 */
package ch.quadevel.android.repository

import android.net.Uri
import android.os.Build
import android.content.Context
import ch.quadevel.android.R
import ch.quadevel.android.datasource.RestDataSource
import ch.quadevel.android.models.apiResponses.LocationSearchResult
import ch.quadevel.android.models.apiResponses.PollenResult
import ch.quadevel.android.models.apiResponses.RadarDataModel
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.models.apiResponses.SubscribeToRegionBody
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.models.apiResponses.TopOfferItemResponse
import ch.quadevel.android.models.apiResponses.UpdateMainLevelBody
import ch.quadevel.android.models.apiResponses.UpdateWarnLevelBody
import ch.quadevel.android.models.apiResponses.UserSubscribedWarning
import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.models.apiResponses.WarningType
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.models.db.MoreMenuItem
import ch.quadevel.android.ui.shared.SalutationOption
import ch.quadevel.android.utils.LanguageHelper
import ch.quadevel.android.utils.MessagingService
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.util.Locale

/**
 * Implements RestRepository on top of the data source, using preferences for stored URLs and the
 * user id, the database repository for menu-derived URLs, and the context only to resolve
 * salutation strings for the forms.
 */
class RestRepositoryImp(private val restDataSource: RestDataSource,
                        private val dbRepository: DbRepository,
                        private val preferences: PreferencesHelper,
                        private val context: Context): RestRepository {

    /**
     * Single platform value used both in URL paths and in request bodies, so the server sees the
     * same identifier on every warning and form call.
     */
    private fun getPlatform(): String {
        return "android"
    }

    override suspend fun loadWeatherDataById(id: String): Resource<WeatherData> {
        return try {
            // The station id is appended as one path segment to the stored data URL.
            val url = "${preferences.dataUrl()}/$id"
            Resource.Success(restDataSource.getWeatherData(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadWeatherDataByLocation(latitude: Double, longitude: Double, altitude: Double): Resource<WeatherData> {
        return try {
            // The path order is longitude, latitude, altitude, not the parameter order: latitude
            // 47.0, longitude 8.0, altitude 500.0 gives ".../8.0/47.0/500.0".
            val url = "${preferences.coordinatesUrl()}/$longitude/$latitude/$altitude"
            Resource.Success(restDataSource.getWeatherData(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadMainConfig(): Resource<Unit> {
        try {
            // Debug builds carry a suffix after the version number, which is cut off here
            val version = if ("4.1.0".lowercase(Locale.getDefault()).contains("debug")) "4.1.0".split(" ").first() else "4.1.0"
            // The current language, the version and the platform go to the server, and the reply
            // supplies every URL the rest of this class reads.
            val mainConfig =  restDataSource.getMainConfig(LanguageHelper.currentLanguage, version, getPlatform())

            preferences.setUrl(PreferencesHelper.LandiUrl.MainUrl, mainConfig.general.mainUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.SearchUrl, mainConfig.general.searchUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.CoordinatesUrl, mainConfig.general.coordinateUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.DataUrl, mainConfig.general.dataUrl)

            preferences.setUrl(PreferencesHelper.LandiUrl.PushRegisterUrl, mainConfig.general.pushRegisterUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.WarnListUrl, mainConfig.general.warnListUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.WarnRegisterUrl, mainConfig.general.warnRegisterUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.WarnUnregisterUrl, mainConfig.general.warnUnregisterUrl)
            preferences.setUrl(PreferencesHelper.LandiUrl.WeatherTVUrl, mainConfig.general.wetterTvUrl)

            // The tile URL goes to its own property rather than the LandiUrl set used above.
            preferences.tileUrl = mainConfig.general.tileUrl

            // Only the first navigation group with category "weather" is searched, and within it
            // only the first element of each type; a missing group or element leaves the
            // previously stored URL untouched.
            val weatherNavigation = mainConfig.navigation.firstOrNull { it.category == "weather" }
            weatherNavigation?.elements?.firstOrNull { it.type == "overview" }
                ?.data?.textUrl?.let {
                    preferences.setUrl(PreferencesHelper.LandiUrl.TextPrognosisUrl, it)
                }

            // Each radar layer URL is stored only when present, so a config without, for example,
            // gustUrl keeps the old gust URL and loadRadarData for that layer still uses it.
            weatherNavigation?.elements?.firstOrNull { it.type == "radar" }?.data?.let {
                it.url?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.RadarUrl, url) }
                it.gustUrl?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.GustUrl, url) }
                it.windUrl?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.WindUrl, url) }
                it.cloudUrl?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.CloudUrl, url) }
            }

            weatherNavigation?.elements?.firstOrNull { it.type == "warnings" }?.data?.let {
                it.url?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.WarningsUrl, url) }
            }

            weatherNavigation?.elements?.firstOrNull { it.type == "warnings" }?.data?.let {
                it.typesUrl?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.WarnTypesUrl, url) }
            }

            weatherNavigation?.elements?.firstOrNull { it.type == "pollen" }?.data?.let {
                it.url?.let { url -> preferences.setUrl(PreferencesHelper.LandiUrl.PollenUrl, url) }
            }

            // One counter is shared by all groups, so positions run on across groups rather than
            // restarting; it is incremented inside flatMap, which runs the groups in order.
            var position = 0

            // Every group except "tabs" contributes a leading header item followed by its
            // elements. With two groups of 2 and 1 elements the positions are 0, 1, 2 and 3, 4.
            // Items of type Unknown, header or element, are removed after numbering, so their
            // positions leave gaps.
            val moreMenuItems = mainConfig.navigation
                .filter { it.category != "tabs" }
                .flatMap { navigation ->
                    val top = listOf(MoreMenuItem(position++))
                    val items = navigation.elements?.map {
                        MoreMenuItem(it, position++)
                    } ?: emptyList()
                    top + items
                }
                .filter { it.type != MoreMenuItem.Type.Unknown }

            // The whole menu is replaced in one call; loadShops, loadTopOffers and both form
            // submissions later look up their URLs in these stored items.
            dbRepository.updateAllMoreMenuItems(moreMenuItems)

            return Resource.Success(Unit)
        } catch (e: Exception) {
            println(e)
            return Resource.Error(e)
        }
    }

    override suspend fun loadCurrentWarnings(): Resource<List<WarnDataModel>> {
        return try {
            val url = preferences.warningsUrl()
            Resource.Success(restDataSource.getCurrentWarnings(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadShops(): Resource<List<ShopItem>> {
        return try {
            // The shop list URL is taken from the stored menu item of type Locations, so it exists
            // only after loadMainConfig has saved the menu.
            val url = dbRepository.getUrlByType(MoreMenuItem.Type.Locations)

            Resource.Success(restDataSource.getShops(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadTopOffers(): Resource<TopOfferItemResponse> {
        return try {
            val url = dbRepository.getUrlByType(MoreMenuItem.Type.TopOffers)
            Resource.Success(restDataSource.getTopOffers(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun getWarningsTypes(): Resource<List<WarningType>> {
        return try {
            // Uses the types URL taken from the "warnings" element during loadMainConfig, separate
            // from the warnings URL used for current warnings.
            val url = preferences.warnTypesUrl()
            Resource.Success(restDataSource.loadWarningTypes(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadPollenData(): Resource<PollenResult> {
        return try {
            val url = preferences.pollenUrl()
            Resource.Success(restDataSource.getPollen(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun getTextPrognosis(): Resource<List<TextPrognosisResponse>> {
        return try {
            // The text prognosis URL comes from the "overview" element of the weather navigation
            // group.
            val textPrognosisUrl = preferences.textPrognosisUrl()
            Resource.Success(restDataSource.getTextPrognosis(textPrognosisUrl))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun searchForLocation(searchTerm: String): Resource<List<LocationSearchResult>> {
        return try {
            // Uri.encode percent-encodes the term so spaces or slashes cannot split the path: "St.
            // Gallen" becomes "St.%20Gallen".
            val searchUrl = "${preferences.searchUrl()}/${Uri.encode(searchTerm)}"
            Resource.Success(restDataSource.searchForLocation(searchUrl))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun loadRadarData(layer: RadarTypeLayer, isPreviously: Boolean): Resource<List<RadarDataModel>> {
        try {
            // Each radar layer maps to its own stored URL, all taken from the "radar" element of
            // the configuration.
            val urlString = when (layer) {
                is RadarTypeLayer.Rain -> preferences.radarUrl()
                is RadarTypeLayer.Gust -> preferences.gustUrl()
                is RadarTypeLayer.Clouds -> preferences.cloudUrl()
                is RadarTypeLayer.Wind -> preferences.windUrl()
            }
            // Entries are sorted by date first; when isPreviously is set only entries of type
            // "pre" are kept.
            val radarData = restDataSource.getRadarData(urlString).sortedBy { it.date }.filter { !isPreviously || it.type == "pre" }
            // distinctBy keeps the first entry seen for each date, which after sorting is the
            // first of any equal-date run.
            val distinctRadarData = radarData.distinctBy { it.date }
            // In previous mode at most 25 frames are returned; otherwise the limit is the size of
            // the list before de-duplication, which is never smaller than the de-duplicated list,
            // so all distinct frames are kept. For 30 "pre" entries over 28 dates, previous mode
            // returns the 25 earliest dates.
            val count = if (isPreviously) {
                25
            } else {
                radarData.count()
            }

            val resultData = distinctRadarData.take(count)
            // An empty result is reported as an error, so callers never receive Success with no
            // frames.
            return if (resultData.isNotEmpty())
                Resource.Success(resultData)
            else
                Resource.Error(Exception())
        }
        catch (e: Exception) {
            return Resource.Error(e)
        }
    }

    override suspend fun loadWidgetData(station: String): Resource<WeatherData> {
        return try {
            // The widget URL combines the main URL, the current language and the station, and
            // always asks for the "large" variant.
            val url = "${preferences.mainUrl()}/widget/geo/${LanguageHelper.currentLanguage}/$station/large"
            Resource.Success(restDataSource.getWidgetData(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun registerPush(token: String?): Resource<Unit> {
        // Without a token nothing is sent and the call counts as success, leaving the stored
        // userId as it is.
        if (token == null) return Resource.Success(Unit)

        try {
            val registerPushUrl = preferences.pushRegisterUrl()

            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("token", token)

            // An existing userId is sent along, which lets the server reuse it; on first
            // registration the part is omitted.
            preferences.userId?.let {
                builder.addFormDataPart("user_id", it)
            }

            val pushRegister = restDataSource.registerPush(registerPushUrl, builder.build())
            // The id returned by the server replaces the stored one, and later warning calls put
            // this value into their URLs and bodies.
            preferences.userId = pushRegister.userId
            return Resource.Success(Unit)
        } catch (e: Exception) {
            // Any failure clears the stored id, so the next registration is sent without a user_id
            // part.
            preferences.userId = null
            return Resource.Error(e)
        }
    }

    override suspend fun getSubscribedUserRegions(): Resource<List<UserSubscribedWarning>> {
        return try {
            val url = "${preferences.warnListUrl()}/${getPlatform()}/${preferences.userId}"

            Resource.Success(restDataSource.getUser(url))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun subscribeToRegion(region: String): Resource<Unit> {
        val registerUrl = preferences.warnRegisterUrl()

        try {
            val body = SubscribeToRegionBody(getPlatform(), region, preferences.userId)
            restDataSource.subscribeToRegion(body, registerUrl)

            return Resource.Success(Unit)
        } catch (e: HttpException) {
            // Only HTTP 400 triggers recovery; every other HTTP status is returned as an error
            // right away.
            if (e.code() != 400) {
                return Resource.Error(e)
            }

            // The server no longer knows this user: register again and retry once
            preferences.userId = null
            // A failure while getting the messaging token ends the call with that error instead of
            // trying registration.
            val token = try { MessagingService.getToken() } catch (tokenError: Exception) { return Resource.Error(tokenError) }

            // Since userId was cleared just above, this registration asks the server for a fresh
            // id, which the retry body then reads.
            val pushResult = registerPush(token)
            if (pushResult is Resource.Error)
                return pushResult

            // The retry happens once; if it fails again, including with another 400, that error is
            // returned rather than starting another round.
            return try {
                val body = SubscribeToRegionBody(getPlatform(), region, preferences.userId)
                restDataSource.subscribeToRegion(body, registerUrl)

                Resource.Success(Unit)
            } catch (retryError: Exception) {
                Resource.Error(retryError)
            }
        } catch (e: Exception) {
            return Resource.Error(e)
        }
    }

    override suspend fun unsubscribeToRegion(region: String): Resource<Unit> {
        return try {
            // Platform, user id and region form the path, so an unsubscribe targets one region for
            // the current user.
            val unregisterUrl = "${preferences.warnUnregisterUrl()}/${getPlatform()}/${preferences.userId}/$region"

            restDataSource.unsubscribeToRegion(unregisterUrl)

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun updateMainLevel(mainLevel: Int): Resource<Unit> {
        return try {
            // The main level update is posted to the same register URL as subscriptions, with the
            // level in the body.
            val updateMainLevelUrl = preferences.warnRegisterUrl()
            val body = UpdateMainLevelBody(getPlatform(), preferences.userId, mainLevel)
            restDataSource.updateMainLevel(body, updateMainLevelUrl)

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun updateWarnLevel(region: String, warnLevels: List<UserSubscribedWarningLevel>): Resource<Unit> {
        return try {
            val warnRegisterUrl = preferences.warnRegisterUrl()
            // Sends the whole list of levels for one region, together with the platform and the
            // current user id.
            val body = UpdateWarnLevelBody(getPlatform(), region, preferences.userId, warnLevels)
            restDataSource.updateWarnLevel(body, warnRegisterUrl)

            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    override suspend fun submitContactForm(
        gender: SalutationOption,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        address: String,
        postcode: String,
        place: String,
        message: String
    ): Resource<Unit> {
        try {
            // The contact submit URL comes from the stored Contact menu item, not from
            // preferences.
            val url = dbRepository.getSubmiturlByType(MoreMenuItem.Type.Contact)

            // MALE maps to the "mr" salutation string and every other option to "mrs", so the
            // server receives localized text instead of the enum name.
            val gender = if (gender == SalutationOption.MALE) context.getString(R.string.newsletter_mr) else context.getString(R.string.newsletter_mrs)

            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("email", email)
            builder.addFormDataPart("phone", phoneNumber)
            builder.addFormDataPart("app", "Wetter")
            builder.addFormDataPart("firstname", firstName)
            builder.addFormDataPart("lastname", lastName)
            // The version sent with the form is a fixed string here, while device and firmware are
            // read from the running device, e.g. "Pixel 7 (Google)".
            builder.addFormDataPart("version", "4.1.0 (397)")
            builder.addFormDataPart("device", "${Build.MODEL} (${Build.MANUFACTURER})")
            builder.addFormDataPart("firmware", Build.VERSION.RELEASE)
            builder.addFormDataPart("address", address)
            builder.addFormDataPart("zip", postcode)
            builder.addFormDataPart("city", place)
            builder.addFormDataPart("message", message)
            builder.addFormDataPart("platform", getPlatform())
            builder.addFormDataPart("gender", gender)

            restDataSource.submitContactForm(url, builder.build())

            return Resource.Success(Unit)
        } catch (e: Exception) {
            return Resource.Error(e)
        }
    }

    override suspend fun submitNewsletter(
        gender: SalutationOption,
        firstName: String,
        lastName: String,
        email: String,
        allNews: Boolean,
        agrarNews: Boolean
    ): Resource<Unit> {
        try {
            val url = dbRepository.getSubmiturlByType(MoreMenuItem.Type.Newsletter)

            // Same salutation mapping as the contact form: MALE gives the "mr" string, anything
            // else the "mrs" string.
            val gender = if (gender == SalutationOption.MALE) context.getString(R.string.newsletter_mr) else context.getString(R.string.newsletter_mrs)
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("gender", gender)
            builder.addFormDataPart("firstname", firstName)
            builder.addFormDataPart("lastname", lastName)
            builder.addFormDataPart("email", email)
            // The two subscription choices are sent as the text "true" or "false" through string
            // templates.
            builder.addFormDataPart("products", "$allNews")
            builder.addFormDataPart("agrar", "$agrarNews")
            builder.addFormDataPart("platform", getPlatform())

            restDataSource.submitNewsletter(url, builder.build())

            return Resource.Success(Unit)
        } catch (e: Exception) {
            return Resource.Error(e)
        }
    }

}
