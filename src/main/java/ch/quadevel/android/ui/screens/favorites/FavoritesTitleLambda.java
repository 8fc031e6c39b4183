/*
 * Stateless composable body behind a single INSTANCE that emits one c3.b title text. It loads a
 * string resource through the composer and computes a size with UtilsKt.dpToSp_8Feqmps(18, ...).
 * It then passes the text, v_2.c, that size and U0.k.q as the font weight.
 */
package ch.quadevel.android.ui.screens.favorites;

import S.c3;

import V.m_2;
import V.q_2;

import ch.quadevel.android.utils.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.v_2;

final class FavoritesTitleLambda implements Function2 {
    public static final FavoritesTitleLambda INSTANCE = new FavoritesTitleLambda();

    public FavoritesTitleLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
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
        String title = a3.g_2.H(composer, 2131820912);
        U0.k fontWeight = U0.k.q;
        long fontSize = UtilsKt.dpToSp_8Feqmps(18, composer, 6);
        // Only the text, v_2.c, the size and the weight are set here. The remaining arguments are
        // null, zero or false.
        c3.b(title, null, v_2.c, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196992, 0, 131026);
    }
}
