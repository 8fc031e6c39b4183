package ch.quadevel.android.utils;

import L2.f_2;

public enum WindowType {
    Compact,
    Expanded;

    /**
     * Built once from values(), so it lists Compact first, then Expanded.
     */
    private static final A9.a_2 $ENTRIES = f_2.o(values());

    public static A9.a_2 getEntries() {
        return $ENTRIES;
    }
}
