/*
 * Unboxes an Integer argument and passes the int to one of two PlayerControls helpers chosen by
 * kind.
 */
package ch.quadevel.android.ui.screens.player;

import H9.c_2;

public final class PlayerControlsLambda implements c_2 {

    // Selects which body invoke() runs.
    public final int kind;

    public PlayerControlsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        int kind = this.kind;
        // Unboxing runs before the switch, so a null or non-Integer argument fails for every kind.
        int value = ((Integer) arg).intValue();
        switch (kind) {
            case 0:
                return PlayerScreenKt$PlayerControls$1.identityIntFirst(value);
            default:
                return PlayerScreenKt$PlayerControls$1.identityIntSecond(value);
        }
    }

}
