/*
 * Three favourite states for a detail item, with ordinals 0, 1 and 2 in declaration order.
 * getEntries returns an EnumEntries list built once from values().
 */
package ch.quadevel.android.ui.screens.detail;

public enum FavoriteState {
    NO_FAVORITE,
    FAVORITE,
    HOME_ITEM;

    private static final kotlin.enums.EnumEntries<FavoriteState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FavoriteState> getEntries() {
        return $ENTRIES;
    }
}
