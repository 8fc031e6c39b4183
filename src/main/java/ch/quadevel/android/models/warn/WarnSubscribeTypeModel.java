/*
 * Serializable pair of a warning type id and a chosen level. Only the level can change after
 * construction, and getType returns the type id.
 */
package ch.quadevel.android.models.warn;

import java.io.Serializable;

public class WarnSubscribeTypeModel implements Serializable {

    private int mTypeId;
    private int mLevel;

    public WarnSubscribeTypeModel(int typeId, int level) {
        mTypeId = typeId;
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getType() {
        return mTypeId;
    }

    public void setLevel(int level) {
        mLevel = level;
    }
}
