/*
 * Zero-argument callback whose kind selects an action on the stored value. Kind 0 stops deleting,
 * kind 1 starts deleting, and any other kind navigates back. The value must have the type that
 * branch casts to, or invoke throws ClassCastException.
 */
package ch.quadevel.android.ui.screens.favorites;

import V.Y_2;

import j2.q_2;

import kotlin.jvm.functions.Function0;

public final class FavoritesActionLambda implements Function0 {
    public final int kind;
    public final Object value;

    public FavoritesActionLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FavoritesScreenKt$FavoritesScreen$1$2.stopDeleting((Y_2) value);
            case 1:
                return FavoritesScreenKt$FavoritesScreen$1$2.startDeleting((Y_2) value);
            default:
                return FavoritesScreenKt$FavoritesScreen$1$1.navigateBack((q_2) value);
        }
    }
}
