/*
 * Holds a Y_2 model and, when invoked with no arguments, passes it to openLayerDropdown for kind 0
 * or closeLayerDropdown for every other kind.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.a_2;

import V.Y_2;

public final class PollenSourceLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final Y_2 model;

    public PollenSourceLambda(Y_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PollenScreenKt.openLayerDropdown(this.model);
            default:
                return PollenScreenKt.closeLayerDropdown(this.model);
        }
    }

}
