/*
 * Function1 over FavoritesScreenBuilderItems whose kind selects the check. Kind 0 calls
 * isItemDraggable, kind 1 calls isDragPlaceholder, and any other kind calls isMovePlaceholder.
 * FavoritesFilter casts its wrapped function to this class.
 */
package ch.quadevel.android.ui.screens.favorites;

import kotlin.jvm.functions.Function1;

public final class FavoritesItemsMapper implements Function1 {
    public final int kind;

    public FavoritesItemsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind1 = this.kind;
        FavoritesScreenBuilderItems items = (FavoritesScreenBuilderItems) obj;
        switch (kind1) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$2.isItemDraggable(items);
            case 1:
                return FavoritesViewModel.isDragPlaceholder(items);
            default:
                return FavoritesViewModel.isMovePlaceholder(items);
        }
    }
}
