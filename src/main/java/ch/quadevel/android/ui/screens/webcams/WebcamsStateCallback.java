/*
 * Runs one of three bottom-sheet actions of the webcams screen on a shared Y_2 state object,
 * chosen by the selector given at construction.
 */
package ch.quadevel.android.ui.screens.webcams;

import kotlin.jvm.functions.Function0;

import V.Y_2;

public final class WebcamsStateCallback implements Function0 {

    public final int selector;
    public final Y_2 state;

    public WebcamsStateCallback(Y_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 shows the detail sheet and 1 hides the filter sheet; any other value,
                // not only 2, hides the detail sheet.
                return WebcamsScreenKt$WebcamsScreen$2.showDetailBottomSheet(
                    this.state
                );
            case 1:
                return WebcamsScreenKt.hideFilterBottomSheet(
                    this.state
                );
            default:
                return WebcamsScreenKt.hideDetailBottomSheet(
                    this.state
                );
        }
    }
}
