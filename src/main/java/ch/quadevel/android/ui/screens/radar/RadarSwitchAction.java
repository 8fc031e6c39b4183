/*
 * Dispatches invoke() to one of two RadarScreenKt functions, using the id fixed at construction,
 * and casts the stored target to the type that function takes.
 */
package ch.quadevel.android.ui.screens.radar;

import V.Y_2;

/** Runs one of the radar screen callbacks, chosen by {@code switchId}. */
public final class RadarSwitchAction implements H9.a_2 {
    public final int switchId;
    public final Object target;

    public RadarSwitchAction(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        Object value = this.target;
        switch (id) {
            case 0:
                return RadarScreenKt.invokeReloadClicked((H9.a_2) value);
            // Any id other than 0 reaches this branch, so 1 and 7 both call toggleAutoPlay.
            default:
                return RadarScreenKt.toggleAutoPlay((Y_2) value);
        }
    }
}
