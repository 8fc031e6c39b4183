/*
 * Wraps another a_2 action so that a no-argument invoke routes it through either the About screen
 * click handler or the temperature overview reload handler.
 */
package ch.quadevel.android.ui.screens.about;

import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewScreenKt;

import H9.a_2;

public final class AboutNavigationLambda implements a_2 {
    public final int branch;
    public final a_2 action;

    public AboutNavigationLambda(a_2 action, int branch) {
        this.branch = branch;
        this.action = action;
    }

    @Override // H9.a_2
    public final Object invoke() {
        // Branch 0 selects the About click path; any other value selects the reload path.
        switch (this.branch) {
            case 0:
                return AboutScreenKt.invokeOnClick(this.action);
            default:
                return TemperatureOverviewScreenKt.onReloadClickedAction(this.action);
        }
    }
}
