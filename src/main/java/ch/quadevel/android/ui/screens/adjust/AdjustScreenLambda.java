/*
 * Carries the arguments for one of two calls, chosen by which constructor built the instance. The
 * list-based constructor sets branch 0 for the drag-and-drop list, and the string-based one sets
 * branch 1 for the temperature map's today marker. Both reuse the same Object fields under
 * different types, so title, subtitle, code, label, state and theme only make sense together with
 * branch. Because branch and the fields are final and set together, the casts in invoke match
 * whichever constructor ran.
 */
package ch.quadevel.android.ui.screens.adjust;

import H9.a_2;
import H9.e_2;

import V.m_2;

import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewMapKt;

import h0.r_2;

import j2.q_2;

import t7.h_2;

import java.util.List;

public final class AdjustScreenLambda implements e_2 {
    public final int branch;
    /**
     * In branch 0 title and subtitle hold lists; in branch 1 they hold strings.
     */
    public final Object title;
    public final Object subtitle;
    public final boolean enabled;
    public final Object code;
    public final Object label;
    public final Object state;
    public final int index;
    public final Object theme;
    public final int flags;

    /**
     * Sets branch 0; invoke later passes the fields back in exactly this parameter order to
     * DragDropListComposable.
     */
    public AdjustScreenLambda(List title, e_2 code, r_2 state, a_2 theme, e_2 label, List subtitle, boolean enabled, int index, int flags) {
        this.branch = 0;
        this.title = title;
        this.code = code;
        this.state = state;
        this.theme = theme;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.index = index;
        this.flags = flags;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        int i = this.branch;
        m_2 composer = (m_2) p1;
        switch (i) {
            case 0:
                // Branch 0 reads state as r_2 and theme as a_2.
                r_2 modifier = (r_2) this.state;
                int index = this.index;
                int flags = this.flags;
                return AdjustScreenKt.DragDropListComposable((List) this.title, (e_2) this.code, modifier, (a_2) this.theme, (e_2) this.label, (List) this.subtitle, this.enabled, index, flags, composer, intValue);
            default:
                // Here theme holds the h_2 value and state the q_2 value, unlike the r_2 and a_2
                // they carry in branch 0.
                h_2 mapOverlay = (h_2) this.theme;
                int flags2 = this.flags;
                return TemperatureOverviewMapKt.todayMarkerContent((String) this.title, (String) this.subtitle, this.enabled, (String) this.code, (String) this.label, (q_2) this.state, this.index, mapOverlay, flags2, composer, intValue);
        }
    }

    /**
     * Sets branch 1 so that invoke takes the default path; the casts there read the fields as
     * these parameter types.
     */
    public AdjustScreenLambda(String title, String subtitle, boolean enabled, String code, String label, q_2 state, int index, h_2 theme, int flags) {
        this.branch = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.code = code;
        this.label = label;
        this.state = state;
        this.index = index;
        this.theme = theme;
        this.flags = flags;
    }
}
