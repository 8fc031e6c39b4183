/*
 * Packs two back-navigation callbacks of the webcams screen into one Function0, both given the
 * same q_2 held in navigator.
 */
package ch.quadevel.android.ui.screens.webcams;

import kotlin.jvm.functions.Function0;

import j2.q_2;

public final class WebcamsNavCallback implements Function0 {

    public final int selector;
    public final q_2 navigator;

    /**
     * Unlike the other callbacks here, this constructor takes the selector first.
     */
    public WebcamsNavCallback(int selector, q_2 navigator) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 runs the navigateBack in WebcamsScreen$4, and every other value runs
                // the one in WebcamsScreen$4$3.
                return WebcamsScreenKt$WebcamsScreen$4.navigateBack(
                    this.navigator
                );
            default:
                return WebcamsScreenKt$WebcamsScreen$4$3.navigateBack(
                    this.navigator
                );
        }
    }
}
