/*
 * Adapts a Function1 to java.util.function.Predicate for the view model. Kind 0 routes to
 * testDragPredicate and any other kind to testMovePredicate. Both receive the function cast to
 * FavoritesItemsMapper, so a Function1 of any other class throws ClassCastException when test is
 * called.
 */
package ch.quadevel.android.ui.screens.favorites;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FavoritesFilter implements Predicate {
    public final int kind;
    public final Function1 function;

    public FavoritesFilter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return FavoritesViewModel.testDragPredicate((FavoritesItemsMapper) function, obj);
            default:
                return FavoritesViewModel.testMovePredicate((FavoritesItemsMapper) function, obj);
        }
    }
}
