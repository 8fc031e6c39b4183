/*
 * Lists every adjustable item type, each prefixed by its category; the DAO stores each constant by
 * its exact name, so renaming one makes already stored rows fail to load.
 */
package ch.quadevel.android.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AdjustItemType {
    HOME_MULTI_MAP,
    HOME_FAVORITE_MAP,
    HOME_TEXT_PROGNOSIS,
    HOME_WEATHER_TV,
    HOME_WEBCAMS,
    TEXT_PROGNOSIS_NORTH_EAST,
    TEXT_PROGNOSIS_WEST,
    TEXT_PROGNOSIS_SOUTH,
    DETAIL_GENERAL_SITUATION,
    DETAIL_OUTLOOKS,
    DETAIL_INFO,
    DETAIL_SUN_MOON,
    DETAIL_WIND,
    DETAIL_WARNINGS,
    DETAIL_POLLEN,
    DETAIL_POLLUTANTS,
    DETAIL_MEASURING_STATION,
    DETAIL_NEARBY,
    DETAIL_WEBCAMS;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
