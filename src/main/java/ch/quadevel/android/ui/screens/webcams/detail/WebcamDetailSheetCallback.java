/*
 * Single-argument callback for the webcam detail sheet that keeps one captured target. Variant 0
 * pairs an Orientation target with an H_2 argument for orientationEffect, and any other variant
 * pairs an l_2 target with a y_2 argument for renderContent.
 */
package ch.quadevel.android.ui.screens.webcams.detail;

import D.y_2;

import H9.c_2;

import Q2.l_2;

import V.H_2;

public final class WebcamDetailSheetCallback implements c_2 {
    public final int variant;
    public final Object target;

    public WebcamDetailSheetCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2$3.orientationEffect((Orientation) this.target, (H_2) obj);
            default:
                return WebcamDetailBottomSheetKt$WebcamDetailBottomSheet$2$3.renderContent((l_2) this.target, (y_2) obj);
        }
    }
}
