/*
 * Packs two keyboard callbacks into one class, chosen by kind. The constructor taking two Y_2
 * values sets kind 0 and routes invoke to the focus-change handler. The constructor taking a View
 * sets kind 1 and routes invoke to registerKeyboardListener.
 */
package ch.quadevel.android.utils;

import V.H_2;
import V.Y_2;

import android.view.View;

import m0.s_2;

public final class KeyboardDismissHandler implements H9.c_2 {
    // Selects which of the two wrapped callbacks runs
    public final int kind;
    public final Y_2 state;
    /**
     * Holds the second Y_2 for kind 0 or the View for kind 1; invoke casts it to match.
     */
    public final Object other;

    public KeyboardDismissHandler(Y_2 state, Y_2 other) {
        this.kind = 0;
        this.state = state;
        this.other = other;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.other;
        Y_2 state = this.state;
        // Any kind other than 0 takes the View branch, and obj is cast per branch, so callers must
        // pass the type that branch expects.
        switch (i) {
            case 0:
                s_2 focusState = (s_2) obj;
                return UtilsKt$clearFocusOnKeyboardDismiss$1.invoke$handleFocusChanged(state, (Y_2) obj2, focusState);
            default:
                H_2 effectScope = (H_2) obj;
                return UtilsKt.registerKeyboardListener((View) obj2, state, effectScope);
        }
    }

    public KeyboardDismissHandler(View view, Y_2 state) {
        this.kind = 1;
        this.other = view;
        this.state = state;
    }
}
