package ch.quadevel.android.ui.screens.detail;

public enum FavoriteState {
    NO_FAVORITE,
    FAVORITE,
    HOME_ITEM;

    /**
     * Built once from values(), so entries keep declaration order: NO_FAVORITE, FAVORITE,
     * HOME_ITEM.
     */
    private static final enums.EnumEntriesRpit $ENTRIES = enumsupport.EnumEntriesHelper.enumEntries(values());

    public static enums.EnumEntriesRpit getEntries() {
        return $ENTRIES;
    }
}
