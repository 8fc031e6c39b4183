/*
 * Defines a closed set of screen identifiers, each marked serializable so that it and its
 * arguments can be encoded and decoded by kotlinx.serialization. Objects carry no arguments, while
 * the data classes carry the values their screen needs.
 */
package ch.quadevel.android.ui

import ch.quadevel.android.models.AdjustItemCategory
import kotlinx.serialization.Serializable

/**
 * Being sealed, every implementation sits in this module and package, so a `when` over Route can
 * cover every case without an else branch.
 */
sealed interface Route {

    /**
     * regionId is nullable but has no default, so callers must pass null explicitly.
     */
    @Serializable
    data class AlarmDetailScreen(
        val title: String,
        val regionId: String?
    ) : Route

    @Serializable
    data class WarningsScreen(
        val regionId: String?
    ) : Route

    @Serializable
    data object FavoritesScreen : Route

    @Serializable
    data object AlarmScreenOverview : Route

    @Serializable
    data object MoreScreen : Route

    @Serializable
    data object RadarScreen : Route

    @Serializable
    data object PollenScreen : Route

    @Serializable
    data object TemperatureOverviewScreen : Route

    @Serializable
    data object HomeScreen : Route

    /**
     * When dateIndex is left out, it is 0, both on construction and when decoding input that lacks
     * the field.
     */
    @Serializable
    data class DetailScreen(
        val id: String,
        val dateIndex: Int = 0,
    ) : Route

    @Serializable
    data object NewsletterScreen : Route

    @Serializable
    data class WinterSportsScreen(
        val skiAreaName: String,
        val locationId: String,
        val skiAreaId: String,
    ) : Route

    @Serializable
    data object ContactScreen : Route

    @Serializable
    data class ShopsScreen(
        val shopId: String? = null
    ) : Route

    @Serializable
    data object TopOffersScreen : Route

    @Serializable
    data object SettingsScreen : Route

    /**
     * The property type has to be serializable as well, or the serialization plugin rejects this
     * class at compile time.
     */
    @Serializable
    data class AdjustScreen(
        val adjustItemCategory: AdjustItemCategory
    ) : Route

    @Serializable
    data object AboutScreen : Route

    @Serializable
    data object OnBoardingScreen : Route

    /**
     * Omitting initialWebcamId yields null, the same as ShopsScreen with shopId.
     */
    @Serializable
    data class WebcamsScreen(
        val initialWebcamId: String? = null
    ) : Route

    @Serializable
    data class PlayerScreen(
        val url: String
    ) : Route
}
