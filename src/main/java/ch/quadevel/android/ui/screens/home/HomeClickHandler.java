/*
 * A stateless one-argument callback whose action code selects between two navigation option
 * builders, each applied to the K_2 argument passed in.
 */
package ch.quadevel.android.ui.screens.home;

import j2.K_2;

public final class HomeClickHandler implements H9.c_2 {
    public final int $action;

    public HomeClickHandler(int action) {
        this.$action = action;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.$action) {
            case 0:
                return HomeScreenKt$HomeScreen$1$1$onClick$1.singleTopOptions((K_2) argument);
            // Every code other than 0 uses the navigateToHome variant.
            default:
                return HomeScreenKt$HomeScreen$3.navigateToHome((K_2) argument);
        }
    }
}
