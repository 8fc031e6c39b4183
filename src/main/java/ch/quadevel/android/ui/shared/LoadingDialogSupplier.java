/*
 * Zero-argument callback with no captured values: variant 0 returns LoadingDialogKt.emptyAction,
 * which yields s9.y_2.a, and any other variant returns WeatherHeaderKt.doNothing.
 */
package ch.quadevel.android.ui.shared;

public final class LoadingDialogSupplier implements H9.a_2 {
    public final int variant;

    public LoadingDialogSupplier(int i) {
        this.variant = i;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LoadingDialogKt.emptyAction();
            default:
                return WeatherHeaderKt.doNothing();
        }
    }
}
