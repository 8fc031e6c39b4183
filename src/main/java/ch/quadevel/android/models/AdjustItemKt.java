package ch.quadevel.android.models;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Default settings for each category, with every item enabled. The order in each list is the order
 * given here, which differs from the enum's declaration order (HOME_WEBCAMS is third here but
 * fifth in the enum).
 */
public final class AdjustItemKt {
    private static final List<AdjustItem> defaultHomeAdjustItems;
    private static final List<AdjustItem> defaultTextPrognosisAdjustItems;
    private static final List<AdjustItem> defaultDetailAdjustItems;

    // The second argument of each item is the string resource id of its title
    static {
        AdjustItemCategory homeCategory = AdjustItemCategory.HOME;
        // Each item's category matches its list and each type appears only once, so the defaults
        // never share a value in the type column that updates match on.
        defaultHomeAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(homeCategory, 2131820929, true, AdjustItemType.HOME_MULTI_MAP),
                new AdjustItem(homeCategory, 2131820925, true, AdjustItemType.HOME_FAVORITE_MAP),
                new AdjustItem(homeCategory, 2131820942, true, AdjustItemType.HOME_WEBCAMS),
                new AdjustItem(homeCategory, 2131820926, true, AdjustItemType.HOME_TEXT_PROGNOSIS),
                new AdjustItem(homeCategory, 2131820941, true, AdjustItemType.HOME_WEATHER_TV)});
        AdjustItemCategory textPrognosisCategory = AdjustItemCategory.TEXT_PROGNOSIS;
        defaultTextPrognosisAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(textPrognosisCategory, 2131820935, true, AdjustItemType.TEXT_PROGNOSIS_NORTH_EAST),
                new AdjustItem(textPrognosisCategory, 2131820937, true, AdjustItemType.TEXT_PROGNOSIS_WEST),
                new AdjustItem(textPrognosisCategory, 2131820936, true, AdjustItemType.TEXT_PROGNOSIS_SOUTH)});
        AdjustItemCategory detailCategory = AdjustItemCategory.DETAIL;
        defaultDetailAdjustItems = CollectionsKt.listOf(new AdjustItem[]{
                new AdjustItem(detailCategory, 2131820843, true, AdjustItemType.DETAIL_WARNINGS),
                new AdjustItem(detailCategory, 2131820797, true, AdjustItemType.DETAIL_GENERAL_SITUATION),
                new AdjustItem(detailCategory, 2131820830, true, AdjustItemType.DETAIL_OUTLOOKS),
                new AdjustItem(detailCategory, 2131820812, true, AdjustItemType.DETAIL_INFO),
                new AdjustItem(detailCategory, 2131821198, true, AdjustItemType.DETAIL_WEBCAMS),
                new AdjustItem(detailCategory, 2131820838, true, AdjustItemType.DETAIL_SUN_MOON),
                new AdjustItem(detailCategory, 2131820851, true, AdjustItemType.DETAIL_WIND),
                new AdjustItem(detailCategory, 2131820831, true, AdjustItemType.DETAIL_POLLEN),
                new AdjustItem(detailCategory, 2131820832, true, AdjustItemType.DETAIL_POLLUTANTS),
                new AdjustItem(detailCategory, 2131820819, true, AdjustItemType.DETAIL_MEASURING_STATION),
                new AdjustItem(detailCategory, 2131820825, true, AdjustItemType.DETAIL_NEARBY)});
    }

    /**
     * Returns the same list instance on every call, so all callers share it.
     */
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
