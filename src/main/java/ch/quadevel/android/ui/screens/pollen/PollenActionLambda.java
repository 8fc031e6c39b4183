/*
 * Holds a c_2 callback and, on invoke(), passes it to selectFirstDate when kind is 0 or to
 * selectSecondDate for any other kind, returning that result.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.a_2;

import H9.c_2;

public final class PollenActionLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final c_2 callback;

    public PollenActionLambda(c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PollenScreenKt.selectFirstDate(this.callback);
            default:
                return PollenScreenKt.selectSecondDate(this.callback);
        }
    }

}
