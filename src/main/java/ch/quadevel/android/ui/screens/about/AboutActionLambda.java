/*
 * Packs an a_2 action, a label and a count into one e_2 object whose two-argument invoke forwards
 * them, together with the caller's m_2 and Integer arguments, to one of four static functions. The
 * branch field picks the target: 0 and 1 go to two About screen text functions, 2 to the alarm
 * overview, and any other value to the weather header.
 */
package ch.quadevel.android.ui.screens.about;

import V.m_2;

import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewScreenKt;
import ch.quadevel.android.ui.shared.WeatherHeaderKt;

import H9.a_2;
import H9.e_2;

public final class AboutActionLambda implements e_2 {
    /**
     * Chosen once at construction and final, so one instance always calls the same target.
     */
    public final int branch;
    public final a_2 action;
    public final String label;
    public final int count;

    public AboutActionLambda(int count, int branch, a_2 action, String label) {
        this.branch = branch;
        this.label = label;
        this.action = action;
        this.count = count;
    }

    /**
     * Fixes branch at 3, so invoke always falls to the default call into
     * WeatherHeaderKt.renderServiceNotAvailable.
     */
    public AboutActionLambda(a_2 action, String label, int count) {
        this.branch = 3;
        this.action = action;
        this.label = label;
        this.count = count;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        // The second argument must be a boxed Integer; a null or another type throws here, before
        // any branch runs.
        int intValue = ((Integer) p2).intValue();
        switch (this.branch) {
            case 0:
                return AboutScreenKt.ClickableAboutTextComposable(this.action, this.label, this.count, composer, intValue);
            case 1:
                return AboutScreenKt.ClickableAboutTextRecompose(this.action, this.label, this.count, composer, intValue);
            case 2:
                return AlarmOverviewScreenKt.recomposeAlarmOverviewAction(this.action, this.label, this.count, composer, intValue);
            default:
                return WeatherHeaderKt.renderServiceNotAvailable(this.action, this.label, this.count, composer, intValue);
        }
    }
}
