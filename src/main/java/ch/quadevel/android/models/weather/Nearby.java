/*
 * Groups three kinds of nearby places: stores under the JSON key "locations", waters, and winter
 * sports resorts. Any of the three may be absent.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Nearby implements Serializable {

    @SerializedName(value = "locations")
    private List<LocationStore> stores;

    private List<LocationWater> waters;

    private List<LocationWintersport> wintersports;


    /**
     * Sums the list sizes and counts a null list as zero, so 2 stores, no waters and 3 resorts
     * give 5.
     */
    public int getLocationCount() {
        int count = 0;

        if (stores != null) {
            count += stores.size();
        }

        if (waters != null) {
            count += waters.size();
        }

        if (wintersports != null) {
            count += wintersports.size();
        }

        return count;
    }

    public List<LocationStore> getStores() {
        return stores;
    }

    public List<LocationWater> getWaters() {
        return waters;
    }

    public List<LocationWintersport> getWintersports() {
        return wintersports;
    }
}
