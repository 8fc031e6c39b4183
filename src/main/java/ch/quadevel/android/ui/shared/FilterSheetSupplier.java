/*
 * Zero-argument callback with three untyped slots that invoke casts by variant. Variant 0 passes a
 * scope, sheet state and callback to showSheetOrDismiss, and variant 1 passes a c_2, a
 * RadarTypeLayer and a Y_2 to onLayerSelected. Any other variant passes a String and two Y_2
 * values to toggleExpandedState.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

import S.V1_2;

import S9.A_2;

import V.Y_2;

import ch.quadevel.android.models.apiResponses.RadarTypeLayer;

public final class FilterSheetSupplier implements H9.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The variant comes after the three slots, which are stored in the order they are given.
     */
    public FilterSheetSupplier(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                H9.a_2 clickCallback = (H9.a_2) this.third;
                return FilterBottomSheetKt$FilterBottomSheet$2.showSheetOrDismiss((A_2) this.first, (V1_2) this.second, clickCallback);
            case 1:
                Y_2 state = (Y_2) this.third;
                return RadarLayerSelectionButtonKt$RadarLayerSelectionButton$1$4.onLayerSelected((c_2) this.first, (RadarTypeLayer) this.second, state);
            default:
                Y_2 otherState = (Y_2) this.third;
                return ExpandableCardKt.toggleExpandedState((String) this.first, (Y_2) this.second, otherState);
        }
    }
}
