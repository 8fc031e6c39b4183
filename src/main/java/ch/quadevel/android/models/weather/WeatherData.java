/*
 * Root of the weather response, tying together location data, bulletins, daily forecasts, the
 * current observation, nearby places, scales and regional warnings. Most getters return the parsed
 * parts as they are. The real logic is in picking a forecast: getForecastForDate finds today's
 * daily entry, and getCurrent3hForecast then searches that entry's three-hour list for the slot
 * holding the current time.
 */
package ch.quadevel.android.models.weather;

import com.google.gson.annotations.SerializedName;

import ch.quadevel.android.models.warn.WarnDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class WeatherData implements Serializable {

    @SerializedName(value = "geo")
    private GeoData geoData;

    @SerializedName(value = "bulletin")
    private Bulletins bulletins;

    @SerializedName(value = "forecast")
    private List<Forecast> forecasts;
    private Observation observation;
    private Nearby nearby;
    private Scales scales;

    @SerializedName(value = "warning")
    private List<WarnDataModel> warningsRegion;


    public Bulletins getBulletins() {
        return bulletins;
    }

    /**
     * Falls back step by step: it tries today's daily forecast, else the first daily forecast,
     * then the three-hour slot containing now within it, else the first slot. With no three-hour
     * list it returns the daily entry itself, and with no forecasts it returns null. For example,
     * with slots at 00:00, 03:00 and so on to 21:00, a time of 14:10 matches the 12:00 slot, and
     * 22:30 matches the 21:00 slot.
     */
    public Forecast getCurrent3hForecast() {
        Forecast dailyForecast = getForecastForDate(new LocalDate());
        Forecast currentForecast = null;

        if (forecasts == null) {
            return null;
        }

        if (dailyForecast != null) {
            currentForecast = dailyForecast;
        } else {
            currentForecast = forecasts.get(0);
        }

        if (currentForecast.getForecast3h() != null && !currentForecast.getForecast3h().isEmpty()) {
            LocalTime now = new LocalTime();
            LocalTime start;
            LocalTime end;
            boolean found = false;

            for (Forecast forecast : currentForecast.getForecast3h()) {
                start = forecast.getDate().toLocalTime();
                // LocalTime wraps at midnight: a slot starting at 21:00 ends at 00:00, so a wrapped
                // end is treated as the end of the day.
                end = start.plusHours(3);

                // isAfter is strict, so a time exactly at a slot start is not matched by that
                // slot.
                if (now.isAfter(start) && (now.isBefore(end) || !end.isAfter(start))) {
                    found = true;
                    currentForecast = forecast;
                    break;
                }
            }

            if (!found) {
                // With no matching slot, the first slot is used.
                currentForecast = currentForecast.getForecast3h().get(0);
            }
        }

        return currentForecast;
    }

    /**
     * Compares the UTC calendar day of each forecast with the given date and returns the first
     * match, or null.
     */
    public Forecast getForecastForDate(LocalDate date) {
        Forecast forecastForDate = null;

        if (forecasts != null) {
            for (Forecast forecast : forecasts) {
                LocalDate dt = forecast.getDate().toLocalDate();

                if (dt.isEqual(date)) {
                    forecastForDate = forecast;
                    break;
                }
            }
        }

        return forecastForDate;
    }

    public List<Forecast> getForecasts() {
        // A null list becomes a new empty list, so callers can iterate without a null check.
        return forecasts != null ? forecasts : new ArrayList<Forecast>();
    }

    public GeoData getGeoData() {
        return geoData;
    }

    public Nearby getNearby() {
        return nearby;
    }

    public Observation getObservation() {
        return observation;
    }

    public Scales getScales() {
        return scales;
    }

    public WarnDataModel getWarningsRegion() {
        return warningsRegion.get(0);
    }

    /**
     * True only when the first warning has a non-empty region id; later entries are not looked at.
     */
    public boolean hasWarningsRegion() {
        if (warningsRegion == null || warningsRegion.isEmpty()) {
            return false;
        }
        WarnDataModel data = warningsRegion.get(0);

        return data.getRegionId().length() > 0;
    }

    public boolean isObservationAvailable() {
        return observation != null && observation.getLastUpdateTimestamp() != 0;
    }
}
