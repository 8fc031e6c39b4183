package ch.quadevel.android.models.detail;

import java.io.Serializable;

/**
 * One value row of a detail category: its key (the name of the forecast or observation value it
 * shows, e.g. "tempM5cmStr"), the title shown for it and whether it is shown.
 */
public class DetailField implements Serializable {

    private final String mKey;
    private final String mName;
    private boolean mEnabled;

    public DetailField(String key, String name, boolean enabled) {
        this.mKey = key;
        this.mName = name;
        this.mEnabled = enabled;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
}
