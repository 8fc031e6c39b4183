/*
 * Layout listener that runs one of two keyboard-state updates on each global layout pass, chosen
 * by the kind its constructor sets. Kind 0 calls updateKeyboardOpenState and kind 1 calls
 * syncKeyboardState, each with the stored view and state.
 */
package ch.quadevel.android.utils;

import V.Y_2;
import V.k0_2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardOpenListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the two wrapped callbacks runs
    public final int kind;
    public final Y_2 state;
    public final View view;

    public KeyboardOpenListener(k0_2 state, View view) {
        this.kind = 0;
        this.state = state;
        this.view = view;
    }

    public KeyboardOpenListener(View view, Y_2 state) {
        this.kind = 1;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        View view = this.view;
        Y_2 state = this.state;
        // The cast to k0_2 in case 0 holds because only the first constructor sets kind 0, and
        // that constructor stores a k0_2.
        switch (i) {
            case 0:
                UtilsKt$rememberIsKeyboardOpen$1.updateKeyboardOpenState((k0_2) state, view);
                return;
            default:
                UtilsKt.syncKeyboardState(view, state);
                return;
        }
    }
}
