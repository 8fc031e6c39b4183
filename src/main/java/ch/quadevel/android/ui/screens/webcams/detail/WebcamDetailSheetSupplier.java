/*
 * Zero-argument callback that holds the scope, sheet state and callback needed by a
 * launchSheetHide method. Variant 0 routes to the detail sheet's version and any other variant
 * routes to the info sheet's version.
 */
package ch.quadevel.android.ui.screens.webcams.detail;

import S.V1_2;

import S9.A_2;

import X9.c_2;

public final class WebcamDetailSheetSupplier implements H9.a_2 {
    public final int variant;
    public final A_2 scope;
    public final V1_2 sheetState;
    public final H9.a_2 callback;

    public WebcamDetailSheetSupplier(A_2 coroutineScope, V1_2 sheetState, H9.a_2 clickCallback, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.callback = clickCallback;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // This branch casts the stored scope to c_2, so that value must also implement c_2
                // or the call throws ClassCastException; the other branch passes it as A_2.
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2$3.launchSheetHide((c_2) this.scope, this.sheetState, this.callback);
            default:
                H9.a_2 clickCallback = this.callback;
                return WebcamDetailInfoBottomSheetKt$WebcamDetailInfoBottomSheet$2.launchSheetHide(this.scope, this.sheetState, clickCallback);
        }
    }
}
