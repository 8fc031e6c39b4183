/*
 * Wraps an H9.a_2 callback. On invoke(), it passes the callback to one of four SettingsScreenKt
 * functions, picked by the id given at construction, and returns that function's result.
 */
package ch.quadevel.android.ui.screens.settings;

/** Runs one of the settings screen callbacks, chosen by {@code switchId}. */
public final class SettingsSwitchAction implements H9.a_2 {
    public final int switchId;
    public final H9.a_2 target;

    public SettingsSwitchAction(H9.a_2 callback, int switchId) {
        this.switchId = switchId;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return SettingsScreenKt.onRadioDismissed(this.target);
            case 1:
                return SettingsScreenKt.onRadioChangeAction(this.target);
            case 2:
                return SettingsScreenKt.onRowClickAction(this.target);
            // Ids other than 0, 1 and 2 all call onDismissAction.
            default:
                return SettingsScreenKt.onDismissAction(this.target);
        }
    }
}
