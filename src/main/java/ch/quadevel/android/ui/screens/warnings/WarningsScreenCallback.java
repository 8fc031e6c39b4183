/*
 * Binds a WarningsViewModel to one of two WarningsScreen calls: clearSelectedRegionAction for
 * variant 0 and reloadDataAction for any other value.
 */
package ch.quadevel.android.ui.screens.warnings;

import H9.a_2;

public final class WarningsScreenCallback implements a_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final WarningsViewModel viewModel;

    public WarningsScreenCallback(WarningsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // No cast is needed here, since the field is already typed WarningsViewModel.
                return WarningsScreenKt$WarningsScreen$2$1.clearSelectedRegionAction(this.viewModel);
            default:
                return WarningsScreenKt$WarningsScreen$2$1.reloadDataAction(this.viewModel);
        }
    }
}
