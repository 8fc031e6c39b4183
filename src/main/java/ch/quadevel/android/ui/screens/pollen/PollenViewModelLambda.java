/*
 * Wraps a PollenViewModel in a no-argument invoke(): kind 0 runs the info button action, any other
 * kind runs reloadPollenData, and the callee's result is returned.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.a_2;

public final class PollenViewModelLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final PollenViewModel viewModel;

    public PollenViewModelLambda(PollenViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PollenScreenKt$PollenScreen$1$1.infoButtonClickAction(viewModel);
            default:
                return PollenScreenKt.reloadPollenData(viewModel);
        }
    }

}
