/*
 * Nearby water location with a description, a distance and a list of temperature measurements,
 * which arrive under the JSON key "measurements". The water kind arrives as free text, and
 * getWaterType maps it onto the nested Type enum.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationWater implements Serializable {

    public enum Type {
        River,
        Lake,
        Bath
    }

    private String id;
    private String name;
    private String waterName;
    private String description;
    private String distance;
    private String waterType;

    @SerializedName(value = "measurements")
    private List<WaterTemp> waterTemps;


    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }

    public String getWaterName() {
        return waterName;
    }

    public List<WaterTemp> getWaterTemps() {
        return waterTemps;
    }

    /**
     * The match ignores case: "LAKE" gives Lake, "bath" gives Bath, and any other text, such as
     * "river" or "pond", falls back to River.
     */
    public Type getWaterType() {

        if (waterType.equalsIgnoreCase("lake")) {
            return Type.Lake;
        } else if (waterType.equalsIgnoreCase("bath")) {
            return Type.Bath;
        } else {
            return Type.River;
        }
    }
}
