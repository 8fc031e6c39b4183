/*
 * One Function2 class serving three callbacks, selected by kind. Kind 0 passes two g_2 values to
 * onItemDragged. Kind 1 passes two Integer positions to onItemMoved. Any other kind treats the
 * call as a composer plus changed flags and recomposes the favorites list. number is passed
 * unchanged into every branch, and value holds the view model for kinds 0 and 1 and an r_2
 * otherwise.
 */
package ch.quadevel.android.ui.screens.favorites;

import V.m_2;

import ya.g_2;

import h0.r_2;

import kotlin.jvm.functions.Function2;

public final class FavoritesIndexLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final int number;

    public FavoritesIndexLambda(int number, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object payload = this.value;
        int flags = this.number;
        switch (kind) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$2.onItemDragged((FavoritesViewModel) payload,
                        flags, (g_2) obj, (g_2) obj2);
            case 1:
                // Both arguments must be non-null Integers, because unboxing a null throws
                // NullPointerException.
                return FavoritesScreenKt$FavoritesScreen$2.onItemMoved((FavoritesViewModel) payload,
                        flags, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
            default:
                r_2 modifier = (r_2) payload;
                m_2 composer = (m_2) obj;
                int changedFlags = ((Integer) obj2).intValue();
                return FavoritesScreenKt.recomposeFavoritesList(modifier, flags, composer, changedFlags);
        }
    }
}
