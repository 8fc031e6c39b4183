/*
 * Gson target for the overview payload, mapping the JSON keys north, east, west and south to one
 * OverviewDataModel each.
 */
package ch.quadevel.android.models.overview;

import com.google.gson.annotations.SerializedName;

public class OverviewModel {

    /**
     * A key absent from the JSON leaves its field null, so callers of the four getters must handle
     * null.
     */
    @SerializedName("north")
    private OverviewDataModel itemNorth;

    @SerializedName("east")
    private OverviewDataModel itemEast;

    @SerializedName("west")
    private OverviewDataModel itemWest;

    @SerializedName("south")
    private OverviewDataModel itemSouth;

    public OverviewDataModel getItemEast() {
        return itemEast;
    }

    public OverviewDataModel getItemNorth() {
        return itemNorth;
    }

    public OverviewDataModel getItemSouth() {
        return itemSouth;
    }

    public OverviewDataModel getItemWest() {
        return itemWest;
    }
}
