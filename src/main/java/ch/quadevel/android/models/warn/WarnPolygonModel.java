/*
 * Region outline parsed by Gson. JSON key data fills the two-dimensional int array of grid
 * vertices, and key swissGridVertices fills the vertex count. mapVertices has a setter so that
 * converted points can be stored after parsing.
 */
package ch.quadevel.android.models.warn;

import android.graphics.PointF;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarnPolygonModel {

    @SerializedName("swissGridVertices")
    private int verticesCount;

    @SerializedName("data")
    private int swissGridVertices[][];

    private List<PointF> mapVertices;

    private String regionId;

    public List<PointF> getMapVertices() {
        return mapVertices;
    }

    /**
     * Adds a "P" prefix, so region "12" becomes "P12" and a null region becomes "Pnull".
     */
    public String getRegionId() {
        return "P" + regionId;
    }

    public int[][] getSwissGridVertices() {
        return swissGridVertices;
    }

    public int getVerticesCount() {
        return verticesCount;
    }

    public void setMapVertices(List<PointF> mapVertices) {
        this.mapVertices = mapVertices;
    }
}
