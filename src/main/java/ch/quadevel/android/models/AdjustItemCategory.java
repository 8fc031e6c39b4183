/*
 * Groups the adjustable items into three categories, each persisted by the DAO under its exact
 * constant name.
 */
package ch.quadevel.android.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AdjustItemCategory {
    HOME,
    TEXT_PROGNOSIS,
    DETAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
