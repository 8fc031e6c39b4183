/*
 * Defers a click: invoke() passes the stored a_2 callback to invokeReloadClick for kind 0 or to
 * invokeButtonClick for any other kind, returning the result.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.a_2;

public final class PollenNavLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final a_2 callback;

    public PollenNavLambda(a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PollenScreenKt.invokeReloadClick(this.callback);
            default:
                return PollenScreenKt.invokeButtonClick(this.callback);
        }
    }

}
