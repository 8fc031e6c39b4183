/*
 * Lets the webcams screen and map trigger view-model actions as no-argument callbacks, holding one
 * WebcamsViewModel and a selector that picks the action.
 */
package ch.quadevel.android.ui.screens.webcams;

import kotlin.jvm.functions.Function0;

public final class WebcamsViewModelCallback implements Function0 {

    public final int selector;
    public final WebcamsViewModel viewModel;

    public WebcamsViewModelCallback(WebcamsViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 clears the selected webcam, 1 fetches the webcams, and any other
                // value clears the selection on dismiss; all three act on the same view model.
                return WebcamsScreenKt$WebcamsScreen$2.clearSelectedWebcam(
                    this.viewModel
                );
            case 1:
                return WebcamsScreenKt$WebcamsScreen$4$2.fetchWebcams(
                    this.viewModel
                );
            default:
                return WebcamsMapKt.clearSelectionOnDismiss(
                    this.viewModel
                );
        }
    }
}
