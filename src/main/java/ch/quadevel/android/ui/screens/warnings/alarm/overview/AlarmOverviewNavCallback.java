/*
 * Packs two no-argument callbacks of the alarm overview screen into one Function0 class, with
 * selector choosing the body and argument holding the value that body needs.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview;

import kotlin.jvm.functions.Function0;

public final class AlarmOverviewNavCallback implements Function0 {

    public final int selector;
    public final Object argument;

    public AlarmOverviewNavCallback(Object arg, int selector) {
        this.selector = selector;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance runs
        switch (this.selector) {
            case 0:
                // Selector 0 casts the argument to AlarmOverviewViewModel, and any other value
                // casts it to Function0, so a mismatched pair throws ClassCastException on invoke.
                return AlarmOverviewScreenKt$AlarmOverviewScreen$2$1$3.content(
                    (AlarmOverviewViewModel) this.argument
                );
            default:
                return AlarmOverviewScreenKt.invokeOnClickCallback(
                    (Function0) this.argument
                );
        }
    }
}
