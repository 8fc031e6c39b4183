/*
 * Carries one int and dispatches a two-argument call by kind. Kind 0 composes a grid item from an
 * n_2 and a FavoritesScreenBuilderItems. Kind 1 calls the favorites header and other kinds call
 * the empty state; for both, the arguments are a composer and a boxed Integer.
 */
package ch.quadevel.android.ui.screens.favorites;

import E.n_2;

import V.m_2;

import kotlin.jvm.functions.Function2;

public final class FavoritesPairLambda implements Function2 {
    public final int kind;
    public final int number;

    public FavoritesPairLambda(int number, int kind) {
        this.kind = kind;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int number = this.number;
        // obj stays uncast here because its type differs between kind 0 and the other kinds.
        Object composableBlock = obj;
        switch (kind) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$2.composeGridItem(number, (n_2) composableBlock,
                        (FavoritesScreenBuilderItems) obj2);
            case 1:
                return FavoritesScreenKt.callFavoritesHeader(number, (m_2) composableBlock,
                        ((Integer) obj2).intValue());
            default:
                return FavoritesScreenKt.callFavoritesEmptyState(number, (m_2) composableBlock,
                        ((Integer) obj2).intValue());
        }
    }
}
