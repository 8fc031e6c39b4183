/*
 * Zero-argument callback that holds one action and passes it to one of nine helpers chosen by
 * variant, spread over the filter sheet, the weather header and the adjust button. Variants 0 to 7
 * each have their own target, and any other value falls to invokeItemAction.
 */
package ch.quadevel.android.ui.shared;

public final class FilterSheetActionSupplier implements H9.a_2 {
    public final int variant;
    public final H9.a_2 action;

    public FilterSheetActionSupplier(H9.a_2 clickCallback, int i) {
        this.variant = i;
        this.action = clickCallback;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FilterBottomSheetKt$FilterSheetContent$1$1.invokeCloseClick(this.action);
            case 1:
                // Variants 1 and 2 both go to the warning-icon helpers of the weather header but
                // call two separate methods.
                return WeatherHeaderKt$WeatherHeader$3$1$2$1.runWarningIconClickAgain(this.action);
            case 2:
                return WeatherHeaderKt$WeatherHeader$3$1$2$1.runWarningIconClick(this.action);
            case 3:
                return AdjustButtonKt.invokeAdjustButtonClicked(this.action);
            case 4:
                return FilterBottomSheetKt.invokeCellLocationClick(this.action);
            case 5:
                return WeatherHeaderKt.invokeIfPresent(this.action);
            case 6:
                return WeatherHeaderKt.invokeOnReload(this.action);
            case 7:
                return WeatherHeaderKt.invokeWarningClick(this.action);
            default:
                return WeatherHeaderKt.invokeItemAction(this.action);
        }
    }
}
