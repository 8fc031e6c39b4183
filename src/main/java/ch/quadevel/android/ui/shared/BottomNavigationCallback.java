/*
 * Single-argument callback with no captured state that routes its argument by variant. Variant 0
 * sends a K_2 to navigateToHome, variants 1 and 2 send a b1.j_2 to withZeroAlpha and
 * withZeroAlphaTwo, and any other variant sends a G_2 to NullableTextKt.nullableTextCallback.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

import P0.G_2;

import j2.K_2;

public final class BottomNavigationCallback implements c_2 {
    public final int variant;

    public BottomNavigationCallback(int i) {
        this.variant = i;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                K_2 itemLookup = (K_2) obj;
                return BottomNavigationKt$BottomNavigation$3$1.navigateToHome(itemLookup);
            case 1:
                b1.j_2 layer = (b1.j_2) obj;
                return BottomNavigationKt.withZeroAlpha(layer);
            case 2:
                b1.j_2 layer2 = (b1.j_2) obj;
                return BottomNavigationKt.withZeroAlphaTwo(layer2);
            default:
                G_2 value = (G_2) obj;
                return NullableTextKt.nullableTextCallback(value);
        }
    }
}
