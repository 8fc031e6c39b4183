/*
 * Temperature reading for one region, read by Gson as part of OverviewModel.
 */
package ch.quadevel.android.models.overview;

public class OverviewDataModel {

    private String tempUnit;
    private int temp;

    public int getTemp() {
        return temp;
    }

    /**
     * Joins number and unit with no space, e.g. temp 21 and unit "°C" give "21°C".
     */
    public String getTempStr() {
        return temp + tempUnit;
    }

    public String getTempUnit() {
        return tempUnit;
    }
}
