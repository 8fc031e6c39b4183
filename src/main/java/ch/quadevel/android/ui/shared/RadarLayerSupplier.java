/*
 * Zero-argument callback over one Y_2 value for the radar layer dropdown. Variant 0 passes it to
 * showDropdown and any other variant passes it to dismissDropdown, so both act on the same held
 * value.
 */
package ch.quadevel.android.ui.shared;

import V.Y_2;

public final class RadarLayerSupplier implements H9.a_2 {
    public final int variant;
    public final Y_2 state;

    public RadarLayerSupplier(Y_2 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RadarLayerSelectionButtonKt.showDropdown(this.state);
            default:
                return RadarLayerSelectionButtonKt.dismissDropdown(this.state);
        }
    }
}
