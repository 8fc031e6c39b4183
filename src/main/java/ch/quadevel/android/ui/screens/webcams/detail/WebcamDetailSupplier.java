/*
 * Zero-argument callback that passes one held Y_2 value to an updateState method: variant 0 uses
 * the one on WebcamDetailBottomSheet$2 and any other variant uses the one on its nested $2$3
 * class.
 */
package ch.quadevel.android.ui.screens.webcams.detail;

import V.Y_2;

public final class WebcamDetailSupplier implements H9.a_2 {
    public final int variant;
    public final Y_2 state;

    public WebcamDetailSupplier(Y_2 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2.updateState(this.state);
            default:
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2$3.updateState(this.state);
        }
    }
}
