/*
 * Captures a title, an r_2 value, a j_2 value, a long and two ints. On invoke with an m_2 and an
 * Integer it forwards them, in that fixed order, to one of two AboutScreenKt functions.
 */
package ch.quadevel.android.ui.screens.about;

import V.m_2;

import a1.j_2;

import h0.r_2;

import H9.e_2;

public final class AboutTextLambda implements e_2 {
    public final int branch;
    public final String title;
    public final r_2 state;
    /**
     * The long is passed through unchanged to both target functions, between the j_2 value and the
     * two ints.
     */
    public final long duration;
    public final j_2 iconSet;
    public final int width;
    public final int height;

    public AboutTextLambda(String title, r_2 state, j_2 iconSet, long duration, int width, int height, int branch) {
        this.branch = branch;
        this.title = title;
        this.state = state;
        this.iconSet = iconSet;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        // Branch 0 calls AboutTextRecompose and any other value calls AboutTextComposable; both
        // get identical arguments, so only branch decides which runs.
        switch (this.branch) {
            case 0:
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return AboutScreenKt.AboutTextRecompose(this.title, this.state, this.iconSet, this.duration, this.width, this.height, composer, intValue);
            default:
                m_2 composer2 = (m_2) p1;
                int intValue2 = ((Integer) p2).intValue();
                return AboutScreenKt.AboutTextComposable(this.title, this.state, this.iconSet, this.duration, this.width, this.height, composer2, intValue2);
        }
    }
}
