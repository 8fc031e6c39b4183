/*
 * Current measured weather at one station: symbol, text, temperature, wind and humidity as
 * received strings with their units, plus the time of the last update in Unix seconds. Its getters
 * convert little, except that getTemp tolerates bad input and getTempUnit shortens "°C".
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Observation implements Serializable {

    private String observationName;

    @SerializedName(value = "symb")
    private String symbol;

    @SerializedName(value = "txt")
    private String text;

    private String temp;
    private String tempUnit;
    private String windforce;
    private String windforceUnit;
    private String winddir;
    private String winddirUnit;
    private String hum;
    private String humUnit;
    private long lastUpdate;

    public String getHum() {
        return hum;
    }

    public String getHumUnit() {
        return humUnit;
    }

    public DateTime getLastUpdate() {
        return new DateTime(lastUpdate * 1000, DateTimeZone.UTC);
    }

    /**
     * Raw seconds, used by WeatherData.isObservationAvailable, where zero means no observation.
     */
    public long getLastUpdateTimestamp() {
        return lastUpdate;
    }

    public String getObservationName() {
        return observationName;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Any text Integer.parseInt rejects, including null, "" and "12.5", yields 0 instead of an
     * exception.
     */
    public int getTemp() {
        int temperature = 0;

        try {
            temperature = Integer.parseInt(temp);
        } catch (NumberFormatException e) {
            // not a number: fall back to 0
        }

        return temperature;
    }

    /**
     * "°C" becomes "°"; any other unit is returned unchanged.
     */
    public String getTempUnit() {
        if (tempUnit.equals("°C")) {
            return "°";
        } else {
            return tempUnit;
        }
    }

    public String getText() {
        return text;
    }

    public String getWinddir() {
        return winddir;
    }

    public String getWinddirUnit() {
        return winddirUnit;
    }

    public String getWindforce() {
        return windforce;
    }

    public String getWindforceUnit() {
        return windforceUnit;
    }
}
