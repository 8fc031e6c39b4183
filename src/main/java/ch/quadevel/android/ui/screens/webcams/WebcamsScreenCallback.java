/*
 * Wraps a caller-supplied Function0 so the webcams screen can run it as either a click or a close
 * callback, chosen by selector.
 */
package ch.quadevel.android.ui.screens.webcams;

import kotlin.jvm.functions.Function0;

public final class WebcamsScreenCallback implements Function0 {

    public final int selector;
    public final Function0 callback;

    public WebcamsScreenCallback(Function0 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 hands the callback to invokeOnClickCallback, and any other value
                // hands it to invokeOnCloseCallback.
                return WebcamsScreenKt.invokeOnClickCallback(this.callback);
            default:
                return WebcamsScreenKt.invokeOnCloseCallback(this.callback);
        }
    }
}
