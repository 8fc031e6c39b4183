/*
 * Keeps an a_2 callback and an index, and forwards both with composer and changed to the pollen
 * error call for kind 0 or to the shared adjust button for any other kind.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.a_2;

import H9.e_2;

import V.m_2;

import ch.quadevel.android.ui.shared.AdjustButtonKt;

public final class PollenButtonLambda implements e_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final a_2 callback;
    public final int index;

    /**
     * Parameter order is index, kind, callback, so kind is the second argument.
     */
    public PollenButtonLambda(int index, int kind, a_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return PollenScreenKt.recomposePollenControllerError(this.callback, this.index, (m_2) composer, ((Integer) changed).intValue());
            default:
                return AdjustButtonKt.invokeAdjustButton(this.callback, this.index, (m_2) composer, ((Integer) changed).intValue());
        }
    }

}
