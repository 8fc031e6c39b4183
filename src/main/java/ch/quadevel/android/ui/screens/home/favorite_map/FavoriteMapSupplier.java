/*
 * Wraps a NavHostController in a no-argument Kotlin function whose invoke() runs one of three
 * static calls picked by variant and returns whatever that call returns.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisCardKt;
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBarKt;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class FavoriteMapSupplier implements Function0 {
    // Selects which call invoke() makes.
    public final int variant;
    /**
     * The same controller instance is handed to every call, so the navigation happens on whichever
     * graph the caller passed in.
     */
    public final NavHostController navController;

    public FavoriteMapSupplier(int variant, NavHostController navController) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // Function0
    public final Object invoke() {
        // Only 0 and 1 are matched; every other value, negative ones included, reaches
        // SubScreenTopBarKt.navigateUpAdapter.
        switch (this.variant) {
            case 0:
                return HomeFavoriteMapKt.navigateToTemperatureOverview(this.navController);
            case 1:
                return HomeTextPrognosisCardKt.navigateToAdjustScreen(this.navController);
            default:
                return SubScreenTopBarKt.navigateUpAdapter(this.navController);
        }
    }
}
