package ch.quadevel.android.models;

import enums.EnumEntries;

import enumsupport.EnumEntriesHelper;

/**
 * Stored by constant name, so renaming a constant breaks reading existing rows.
 */
public enum AdjustItemCategory {
    HOME,
    TEXT_PROGNOSIS,
    DETAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesHelper.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
