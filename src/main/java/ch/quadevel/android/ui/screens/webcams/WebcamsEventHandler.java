/*
 * Routes one-argument events from the webcams screen and map to a WebcamsViewModel, with the
 * selector fixed at construction deciding which handler runs.
 */
package ch.quadevel.android.ui.screens.webcams;

import ch.quadevel.android.models.apiResponses.WebcamItem;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

public final class WebcamsEventHandler implements Function1 {

    public final int selector;
    public final WebcamsViewModel viewModel;

    public WebcamsEventHandler(WebcamsViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            // The argument type follows the selector: 0 and 2 expect a WebcamItem, 1 a LatLng, and
            // any other value a String, so a wrong type throws ClassCastException.
            case 0:
                return WebcamsMapKt$WebcamsMap$3.selectWebcam(this.viewModel, (WebcamItem) arg);
            case 1:
                return WebcamsMapKt.clearSelectionOnMapClick(this.viewModel, (LatLng) arg);
            case 2:
                return WebcamsScreenKt.selectWebcam(this.viewModel, (WebcamItem) arg);
            default:
                return WebcamsScreenKt.onSearchTextChanged(this.viewModel, (String) arg);
        }
    }
}
