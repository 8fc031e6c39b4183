/*
 * Dispatches a no-argument invoke() to one of two home-screen handlers, chosen by the action code
 * fixed at construction, after casting the captured object to the type that handler expects.
 */
package ch.quadevel.android.ui.screens.home;

public final class HomeActionRunner implements H9.a_2 {
    public final int $action;
    public final Object captured;

    public HomeActionRunner(Object captured, int action) {
        this.$action = action;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                return HomeScreenKt$SearchInput$2$5.clearSearch((HomeViewModel) this.captured);
            default:
                // Every action code other than 0 lands here, so captured must then be an H9.a_2 or
                // the cast throws ClassCastException.
                return HomeScreenKt.onFavoriteStarClicked((H9.a_2) this.captured);
        }
    }
}
