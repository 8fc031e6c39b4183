/*
 * Stores app settings in one private SharedPreferences file: flags, the alert level, the selected
 * radar layer, the user id, service URL paths, camera states for each map screen, and the expanded
 * state of each card. Most URL getters build a full address by appending a stored path to
 * mainUrl(), and setUrl fills those paths. Because mainUrl() is read on every call, storing a new
 * main URL changes every derived URL at once. Every write uses apply(), so the new value can be
 * read back from memory right away while the disk write finishes in the background.
 */
package ch.quadevel.android.utils

import android.content.Context
import android.content.SharedPreferences
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import com.google.android.gms.maps.model.LatLng
import ch.quadevel.android.tracking.TrackingProvider

/**
 * The context opens the preferences file and supplies the default main URL string resource.
 */
class PreferencesHelper(private val context: Context) {

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, 0)

    /**
     * Reads false until the setter has stored true.
     */
    var hasMigratedFavorites: Boolean
        get() = pref.getBoolean(PREF_HAS_MIGRATED_FAVORITES, false)
        set(value) = pref.edit().putBoolean(PREF_HAS_MIGRATED_FAVORITES, value).apply()

    /**
     * Unlike the other flags, this one reads true when nothing is stored.
     */
    var normalLevelOfDetail: Boolean
        get() = pref.getBoolean(PREF_NORMAL_LEVEL_OF_DETAIL, true)
        set(value) = pref.edit().putBoolean(PREF_NORMAL_LEVEL_OF_DETAIL, value).apply()

    var finishedOnBoarding: Boolean
        get() = pref.getBoolean(PREF_FINISHED_ONBOARDING, false)
        set(value) = pref.edit().putBoolean(PREF_FINISHED_ONBOARDING, value).apply()

    /**
     * Returns 2 when no level has been stored yet.
     */
    var mainAlertLevel: Int
        get() = pref.getInt(PREF_MAIN_ALERT_LEVEL, 2)
        set(alertLevel) = pref.edit().putInt(PREF_MAIN_ALERT_LEVEL, alertLevel).apply()

    var selectedLayerType: RadarTypeLayer
        get() {
            // The stored value is the type's string form written by the setter below, or null if
            // nothing was stored.
            val layerType = pref.getString(PREF_SELECTED_LAYER_TYPE, null)
            // with(RadarTypeLayer.Clouds) brings the toRadarTypeLayer extension declared in that
            // scope into use; the mapping of a null or unknown string is decided there.
            return with(RadarTypeLayer.Clouds) { layerType.toRadarTypeLayer() }
        }
        set(layerType) = pref.edit().putString(PREF_SELECTED_LAYER_TYPE, layerType.type.toString()).apply()

    /**
     * Assigning null calls putString with null, which SharedPreferences treats like remove, so the
     * next read returns null again.
     */
    var tileUrl: String?
        get() = pref.getString(PREF_TILE_URL, null)
        set(tileUrl) = pref.edit().putString(PREF_TILE_URL, tileUrl).apply()

    var userId: String?
        get() = pref.getString(PREF_USER_ID, null)
        set(userId) {
            // The tracker is tagged before the value is saved, and a null id is sent as an empty
            // tag value.
            TrackingProvider.tracker.value.user.addTag("user_id", userId ?: "")
            // As with tileUrl, a null id removes the key.
            pref.edit().putString(PREF_USER_ID, userId).apply()
        }

    fun cloudUrl(): String = mainUrl() + pref.getString(PREF_CLOUD_URL, null)
    fun coordinatesUrl(): String = mainUrl() + pref.getString(PREF_COORDINATES_URL, null)
    fun dataUrl(): String = mainUrl() + pref.getString(PREF_DATA_URL, null)
    fun gustUrl(): String = mainUrl() + pref.getString(PREF_GUST_URL, null)
    fun pollenUrl(): String = mainUrl() + pref.getString(PREF_POLLEN_URL, null)
    fun pushRegisterUrl(): String = mainUrl() + pref.getString(PREF_PUSH_REGISTER_URL, null)
    fun radarUrl(): String = mainUrl() + pref.getString(PREF_RADAR_URL, null)
    fun searchUrl(): String = mainUrl() + pref.getString(PREF_SEARCH_URL, null)
    fun textPrognosisUrl(): String = mainUrl() + pref.getString(PREF_TEXT_PROGNOSIS_URL, null)
    fun warnListUrl(): String = mainUrl() + pref.getString(PREF_WARN_LIST_URL, null)
    fun warnRegisterUrl(): String = mainUrl() + pref.getString(PREF_WARN_REGISTER_URL, null)
    fun warnTypesUrl(): String = mainUrl() + pref.getString(PREF_WARN_TYPES_URL, null)
    fun warnUnregisterUrl(): String = mainUrl() + pref.getString(PREF_WARN_UNREGISTER_URL, null)
    fun warningsUrl(): String = mainUrl() + pref.getString(PREF_WARNINGS_URL, null)
    /**
     * Unlike the other URL getters, this one returns the stored value with no main URL prefix, and
     * it can be null.
     */
    fun weatherTVUrl(): String? = pref.getString(PREF_WEATHER_TV_URL, null)
    fun windUrl(): String = mainUrl() + pref.getString(PREF_WIND_URL, null)
    /**
     * Falls back to the default_main_url setting only when no main URL has been stored.
     */
    fun mainUrl(): String = pref.getString(PREF_MAIN_URL, null) ?: context.getString(R.string.default_main_url)

    /**
     * A null value is skipped, so any previously stored value stays in place. Passing
     * LandiUrl.MainUrl changes the prefix of every derived URL.
     */
    fun setUrl(url: LandiUrl, value: String?) {
        value?.let { pref.edit().putString(url.key, it).apply() }
    }

    /**
     * Any string works as the key, and it shares the file with every other setting here, so it
     * must not reuse another setting's key.
     */
    fun setExpandedState(expandedKey: String, expanded: Boolean) {
        pref.edit().putBoolean(expandedKey, expanded).apply()
    }

    /**
     * Returns false, meaning collapsed, for any key that was never saved.
     */
    fun getExpandedState(expandedKey: String): Boolean {
        return pref.getBoolean(expandedKey, false)
    }

    /**
     * Writes three floats under the screen prefix plus a suffix. For example, RADAR gives
     * "PREF_MAP_STATE_RADARLATITUDE". Coordinates are narrowed from Double to Float; near 47° the
     * float step is about 3.8e-6 degrees, roughly 0.4 m.
     */
    fun saveCameraState(latitude: Double, longitude: Double, zoomLevel: Float, mapType: STATE_RESTORING_MAP_TYPE) {
        // This mapping is repeated in getSavedCameraPosition and getSavedCameraZoom, and all three
        // must match, or a saved state is written under one key and read from another.
        val mapTypePrefix = when (mapType) {
            STATE_RESTORING_MAP_TYPE.RADAR -> PREF_MAP_STATE_RADAR
            STATE_RESTORING_MAP_TYPE.POLLEN -> PREF_MAP_STATE_POLLEN
            STATE_RESTORING_MAP_TYPE.WARNING -> PREF_MAP_STATE_WARNING
            STATE_RESTORING_MAP_TYPE.STORES -> PREF_MAP_STATE_STORES
            STATE_RESTORING_MAP_TYPE.TEMPERATURE -> PREF_MAP_STATE_TEMPERATURE
            STATE_RESTORING_MAP_TYPE.WEBCAMS -> PREF_MAP_STATE_WEBCAMS
        }
        pref.edit()
            .putFloat("${mapTypePrefix}LATITUDE", latitude.toFloat())
            .putFloat("${mapTypePrefix}LONGITUDE", longitude.toFloat())
            .putFloat("${mapTypePrefix}ZOOM", zoomLevel)
            .apply()
    }

    /**
     * Returns null until saveCameraState has run for this map type.
     */
    fun getSavedCameraPosition(mapType: STATE_RESTORING_MAP_TYPE): LatLng? {
        val mapTypePrefix = when (mapType) {
            STATE_RESTORING_MAP_TYPE.RADAR -> PREF_MAP_STATE_RADAR
            STATE_RESTORING_MAP_TYPE.POLLEN -> PREF_MAP_STATE_POLLEN
            STATE_RESTORING_MAP_TYPE.WARNING -> PREF_MAP_STATE_WARNING
            STATE_RESTORING_MAP_TYPE.STORES -> PREF_MAP_STATE_STORES
            STATE_RESTORING_MAP_TYPE.TEMPERATURE -> PREF_MAP_STATE_TEMPERATURE
            STATE_RESTORING_MAP_TYPE.WEBCAMS -> PREF_MAP_STATE_WEBCAMS
        }
        // -1f serves as the "not saved" sentinel for both coordinates.
        val latitude = pref.getFloat("${mapTypePrefix}LATITUDE", -1f)
        val longitude = pref.getFloat("${mapTypePrefix}LONGITUDE", -1f)
        // A camera saved at exactly -1.0 latitude or longitude is read back as absent.
        return if (latitude == -1f || longitude == -1f) null else LatLng(latitude.toDouble(), longitude.toDouble())
    }

    /**
     * Zoom is read separately from the position, so a caller may get a position without a zoom, or
     * a zoom without a position.
     */
    fun getSavedCameraZoom(mapType: STATE_RESTORING_MAP_TYPE): Float? {
        val mapTypePrefix = when (mapType) {
            STATE_RESTORING_MAP_TYPE.RADAR -> PREF_MAP_STATE_RADAR
            STATE_RESTORING_MAP_TYPE.POLLEN -> PREF_MAP_STATE_POLLEN
            STATE_RESTORING_MAP_TYPE.WARNING -> PREF_MAP_STATE_WARNING
            STATE_RESTORING_MAP_TYPE.STORES -> PREF_MAP_STATE_STORES
            STATE_RESTORING_MAP_TYPE.TEMPERATURE -> PREF_MAP_STATE_TEMPERATURE
            STATE_RESTORING_MAP_TYPE.WEBCAMS -> PREF_MAP_STATE_WEBCAMS
        }
        val zoom = pref.getFloat("${mapTypePrefix}ZOOM", -1f)
        // As with the position, a stored zoom of exactly -1 is reported as null.
        return if (zoom == -1f) null else zoom
    }

    /**
     * Each constant has its own camera slot, selected through the prefix mapping in the three
     * camera methods.
     */
    enum class STATE_RESTORING_MAP_TYPE {
        RADAR, POLLEN, WARNING, STORES, TEMPERATURE, WEBCAMS
    }

    /**
     * Ties each URL kind to its preference key, so setUrl writes exactly the key that the matching
     * getter reads.
     */
    sealed class LandiUrl(val key: String) {
        object MainUrl : LandiUrl(PREF_MAIN_URL)
        object CloudUrl : LandiUrl(PREF_CLOUD_URL)
        object CoordinatesUrl : LandiUrl(PREF_COORDINATES_URL)
        object DataUrl : LandiUrl(PREF_DATA_URL)
        object GustUrl : LandiUrl(PREF_GUST_URL)
        object PollenUrl : LandiUrl(PREF_POLLEN_URL)
        object PushRegisterUrl : LandiUrl(PREF_PUSH_REGISTER_URL)
        object RadarUrl : LandiUrl(PREF_RADAR_URL)
        object SearchUrl : LandiUrl(PREF_SEARCH_URL)
        object TextPrognosisUrl : LandiUrl(PREF_TEXT_PROGNOSIS_URL)
        object WarnListUrl : LandiUrl(PREF_WARN_LIST_URL)
        object WarnRegisterUrl : LandiUrl(PREF_WARN_REGISTER_URL)
        object WarnTypesUrl : LandiUrl(PREF_WARN_TYPES_URL)
        object WarnUnregisterUrl : LandiUrl(PREF_WARN_UNREGISTER_URL)
        object WarningsUrl : LandiUrl(PREF_WARNINGS_URL)
        object WeatherTVUrl : LandiUrl(PREF_WEATHER_TV_URL)
        object WindUrl : LandiUrl(PREF_WIND_URL)
    }

    /**
     * These strings are the keys stored on the device, so renaming one makes its saved value
     * unreachable.
     */
    companion object {
        /**
         * Name of the SharedPreferences file that holds all settings in this class.
         */
        private const val PREF_FILE_NAME = "landi-wetter-android"
        private const val PREF_MAIN_URL = "PREF_MAIN_URL"
        private const val PREF_CLOUD_URL = "PREF_CLOUD_URL"
        private const val PREF_COORDINATES_URL = "PREF_COORDINATES_URL"
        private const val PREF_DATA_URL = "PREF_DATA_URL"
        private const val PREF_GUST_URL = "PREF_GUST_URL"
        private const val PREF_POLLEN_URL = "PREF_POLLEN_URL"
        private const val PREF_PUSH_REGISTER_URL = "PREF_PUSH_REGISTER_URL"
        private const val PREF_RADAR_URL = "PREF_RADAR_URL"
        private const val PREF_SEARCH_URL = "PREF_SEARCH_URL"
        private const val PREF_TEXT_PROGNOSIS_URL = "PREF_TEXT_PROGNOSIS_URL"
        private const val PREF_WARN_LIST_URL = "PREF_WARN_LIST_URL"
        private const val PREF_WARN_REGISTER_URL = "PREF_WARN_REGISTER_URL"
        private const val PREF_WARN_TYPES_URL = "PREF_WARN_TYPES_URL"
        private const val PREF_WARN_UNREGISTER_URL = "PREF_WARN_UNREGISTER_URL"
        private const val PREF_WARNINGS_URL = "PREF_WARNINGS_URL"
        private const val PREF_WEATHER_TV_URL = "PREF_WEATHER_TV_URL"
        private const val PREF_WIND_URL = "PREF_WIND_URL"
        /**
         * Camera-state prefixes, each joined with LATITUDE, LONGITUDE or ZOOM to form full keys.
         */
        private const val PREF_MAP_STATE_RADAR = "PREF_MAP_STATE_RADAR"
        private const val PREF_MAP_STATE_POLLEN = "PREF_MAP_STATE_POLLEN"
        private const val PREF_MAP_STATE_WARNING = "PREF_MAP_STATE_WARNING"
        private const val PREF_MAP_STATE_STORES = "PREF_MAP_STATE_STORES"
        private const val PREF_MAP_STATE_TEMPERATURE = "PREF_MAP_STATE_TEMPERATURE"
        private const val PREF_MAP_STATE_WEBCAMS = "PREF_MAP_STATE_WEBCAMS"

        private const val PREF_FINISHED_ONBOARDING = "PREF_FINISHED_ONBOARDING"
        private const val PREF_HAS_MIGRATED_FAVORITES = "PREF_HAS_MIGRATED_FAVORITES"
        private const val PREF_USER_ID = "PREF_USER_ID"
        private const val PREF_TILE_URL = "PREF_TILE_URL"
        private const val PREF_NORMAL_LEVEL_OF_DETAIL = "PREF_NORMAL_LEVEL_OF_DETAIL"

        /**
         * These two keys are public so code outside this class can refer to the same entries.
         */
        const val PREF_SELECTED_LAYER_TYPE = "PREF_SELECTED_LAYER_TYPE"
        const val PREF_MAIN_ALERT_LEVEL = "PREF_MAIN_ALERT_LEVEL"

        /**
         * Public card keys. The expanded-state methods accept any key string, so these can serve
         * as their keys.
         */
        const val PREF_CARD_HOME_GENERAL_SITUATION = "PREF_CARD_HOME_GENERAL_SITUATION"
        const val PREF_CARD_HOME_OUTLOOK_NORTH = "PREF_CARD_HOME_OUTLOOK_NORTH"
        const val PREF_CARD_HOME_OUTLOOK_WEST = "PREF_CARD_HOME_OUTLOOK_WEST"
        const val PREF_CARD_HOME_OUTLOOK_SOUTH = "PREF_CARD_HOME_OUTLOOK_SOUTH"
        const val PREF_CARD_HOME_PROGNOSIS_NORTH = "PREF_CARD_HOME_PROGNOSIS_NORTH"
        const val PREF_CARD_HOME_PROGNOSIS_WEST = "PREF_CARD_HOME_PROGNOSIS_WEST"
        const val PREF_CARD_HOME_PROGNOSIS_SOUTH = "PREF_CARD_HOME_PROGNOSIS_SOUTH"
        const val PREF_CARD_HOME_MULTI_MAP = "PREF_CARD_HOME_MULTI_MAP"
        const val PREF_CARD_HOME_VIDEO = "PREF_CARD_HOME_VIDEO"
        const val PREF_CARD_HOME_FAVORITE_MAP = "PREF_CARD_HOME_FAVORITE_MAP"

        /**
         * Detail-screen card keys, shared with the expanded-state methods in the same way as the
         * home cards.
         */
        const val PREF_CARD_DETAIL_SUN_AND_MOON = "PREF_CARD_DETAIL_SUN_AND_MOON"
        const val PREF_CARD_DETAIL_WIND = "PREF_CARD_DETAIL_WIND"
        const val PREF_CARD_DETAIL_WEBCAMS = "PREF_CARD_DETAIL_WEBCAMS"
        const val PREF_CARD_DETAIL_POLLEN = "PREF_CARD_DETAIL_POLLEN"
        const val PREF_CARD_DETAIL_INFOS = "PREF_CARD_DETAIL_INFOS"
        const val PREF_CARD_DETAIL_MEASURING_STATION = "PREF_CARD_DETAIL_MEASURING_STATION"
        const val PREF_CARD_DETAIL_POLLUTANTS = "PREF_CARD_DETAIL_POLLUTANTS"
        const val PREF_CARD_DETAIL_WARNINGS = "PREF_CARD_DETAIL_WARNINGS"
        const val PREF_CARD_DETAIL_NEARBY = "PREF_CARD_DETAIL_NEARBY"
        const val PREF_CARD_DETAIL_OUTLOOKS = "PREF_CARD_DETAIL_OUTLOOKS"
        const val PREF_CARD_DETAIL_GENERAL_SITUATION = "PREF_CARD_DETAIL_GENERAL_SITUATION"
        const val PREF_CARD_DETAIL_TEMPERATURE_AND_PRECIP_GRAPH = "PREF_CARD_DETAIL_TEMPERATURE_AND_PRECIP_GRAPH"
        const val PREF_CARD_DETAIL_HUMIDITY_GRAPH = "PREF_CARD_DETAIL_HUMIDITY_GRAPH"
        const val PREF_CARD_DETAIL_WIND_GRAPH = "PREF_CARD_DETAIL_WIND_GRAPH"

        // Winter Sport Cards
        const val PREF_CARD_WINTER_SPORT_SKI = "PREF_CARD_WINTER_SPORT_SKI"
        const val PREF_CARD_WINTER_SPORT_CROSS_COUNTRY = "PREF_CARD_WINTER_SPORT_CROSS_COUNTRY"
        const val PREF_CARD_WINTER_SPORT_TOBOGGAN = "PREF_CARD_WINTER_SPORT_TOBOGGAN"
        const val PREF_CARD_WINTER_SPORT_REGION = "PREF_CARD_WINTER_SPORT_REGION"
        const val PREF_CARD_WINTER_SPORT_AVALANCHES = "PREF_CARD_WINTER_SPORT_AVALANCHES"
    }
}
