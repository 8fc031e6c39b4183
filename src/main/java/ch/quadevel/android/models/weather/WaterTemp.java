/*
 * One water temperature measurement: a temperature string from the JSON key "water_temp" and a
 * time in Unix seconds.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

public class WaterTemp implements Serializable {

    private long timestamp;

    @SerializedName(value = "water_temp")
    private String temp;


    public String getTemp() {
        return temp;
    }

    /**
     * Seconds times 1000, taken in the default time zone, unlike the UTC times in Forecast.
     */
    public DateTime getTimestamp() {
        return new DateTime(timestamp * 1000);
    }
}
