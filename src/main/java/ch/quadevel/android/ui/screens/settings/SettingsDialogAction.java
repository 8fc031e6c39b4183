/*
 * Dispatches invoke() to one of five settings-screen functions, using the id fixed at
 * construction, and casts the single stored target to that function's parameter type.
 */
package ch.quadevel.android.ui.screens.settings;

import V.Y_2;

import android.content.Context;

/** Runs one of the settings dialog callbacks, chosen by {@code switchId}. */
public final class SettingsDialogAction implements H9.a_2 {
    public final int switchId;
    public final Object target;

    public SettingsDialogAction(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        Object value = this.target;
        switch (id) {
            case 0:
                return SettingsScreenKt$ModeDialog$3.selectNormalMode((Y_2) value);
            case 1:
                return SettingsScreenKt$ModeDialog$3.selectAdvancedMode((Y_2) value);
            case 2:
                return SettingsScreenKt$SettingsScreen$2.openModeDialog((Y_2) value);
            case 3:
                return SettingsScreenKt.onDialogDismissed((Y_2) value);
            // Ids 0 to 3 need a V.Y_2 target, while any other id, such as 4 or -1, needs a
            // Context. A mismatch throws ClassCastException only when invoke runs.
            default:
                return SettingsScreenKt$SettingsScreen$2.openAppSettings((Context) value);
        }
    }
}
