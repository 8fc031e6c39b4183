package ch.quadevel.android.ui.shared;

public enum SalutationOption {
    MALE,
    FEMALE;

    /**
     * Built once from values(), so the entry order matches the declaration order: MALE, then
     * FEMALE.
     */
    private static final A9.a_2 $ENTRIES = L2.f_2.o(values());

    public static A9.a_2 getEntries() {
        return $ENTRIES;
    }
}
