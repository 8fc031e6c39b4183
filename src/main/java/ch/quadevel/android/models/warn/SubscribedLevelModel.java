/*
 * Serializable pair of a warning type id and a level. The type id has no setter, while the level
 * can be changed after loading.
 */
package ch.quadevel.android.models.warn;

import java.io.Serializable;

public class SubscribedLevelModel implements Serializable {

    private int typeId;

    private int level;

    public int getLevel() {
        return level;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
