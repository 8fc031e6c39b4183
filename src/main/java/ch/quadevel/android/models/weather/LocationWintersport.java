/*
 * Winter sports resort near the location. Lift, toboggan and cross-country counts and conditions
 * are kept as the strings received and returned unchanged. Snow depths get a unit appended, and
 * the last snowfall and last update arrive as Unix seconds that are turned into LocalDate values.
 * Avalanche entries are carried as a list of AvalancheInfo.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;
import java.util.List;

import org.joda.time.LocalDate;

public class LocationWintersport implements Serializable {

    private String id;
    private String name;
    private String distance;
    private String phone;
    private String snowdepthTop;
    private String snowdepthValley;
    private String skiLiftsOpen;
    private String skiLiftsCount;
    private String skiLiftsCondition;
    private String skiLiftsSnowCondition;
    private String tobogganLiftsOpen;
    private String tobogganLiftsCount;
    private String tobogganLiftsCondition;
    private String tobogganLiftsSnowCondition;
    private String crosscountrySnowCondition;
    private String crosscountryCondition;
    private String crosscountryKm;
    private String status;
    /**
     * Unix seconds; a value of zero or below means no snowfall is known, which getLastSnowfallStr
     * shows as an empty string.
     */
    private long lastSnowfall;
    private long lastUpdate;
    private List<AvalancheInfo> avalanches;


    public List<AvalancheInfo> getAvalanches() {
        return avalanches;
    }

    public String getCrosscountryCondition() {
        return crosscountryCondition;
    }

    public String getCrosscountryKm() {
        return crosscountryKm;
    }

    public String getCrosscountrySnowCondition() {
        return crosscountrySnowCondition;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return Integer.parseInt(id);
    }

    /**
     * There is no zero check here, so a zero timestamp yields the epoch day in the default time
     * zone, unlike getLastSnowfallStr.
     */
    public LocalDate getLastSnowfall() {
        return new LocalDate(lastSnowfall * 1000);
    }

    /**
     * Formats the day as a two-digit day, two-digit month and four-digit year separated by dots,
     * in the default time zone. A timestamp of zero or less leaves the empty string.
     */
    public String getLastSnowfallStr() {
        String str = "";

        if (lastSnowfall > 0) {
            str = new LocalDate(lastSnowfall * 1000).toString("dd.MM.yyyy");
        }

        return str;
    }

    public LocalDate getLastUpdate() {
        return new LocalDate(lastUpdate * 1000);
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSkiLiftsCondition() {
        return skiLiftsCondition;
    }

    public String getSkiLiftsCount() {
        return skiLiftsCount;
    }

    public String getSkiLiftsOpen() {
        return skiLiftsOpen;
    }

    public String getSkiLiftsSnowCondition() {
        return skiLiftsSnowCondition;
    }

    /**
     * Appends "cm" only to a non-empty value, so "120" becomes "120cm" and "" stays "";
     * getSnowdepthValley does the same.
     */
    public String getSnowdepthTop() {
        if (snowdepthTop.length() > 0) {
            return snowdepthTop + "cm";
        } else {
            return snowdepthTop;
        }
    }

    public String getSnowdepthValley() {
        if (snowdepthValley.length() > 0) {
            return snowdepthValley + "cm";
        } else {
            return snowdepthValley;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getTobogganLiftsCondition() {
        return tobogganLiftsCondition;
    }

    public String getTobogganLiftsCount() {
        return tobogganLiftsCount;
    }

    public String getTobogganLiftsOpen() {
        return tobogganLiftsOpen;
    }

    public String getTobogganLiftsSnowCondition() {
        return tobogganLiftsSnowCondition;
    }
}
