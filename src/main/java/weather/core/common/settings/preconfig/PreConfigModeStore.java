/*
 * Stores the pre-config mode as its enum constant's name in a private preferences file, through
 * static methods with no other state.
 */
package weather.core.common.settings.preconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mode chosen on the pre-config screen (easy, normal or agrar).
 */
public class PreConfigModeStore {

    public enum Mode { Easy, Normal, Agrar }

    private static final String PREFERENCES = "PreConfigModeStore";
    private static final String KEY_MODE = "PreConfigModeStore.Mode";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isModeSelected(Context context) {
        // This is true once any mode has been stored.
        return preferences(context).contains(KEY_MODE);
    }

    public static Mode getMode(Context context) {
        String mode = preferences(context).getString(KEY_MODE, null);
        // Null when nothing is stored; valueOf needs an exact constant name such as "Agrar" and
        // throws for any other string.
        return mode != null ? Mode.valueOf(mode) : null;
    }

    public static void setMode(Context context, Mode mode) {
        // The mode must not be null, because name() is called on it.
        preferences(context).edit().putString(KEY_MODE, mode.name()).apply();
    }
}
