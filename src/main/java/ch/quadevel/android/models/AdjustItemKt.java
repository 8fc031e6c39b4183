/*
 * Holds the starting set of adjustable items, one list per category, built once in the static
 * initializer when the class is first used. Every item starts enabled, and each of the 19
 * AdjustItemType constants appears exactly once, in the list of the category its name prefix
 * matches. List order differs from enum order, e.g. home puts webcams before the text prognosis,
 * so an item's position is set here, not by the enum.
 */
package ch.quadevel.android.models;

import ch.quadevel.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdjustItemKt {
    /**
     * Each getter returns this same instance on every call, so all callers share one list per
     * category.
     */
    private static final List<AdjustItem> defaultHomeAdjustItems;
    private static final List<AdjustItem> defaultTextPrognosisAdjustItems;
    private static final List<AdjustItem> defaultDetailAdjustItems;

    // The second argument of each item is the string resource id of its title
    static {
        AdjustItemCategory homeCategory = AdjustItemCategory.HOME;
        // Five home items, covering every HOME_ type.
        defaultHomeAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(homeCategory, R.string.home_multi_map, true, AdjustItemType.HOME_MULTI_MAP),
                new AdjustItem(homeCategory, R.string.home_favorite_map, true, AdjustItemType.HOME_FAVORITE_MAP),
                new AdjustItem(homeCategory, R.string.home_webcams, true, AdjustItemType.HOME_WEBCAMS),
                new AdjustItem(homeCategory, R.string.home_general_situation, true, AdjustItemType.HOME_TEXT_PROGNOSIS),
                new AdjustItem(homeCategory, R.string.home_video_title, true, AdjustItemType.HOME_WEATHER_TV)});
        AdjustItemCategory textPrognosisCategory = AdjustItemCategory.TEXT_PROGNOSIS;
        // Three items, covering every TEXT_PROGNOSIS_ type.
        defaultTextPrognosisAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(textPrognosisCategory, R.string.home_text_north_title, true, AdjustItemType.TEXT_PROGNOSIS_NORTH_EAST),
                new AdjustItem(textPrognosisCategory, R.string.home_text_west_title, true, AdjustItemType.TEXT_PROGNOSIS_WEST),
                new AdjustItem(textPrognosisCategory, R.string.home_text_south_title, true, AdjustItemType.TEXT_PROGNOSIS_SOUTH)});
        AdjustItemCategory detailCategory = AdjustItemCategory.DETAIL;
        // Eleven items; warnings come first and webcams fifth, although the enum lists warnings
        // sixth and webcams last among the detail types.
        defaultDetailAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(detailCategory, R.string.detail_warnings, true, AdjustItemType.DETAIL_WARNINGS),
                new AdjustItem(detailCategory, R.string.detail_general_situation, true, AdjustItemType.DETAIL_GENERAL_SITUATION),
                new AdjustItem(detailCategory, R.string.detail_outlooks, true, AdjustItemType.DETAIL_OUTLOOKS),
                new AdjustItem(detailCategory, R.string.detail_infos_title, true, AdjustItemType.DETAIL_INFO),
                new AdjustItem(detailCategory, R.string.webcams_title, true, AdjustItemType.DETAIL_WEBCAMS),
                new AdjustItem(detailCategory, R.string.detail_sun_moon_title, true, AdjustItemType.DETAIL_SUN_MOON),
                new AdjustItem(detailCategory, R.string.detail_wind_title, true, AdjustItemType.DETAIL_WIND),
                new AdjustItem(detailCategory, R.string.detail_pollen, true, AdjustItemType.DETAIL_POLLEN),
                new AdjustItem(detailCategory, R.string.detail_pollutants, true, AdjustItemType.DETAIL_POLLUTANTS),
                new AdjustItem(detailCategory, R.string.detail_measuring_station_title, true, AdjustItemType.DETAIL_MEASURING_STATION),
                new AdjustItem(detailCategory, R.string.detail_nearby, true, AdjustItemType.DETAIL_NEARBY)});
    }

    public static final List<AdjustItem> getDefaultDetailAdjustItems() {
        return defaultDetailAdjustItems;
    }

    public static final List<AdjustItem> getDefaultHomeAdjustItems() {
        return defaultHomeAdjustItems;
    }

    public static final List<AdjustItem> getDefaultTextPrognosisAdjustItems() {
        return defaultTextPrognosisAdjustItems;
    }
}
