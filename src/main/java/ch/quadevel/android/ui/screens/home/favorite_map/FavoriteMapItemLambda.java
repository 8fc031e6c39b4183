/*
 * Adapts a one-argument Kotlin function onto one of two static helpers, picked by variant, so one
 * class can serve as the callback for either a FavoriteSite or a FavoriteMapItem.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import ch.quadevel.android.models.FavoriteMapItem;

import favorites.FavoriteSite;

import kotlin.jvm.functions.Function1;

public final class FavoriteMapItemLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;

    public FavoriteMapItemLambda(int variant) {
        this.variant = variant;
    }

    @Override // Function1
    public final Object invoke(Object item) {
        // Variant 0 casts the argument to FavoriteSite; any other value, for example 1, casts it
        // to FavoriteMapItem, so an argument of the other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return HomeFavoriteMapKt$HomeFavoriteMap$2.alwaysTrueForSite((FavoriteSite) item);
            default:
                return HomeFavoriteMapKt$HomeFavoriteMap$2.alwaysTrueForItem((FavoriteMapItem) item);
        }
    }
}
