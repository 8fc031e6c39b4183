/*
 * Single-argument callback that pairs one stored E0_2 with a C_2 argument. Variant 0 passes both
 * to applyScrollScale and any other variant passes them to applyScrollGraphicsLayer, so both act
 * on the same held value.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

import o0.C_2;

import x.E0_2;

public final class WeatherIconCallback implements c_2 {
    public final int variant;
    public final E0_2 scrollState;

    public WeatherIconCallback(E0_2 scrollPosition, int i) {
        this.variant = i;
        this.scrollState = scrollPosition;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                C_2 contentScope = (C_2) obj;
                return WeatherIconTopBarScaffoldKt$WeatherIconTopBarScaffold$1$2.applyScrollScale(this.scrollState, contentScope);
            default:
                C_2 contentScope2 = (C_2) obj;
                return WeatherIconTopBarScaffoldKt.applyScrollGraphicsLayer(this.scrollState, contentScope2);
        }
    }
}
