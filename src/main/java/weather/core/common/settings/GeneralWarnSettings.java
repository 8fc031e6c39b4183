/*
 * Stores the general warning level and whether the tutorial was shown, in the private
 * "GeneralWarnSettings" preferences file; the setters write with apply, so the file is saved in
 * the background.
 */
package weather.core.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Warning settings that are not tied to a region: the general warn level and whether the
 * tutorial was shown.
 */
public class GeneralWarnSettings {

    private static final String KEY_LEVEL = "GeneralWarnSettings.Level";
    private static final String KEY_TUTORIAL_SHOWN = "GeneralWarnSettings.TutorialShown";
    /**
     * This level is returned while nothing is stored; setLevel stores any int unchecked.
     */
    private static final int DEFAULT_LEVEL = 2;

    private final SharedPreferences preferences;

    public GeneralWarnSettings(Context context) {
        this.preferences = context.getSharedPreferences("GeneralWarnSettings", Context.MODE_PRIVATE);
    }

    public int getLevel() {
        return preferences.getInt(KEY_LEVEL, DEFAULT_LEVEL);
    }

    public void setLevel(int level) {
        preferences.edit().putInt(KEY_LEVEL, level).apply();
    }

    public boolean isTutorialShown() {
        // This is false until setTutorialShown(true) has been stored.
        return preferences.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public void setTutorialShown(boolean shown) {
        preferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, shown).apply();
    }
}
