/*
 * Serializable model of one weather forecast period, with JSON keys mapped to fields and
 * @SerializedName covering keys that differ from the field names. Most values stay as the raw
 * strings received. The int getters parse temperatures on demand and return 0 when the string is
 * null or empty, while the Str getters join a value and its unit with a space. The type nests
 * itself through forecast3h, so a daily entry carries its own list of three-hour entries that
 * WeatherData.getCurrent3hForecast searches. Timestamps are Unix seconds turned into UTC DateTime
 * values.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Forecast implements Serializable {

    /**
     * Unix time in seconds; isValid treats zero as missing.
     */
    private long date;
    private String daynight;
    @SerializedName(value = "symb")
    private String symbol;
    /**
     * Temperatures are held as strings and parsed by Integer.parseInt in their int getters, so
     * only whole numbers such as "-3" can be read as ints.
     */
    private String temp;
    private String tempMin;
    private String tempMax;
    private String tempAvg;

    @SerializedName(value = "temp_5cm")
    private String temp5cm;

    private String tempM5cm;
    private String tempM20cm;
    private String tempM100cm;
    private String tempWind;

    private String sun;
    private String sunUnit;
    private String sunProbUnit;
    private String precip;
    private String precipProb;
    private String precipProbUnit;

    @SerializedName(value = "precip_rangemin")
    private String precipRangeMin;

    @SerializedName(value = "precip_rangemax")
    private String precipRangeMax;

    private String precipUnit;
    private String evapo;
    private String globRad;
    private String accur;
    private String windforce;
    private String windforceUnit;
    private String winddir;
    private String winddirUnit;

    @SerializedName(value = "bft")
    private String windBft;

    @SerializedName(value = "knot")
    private String windKnot;

    private String gustforce;
    private String pres;
    private String presUnit;
    private String hum;
    private String humUnit;
    private String clouds;
    private String uv;

    @SerializedName(value = "txt")
    private String text;

    private String sunrise;
    private String sunset;
    private String moonrise;
    private String moonset;
    private String fogLevel;

    /**
     * The Str getters read this field as received, while getTempUnit shortens "°C" to "°".
     */
    private String tempUnit;
    /**
     * Unix seconds of the last data update; a zero value fails isValid.
     */
    private long lastUpdate;

    /**
     * Three-hour sub-forecasts of this period, each a full Forecast whose date WeatherData treats
     * as the start of a three-hour slot. The list may be null or empty.
     */
    @SerializedName(value = "forecast_3h")
    private List<Forecast> forecast3h;

    private WinterConditions winterConditions;


    public String getAccur() {
        return accur;
    }

    public String getClouds() {
        return clouds;
    }

    /**
     * Multiplies by 1000 because DateTime takes milliseconds. The UTC zone makes toLocalDate and
     * toLocalTime return UTC values, so 3600 gives 01:00 UTC.
     */
    public DateTime getDate() {
        return new DateTime(date * 1000, DateTimeZone.UTC);
    }

    public String getEvapo() {
        return evapo;
    }

    public String getFogLevel() {
        return fogLevel;
    }

    public List<Forecast> getForecast3h() {
        return forecast3h;
    }

    public String getGlobRad() {
        return globRad;
    }

    public String getGustforce() {
        return gustforce;
    }

    public String getHum() {
        return hum;
    }

    /**
     * Concatenation turns a null part into the text "null". For example, hum "80" and humUnit "%"
     * give "80 %".
     */
    public String getHumStr() {
        return hum + " " + humUnit;
    }

    public String getHumUnit() {
        return humUnit;
    }

    public DateTime getLastUpdate() {
        return new DateTime(lastUpdate * 1000, DateTimeZone.UTC);
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getPrecip() {
        return precip;
    }

    public String getPrecipProb() {
        return precipProb;
    }

    public String getPrecipProbStr() {
        return precipProb + " " + precipProbUnit;
    }

    public String getPrecipProbUnit() {
        return precipProbUnit;
    }

    public String getPrecipRangeMax() {
        return precipRangeMax;
    }

    public String getPrecipRangeMin() {
        return precipRangeMin;
    }

    /**
     * Equal bounds collapse to one value: min "2", max "2" and unit "mm" give "2 mm", while min
     * "2" and max "5" give "2 - 5 mm". Bounds are compared as strings, so "2" and "2.0" count as
     * different.
     */
    public String getPrecipRangeStr() {
        if (precipRangeMin.equals(precipRangeMax)) {
            return precipRangeMin + " " + precipUnit;
        } else {
            return precipRangeMin + " - " + precipRangeMax + " " + precipUnit;
        }
    }

    public String getPrecipStr() {
        return precip + " " + precipUnit;
    }

    public String getPrecipUnit() {
        return precipUnit;
    }

    public String getPres() {
        return pres;
    }

    public String getPresStr() {
        return pres + " " + presUnit;
    }

    public String getPresUnit() {
        return presUnit;
    }

    public String getSun() {
        return sun;
    }

    public String getSunProbUnit() {
        return sunProbUnit;
    }

    public String getSunStr() {
        return sun + " " + sunUnit;
    }

    public String getSunUnit() {
        return sunUnit;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Null or empty gives 0, so a real 0 cannot be told apart from a missing value. Any other
     * non-integer text makes Integer.parseInt throw NumberFormatException. The other int
     * temperature getters follow the same rule.
     */
    public int getTemp() {
        if (temp != null && temp.length() != 0) {
            return Integer.parseInt(temp);
        }

        return 0;
    }

    public int getTemp5cm() {
        if (temp5cm != null && temp5cm.length() != 0) {
            return Integer.parseInt(temp5cm);
        }

        return 0;
    }

    public String getTemp5cmStr() {
        return temp5cm + " " + tempUnit;
    }

    public int getTempAvg() {
        if (tempAvg != null && tempAvg.length() != 0) {
            return Integer.parseInt(tempAvg);
        }

        return 0;
    }

    public String getTempAvgStr() {
        return tempAvg + " " + tempUnit;
    }

    public int getTempM100cm() {
        if (tempM100cm != null && tempM100cm.length() != 0) {
            return Integer.parseInt(tempM100cm);
        }

        return 0;
    }

    public String getTempM100cmStr() {
        return tempM100cm + " " + tempUnit;
    }

    public int getTempM20cm() {
        if (tempM20cm != null && tempM20cm.length() != 0) {
            return Integer.parseInt(tempM20cm);
        }

        return 0;
    }

    public String getTempM20cmStr() {
        return tempM20cm + " " + tempUnit;
    }

    public int getTempM5cm() {
        if (tempM5cm != null && tempM5cm.length() != 0) {
            return Integer.parseInt(tempM5cm);
        }

        return 0;
    }

    public String getTempM5cmStr() {
        return tempM5cm + " " + tempUnit;
    }

    public int getTempMax() {
        if (tempMax != null && tempMax.length() != 0) {
            return Integer.parseInt(tempMax);
        }

        return 0;
    }

    public String getTempMaxStr() {
        return tempMax + " " + tempUnit;
    }

    public int getTempMin() {
        if (tempMin != null && tempMin.length() != 0) {
            return Integer.parseInt(tempMin);
        }

        return 0;
    }

    public String getTempMinStr() {
        return tempMin + " " + tempUnit;
    }

    public String getTempStr() {
        return temp + " " + tempUnit;
    }

    /**
     * Returns "°" both for null and for "°C"; any other unit comes back as received, so "°F" stays
     * "°F".
     */
    public String getTempUnit() {
        if (tempUnit != null && !tempUnit.equals("°C")) {
            return this.tempUnit;
        } else {
            return "°";
        }
    }

    public int getTempWind() {
        if (tempWind != null && tempWind.length() != 0) {
            return Integer.parseInt(tempWind);
        }

        return 0;
    }

    public String getTempWindStr() {
        return tempWind + " " + tempUnit;
    }

    public String getText() {
        return text;
    }

    public String getUv() {
        return uv;
    }

    public String getWindBft() {
        return windBft;
    }

    public String getWindKnot() {
        return windKnot;
    }

    public String getWinddir() {
        return winddir;
    }

    public String getWinddirStr() {
        return winddir + " " + winddirUnit;
    }

    public String getWinddirUnit() {
        return winddirUnit;
    }

    public String getWindforce() {
        return windforce;
    }

    public String getWindforceStr() {
        return windforce + " " + windforceUnit;
    }

    public String getWindforceUnit() {
        return windforceUnit;
    }

    public WinterConditions getWinterConditions() {
        return winterConditions;
    }

    /**
     * Valid only when a temperature string exists and both timestamps are nonzero; no other field
     * is checked.
     */
    public boolean isValid() {
        return temp != null && date != 0 && lastUpdate != 0;
    }
}
