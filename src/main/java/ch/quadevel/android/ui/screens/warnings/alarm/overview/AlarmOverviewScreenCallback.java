/*
 * Serves as a Function0 for the alarm overview screen that keeps one G_2 state object and runs one
 * of two callback bodies on it, chosen by selector.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import j2.G_2;

import s9.i_2;

public final class AlarmOverviewScreenCallback implements Function0 {

    public final int selector;
    public final G_2 state;
    public final Object argument;

    public AlarmOverviewScreenCallback(G_2 state, Object arg, int selector) {
        this.selector = selector;
        this.state = state;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 casts the argument to Context, and every other selector casts it to
                // i_2, so the argument passed at construction must match the selector or invoke
                // throws ClassCastException.
                return AlarmOverviewScreenKt$AlarmOverviewScreen$2.content(this.state, (Context) this.argument);
            default:
                return AlarmOverviewScreenKt$AlarmOverviewScreen$2$1$2.content(this.state, (i_2) this.argument);
        }
    }
}
