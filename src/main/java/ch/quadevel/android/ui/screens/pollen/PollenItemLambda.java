/*
 * Routes its single argument to the view model: kind 0 casts it to PollenResultDataItem for
 * selectPollenFilter, any other kind treats it as an Integer date index.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.c_2;

import ch.quadevel.android.models.apiResponses.PollenResultDataItem;

public final class PollenItemLambda implements c_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final PollenViewModel viewModel;

    public PollenItemLambda(PollenViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return PollenScreenKt$PollenScreen$2.selectPollenFilter(viewModel, (PollenResultDataItem) arg);
            default:
                // A null argument throws NullPointerException on unboxing, and a non-Integer fails
                // the cast.
                int dateIndex = ((Integer) arg).intValue();
                return PollenScreenKt.selectDateIndex(viewModel, dateIndex);
        }
    }

}
