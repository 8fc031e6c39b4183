/*
 * Zero-argument callback over one untyped target. Variant 0 treats it as a List and returns
 * countSliderItems, and any other variant treats it as I_2 and returns currentPageOf, so the
 * variant and the target type must match.
 */
package ch.quadevel.android.ui.shared;

import G.I_2;

import java.util.List;

public final class WeatherHeaderListSupplier implements H9.a_2 {
    public final int variant;
    public final Object target;

    public WeatherHeaderListSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WeatherHeaderKt$WeatherHeader$3$1.countSliderItems((List) this.target);
            default:
                return WeatherHeaderKt$WeatherHeader$3$1$1$1.currentPageOf((I_2) this.target);
        }
    }
}
