/*
 * Holds an r_2 value and a page index, and when invoked with an m_2 and an Integer passes all four
 * on to one of two static functions picked by branch.
 */
package ch.quadevel.android.ui.screens.about;

import V.m_2;

import ch.quadevel.android.ui.shared.WeatherHeaderKt;

import h0.r_2;

import H9.e_2;

public final class AboutContentLambda implements e_2 {
    public final int branch;
    public final r_2 content;
    public final int pageIndex;

    public AboutContentLambda(r_2 content, int pageIndex, int branch) {
        this.branch = branch;
        this.content = content;
        this.pageIndex = pageIndex;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        int i = this.branch;
        m_2 composer = (m_2) p1;
        // Branch 0 calls the About screen content function; every other value, not just 1, calls
        // WeatherHeaderKt.renderLoadingContent.
        switch (i) {
            case 0:
                return AboutScreenKt.AboutScreenContentComposable(this.content, this.pageIndex, composer, intValue);
            default:
                return WeatherHeaderKt.renderLoadingContent(this.content, this.pageIndex, composer, intValue);
        }
    }
}
