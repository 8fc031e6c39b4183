/*
 * Navigation destinations are singleton objects, each holding a base route string. Destinations
 * that take arguments also offer a builder that appends them as path segments or as a query
 * parameter. Callers use the builders to produce a concrete route.
 */
package ch.quadevel.android.utils

import ch.quadevel.android.models.AdjustItemCategory

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class Screen(val route: String) {
    object HomeScreen : Screen("home_screen")
    object RadarScreen : Screen("radar_screen")

    // requires regionId
    object WarningsScreen : Screen("warnings_screen") {
        fun withRegionId(regionId: String?): String {
            // A null regionId is interpolated as the text "null", giving
            // "warnings_screen?regionId=null".
            return this.route + "?regionId=$regionId"
        }
    }

    object PollenScreen : Screen("pollen_screen")
    object MoreScreen : Screen("more_screen")

    // requires storeId
    object ShopsScreen : Screen("shops_screen") {
        fun withStoreId(storeId: String): String {
            return this.route + "/$storeId"
        }
    }

    object TopOffersScreen : Screen("top_offers_screen")
    object NewsletterScreen : Screen("newsletter_screen")
    object AboutScreen : Screen("about_screen")
    object DetailScreen : Screen("detail_screen") {
        /**
         * With the default i, getRouteWithId("abc") returns "detail_screen/abc/0".
         */
        fun getRouteWithId(id: String, i: Int = 0): String {
            return "${this.route}/$id/$i"
        }
    }

    // requires nothing..
    object FavoritesScreen : Screen("favorites_screen")

    // requires nothing..
    object AlarmScreenOverview : Screen("alarm_screen_overview")

    // requires title and regionId
    object AlarmScreenDetail : Screen("alarm_screen_detail") {
        fun withTitleAndRegionId(title: String, regionId: String?): String {
            // A null regionId yields the text "null" in the query, the same way as in
            // WarningsScreen.
            return "${this.route}/$title?regionId=$regionId"
        }
    }

    // requires nothing..
    object TemperatureOverviewScreen : Screen("temperature_overview_screen")

    // requires category
    object AdjustScreen : Screen("adjust_screen") {
        fun withCategory(category: AdjustItemCategory): String {
            // The segment is the enum ordinal, so it depends on the declaration order in
            // AdjustItemCategory; reordering its entries changes which number each category maps
            // to.
            return "${this.route}/${category.ordinal}"
        }
    }

    object OnBoardingScreen : Screen("onboarding_screen")
    object ContactScreen : Screen("contact_screen")

    // requires locationId, skiAreaName and skiAreaId
    object WinterSportsScreen : Screen("winter_sports_screen") {
        fun withArguments(locationId: String, skiAreaName: String, skiAreaId: String): String {
            // URLEncoder does form encoding, so a space becomes "+" and a slash becomes "%2F",
            // e.g. "Les Diablerets" becomes "Les+Diablerets", keeping the name within one path
            // segment.
            val encodedRegionName = URLEncoder.encode(skiAreaName, StandardCharsets.UTF_8.toString())
            return "${this.route}/$locationId/$encodedRegionName/$skiAreaId"
        }
    }

    object SettingsScreen : Screen("settings_screen")

    // requires url
    object PlayerScreen : Screen("player_screen") {
        fun withUrl(url: String): String {
            // Encoding turns ":" and "/" into "%3A" and "%2F", so the whole url stays a single
            // path segment after the route.
            return "${this.route}/${URLEncoder.encode(url, "utf-8")}"
        }
    }
}
