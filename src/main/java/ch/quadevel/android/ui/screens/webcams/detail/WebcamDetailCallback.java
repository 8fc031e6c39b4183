/*
 * Wraps three single-argument callbacks of the webcam detail and info sheets as one c_2. The
 * variant passed to the constructor picks the target method, and first and second are the captured
 * values handed to it.
 */
package ch.quadevel.android.ui.screens.webcams.detail;

import H9.c_2;

import S.V1_2;

import V.H_2;

import android.app.Activity;
import android.content.Context;

public final class WebcamDetailCallback implements c_2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public WebcamDetailCallback(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable error = (Throwable) obj;
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2$3.dismissIfSheetHidden((V1_2) this.first, (H9.a_2) this.second, error);
            case 1:
                Throwable infoError = (Throwable) obj;
                return WebcamDetailInfoBottomSheetKt$WebcamDetailInfoBottomSheet$2.dismissIfSheetHidden((V1_2) this.first, (H9.a_2) this.second, infoError);
            // Any variant other than 0 and 1 lands here, so first must be an Activity and second a
            // Context, or the casts throw ClassCastException.
            default:
                H_2 scope = (H_2) obj;
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2.activityEffect((Activity) this.first, (Context) this.second, scope);
        }
    }
}
