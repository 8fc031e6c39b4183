package ch.quadevel.android.ui.shared;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SalutationOption {
    MALE,
    FEMALE;

    /**
     * Built once from values(), so the entry order matches the declaration order: MALE, then
     * FEMALE.
     */
    private static final EnumEntries<SalutationOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SalutationOption> getEntries() {
        return $ENTRIES;
    }
}
