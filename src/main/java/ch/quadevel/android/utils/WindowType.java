/*
 * Two window size classes returned by rememberWindowSize; $ENTRIES builds the entry list from
 * values() once, and getEntries returns it.
 */
package ch.quadevel.android.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WindowType {
    Compact,
    Expanded;

    private static final EnumEntries<WindowType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WindowType> getEntries() {
        return $ENTRIES;
    }
}
