/*
 * Binds an action code to a q_2 value and on invoke() passes that value to one of three click
 * handlers: the favorites screen for 0, the adjust screen for 1, or the webcams card for any other
 * code.
 */
package ch.quadevel.android.ui.screens.home;

import j2.q_2;

public final class HomeScreenThunk implements H9.a_2 {
    public final int $action;
    public final q_2 origin;

    public HomeScreenThunk(int action, q_2 target) {
        this.$action = action;
        this.origin = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                return HomeScreenKt.openFavoritesScreen(this.origin);
            case 1:
                return HomeScreenKt.openAdjustScreen(this.origin);
            default:
                return HomeWebcamsCardKt.onWebcamsCardClick(this.origin);
        }
    }
}
