/*
 * Serializable holder of winter values (freezing level, snow, snow line, snow-on-road index and a
 * snow range), all kept as strings and filled by Gson or through the setters.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinterConditions implements Serializable {
    private String freezLevel;
    private String snow;
    private String snowLine;
    private String snowOnRoadIndex;
    /**
     * Gson reads the JSON keys snow_rangemax and snow_rangemin into these two fields instead of
     * using the field names.
     */
    @SerializedName("snow_rangemax")
    private String snowRangeMax;
    @SerializedName("snow_rangemin")
    private String snowRangeMin;

    public String getFreezLevel() {
        return freezLevel;
    }

    public String getSnow() {
        return snow;
    }

    public String getSnowLine() {
        return snowLine;
    }

    public String getSnowOnRoadIndex() {
        return snowOnRoadIndex;
    }

    public String getSnowRangeMax() {
        return snowRangeMax;
    }

    public String getSnowRangeMin() {
        return snowRangeMin;
    }

    public void setFreezLevel(String freezLevel) {
        this.freezLevel = freezLevel;
    }

    public void setSnow(String snow) {
        this.snow = snow;
    }

    public void setSnowLine(String snowLine) {
        this.snowLine = snowLine;
    }

    public void setSnowOnRoadIndex(String snowOnRoadIndex) {
        this.snowOnRoadIndex = snowOnRoadIndex;
    }

    public void setSnowRangeMax(String snowRangeMax) {
        this.snowRangeMax = snowRangeMax;
    }

    public void setSnowRangeMin(String snowRangeMin) {
        this.snowRangeMin = snowRangeMin;
    }
}
