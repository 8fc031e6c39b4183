/*
 * Zero-argument callback that pairs one j2.q_2 with one Tab and, on each call, passes both to
 * navigateToTab and returns that method's result.
 */
package ch.quadevel.android.ui.shared;

import ch.quadevel.android.ui.Tab;

public final class TabSelectionSupplier implements H9.a_2 {
    public final j2.q_2 navController;
    public final Tab tab;

    public TabSelectionSupplier(j2.q_2 navController, Tab tab) {
        this.navController = navController;
        this.tab = tab;
    }

    @Override // H9.a_2
    public final Object invoke() {
        j2.q_2 navController = this.navController;
        Tab tab = this.tab;
        return BottomNavigationKt$BottomNavigation$3$1.navigateToTab(navController, tab);
    }
}
