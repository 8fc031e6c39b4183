/*
 * Warning state of one region as parsed by Gson, with the region id taken from JSON key id. It
 * also holds a hex color, the highest level, a name and the list of warning types.
 */
package ch.quadevel.android.models.warn;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarnDataModel implements Serializable {

    @SerializedName("id")
    private String regionId;

    private String color;

    private int maxLevel;

    private String name;

    private List<WarnTypeModel> types;

    /**
     * Prefixes "#" so that a hex string such as "ff0000" parses to an ARGB int. A null or empty
     * color makes parseColor throw, so hasColor is the check to use first.
     */
    public int getColor() {
        return Color.parseColor("#" + color);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Capitalizes the first character, so "north" becomes "North". A null or empty name throws.
     */
    public String getName() {
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * Counts warning types, not the alerts inside them.
     */
    public int getNumberOfWarnings() {
        return types.size();
    }

    public String getRegionId() {
        return regionId;
    }

    public List<WarnTypeModel> getTypes() {
        return types;
    }

    public boolean hasColor() {
        return color != null && !color.isEmpty();
    }
}
