/*
 * Stateless composable body, held as a single INSTANCE. Unless the composer lets it skip, it emits
 * one z0_2.b call with the result of j_2.v() and the value v_2.c.
 */
package ch.quadevel.android.ui.screens.favorites;

import R5.j_2;

import S.z0_2;

import V.m_2;
import V.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.v_2;

final class FavoritesIconLambda implements Function2 {
    public static final FavoritesIconLambda INSTANCE = new FavoritesIconLambda();

    public FavoritesIconLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags arrive boxed as a Number and are unwrapped here. The result is always
        // Unit, whatever the inner call emits.
        invoke((m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(m_2 composer, int changed) {
        // Nothing changed: skip the group if the composer allows it
        if ((changed & 0xb) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return;
            }
        }
        z0_2.b(j_2.v(), null, null, v_2.c, composer, 3120, 4);
    }
}
