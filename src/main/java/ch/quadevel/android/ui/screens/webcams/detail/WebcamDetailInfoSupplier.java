/*
 * Zero-argument callback that hands a stored context and link to one of two methods of the webcam
 * info sheet: variant 0 goes to openWebsite and every other variant goes to openCamUrl.
 */
package ch.quadevel.android.ui.screens.webcams.detail;

import android.content.Context;

public final class WebcamDetailInfoSupplier implements H9.a_2 {
    public final int variant;
    public final Context context;
    public final String link;

    /**
     * The link is stored as given, so a null string reaches the target method unchanged.
     */
    public WebcamDetailInfoSupplier(int i, Context context, String str) {
        this.variant = i;
        this.context = context;
        this.link = str;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String url = this.link;
                return WebcamDetailInfoBottomSheetKt$WebcamDetailInfoBottomSheet$2.openWebsite(this.context, url);
            default:
                String camUrl = this.link;
                return WebcamDetailInfoBottomSheetKt$WebcamDetailInfoBottomSheet$2.openCamUrl(this.context, camUrl);
        }
    }
}
