/*
 * Routes a one-argument invoke() to one of four home-screen handlers picked by the action code:
 * page changes, detail navigation, keyboard actions and search text changes. The captured object
 * and the argument are both cast per branch, so each action code must be paired at construction
 * with matching types.
 */
package ch.quadevel.android.ui.screens.home;

import K.a0_2;

import V.Y_2;

import V0.x_2;

import j2.q_2;

public final class HomeCallbackWrapper implements H9.c_2 {
    public final int $action;
    public final Object captured;

    public HomeCallbackWrapper(Object captured, int action) {
        this.$action = action;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$action) {
            case 0:
                // Unboxing happens here, so a null argument throws NullPointerException before
                // setCurrentPage is reached.
                int i = (Integer) arg;
                return HomeScreenKt$HomeScreen$3.setCurrentPage((Y_2) this.captured, i);
            case 1:
                String str = (String) arg;
                return HomeScreenKt$HomeScreen$3.navigateToDetail((q_2) this.captured, str);
            case 2:
                a0_2 keyboardActionScope = (a0_2) arg;
                return HomeScreenKt$SearchInput$2.onKeyboardAction((m0.g_2) this.captured, keyboardActionScope);
            // Action codes 3 and above all fall through to the value-change handler.
            default:
                x_2 textFieldValue = (x_2) arg;
                return HomeScreenKt$SearchInput$2.onValueChange((HomeViewModel) this.captured, textFieldValue);
        }
    }
}
