/*
 * Binds one Y_2 model to one of six PlayerScreenKt calls chosen by kind, so invoke() needs no
 * arguments and returns the callee's result.
 */
package ch.quadevel.android.ui.screens.player;

import H9.a_2;

import V.Y_2;

public final class PlayerActionLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final Y_2 model;

    public PlayerActionLambda(Y_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt.readTotalDuration(this.model);
            case 1:
                return PlayerScreenKt.readCurrentTime(this.model);
            case 2:
                return PlayerScreenKt.readPlaybackState(this.model);
            case 3:
                return PlayerScreenKt.toggleControls(this.model);
            case 4:
                return PlayerScreenKt.isControlsVisible(this.model);
            // Kinds 0 to 4 are matched above; every other value, including negatives, runs
            // isPlayingState.
            default:
                return PlayerScreenKt.isPlayingState(this.model);
        }
    }

}
