/*
 * Serializable subscription record read by Gson. It holds an id, the region id from JSON key
 * regio_id and the per-type levels from key levels. It has getters only, so its values come from
 * deserialization.
 */
package ch.quadevel.android.models.warn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscribedWarnModel implements Serializable {

    private int id;

    @SerializedName("regio_id")
    private String regionId;

    @SerializedName("levels")
    private List<SubscribedLevelModel> subscribedLevels;

    public int getId() {
        return id;
    }

    public String  getRegionId() {
        return regionId;
    }

    public List<SubscribedLevelModel> getSubscribedLevels() {
        return subscribedLevels;
    }
}
