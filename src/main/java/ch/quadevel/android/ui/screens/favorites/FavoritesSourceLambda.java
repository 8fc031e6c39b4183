/*
 * Zero-argument supplier over one o_2 source, so the same class serves two index lookups. Kind 0
 * returns getDropIndex(source) and any other kind returns getDragIndex(source).
 */
package ch.quadevel.android.ui.screens.favorites;

import ya.o_2;

import kotlin.jvm.functions.Function0;

public final class FavoritesSourceLambda implements Function0 {
    public final int kind;
    public final o_2 source;

    public FavoritesSourceLambda(o_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$2.getDropIndex(source);
            default:
                return FavoritesScreenKt$FavoritesScreen$2.getDragIndex(source);
        }
    }
}
