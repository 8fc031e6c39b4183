/*
 * Zero-argument callback that holds a Context and passes it to
 * WeatherHeaderKt.openLocationSettings for variant 0 and to openAppSettings for any other variant.
 */
package ch.quadevel.android.ui.shared;

import android.content.Context;

public final class WeatherHeaderSupplier implements H9.a_2 {
    public final int variant;
    public final Context context;

    public WeatherHeaderSupplier(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WeatherHeaderKt.openLocationSettings(this.context);
            default:
                return WeatherHeaderKt.openAppSettings(this.context);
        }
    }
}
