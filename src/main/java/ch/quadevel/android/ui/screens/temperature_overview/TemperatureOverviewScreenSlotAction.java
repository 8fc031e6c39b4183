/*
 * Same shape as the model action, but the stored target is cast per branch: G_2 for
 * recomposeContent, a_2 for recomposeWithAction.
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import C.G_2;

import H9.e_2;

import H9.a_2;

import V.m_2;

public final class TemperatureOverviewScreenSlotAction implements e_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final Object target;
    public final int flags;

    public TemperatureOverviewScreenSlotAction(int flags, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object valueArgument) {
        int variant = this.variant;
        m_2 composer = (m_2) composerArgument;
        // Unboxing a null throws NullPointerException, and both casts run before the switch
        // whatever the variant is.
        int intValue = ((Integer) valueArgument).intValue();
        switch (variant) {
            case 0:
                return TemperatureOverviewScreenKt.recomposeContent((G_2) this.target, this.flags, composer, intValue);
            default:
                // Any variant other than 0, such as 1 or 7, lands here.
                return TemperatureOverviewScreenKt.recomposeWithAction((a_2) this.target, this.flags, composer, intValue);
        }
    }
}
