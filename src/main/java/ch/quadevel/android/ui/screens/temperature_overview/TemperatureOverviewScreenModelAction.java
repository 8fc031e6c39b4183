/*
 * Forwards a composer and an int, with the stored view model and flags, to one of two
 * TemperatureOverviewScreenKt recompose methods picked by variant.
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import H9.e_2;

import V.m_2;

public final class TemperatureOverviewScreenModelAction implements e_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final TemperatureOverviewViewModel viewModel;
    public final int flags;

    public TemperatureOverviewScreenModelAction(TemperatureOverviewViewModel viewModel, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object valueArgument) {
        int variant = this.variant;
        m_2 composer = (m_2) composerArgument;
        // Both casts run before the switch, so a wrong composer type or a null Integer fails for
        // every variant; null unboxing throws NullPointerException.
        int intValue = ((Integer) valueArgument).intValue();
        switch (variant) {
            case 0:
                // Only variant 0; any other value goes to recomposeBody.
                return TemperatureOverviewScreenKt.recomposeScreen(this.viewModel, this.flags, composer, intValue);
            default:
                return TemperatureOverviewScreenKt.recomposeBody(this.viewModel, this.flags, composer, intValue);
        }
    }
}
