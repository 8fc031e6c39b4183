/*
 * Two salutation choices; getEntries returns one list, built once from values() when the enum
 * loads.
 */
package ch.quadevel.android.ui.shared;

public enum SalutationOption {
    MALE,
    FEMALE;

    private static final kotlin.enums.EnumEntries<SalutationOption> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SalutationOption> getEntries() {
        return $ENTRIES;
    }
}
