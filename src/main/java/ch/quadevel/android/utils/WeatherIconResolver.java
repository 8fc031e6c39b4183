/*
 * Maps a weather symbol to a drawable, choosing the night artwork by the hour or by an explicit
 * flag; every lookup ends in getIconResource.
 */
package ch.quadevel.android.utils;

import android.content.Context;

import org.joda.time.LocalTime;

import ch.quadevel.android.R;

/**
 * Weather symbol id to its drawable (day or night artwork), through WeatherImageHelper.
 */
public class WeatherIconResolver {

    /**
     * Hours from 20:00 to 05:59 count as night.
     */
    public static boolean isNight(LocalTime time) {
        int hour = time.getHourOfDay();
        return hour >= 20 || hour < 6;
    }

    public static int getIconResource(Context context, String symbol, boolean night) {
        Integer resId = WeatherImageHelper.INSTANCE.getWeatherImageRes(symbol, night);
        // A symbol the helper does not know falls back to weather_1, so callers always get a
        // usable resource id.
        return resId != null ? resId : R.drawable.weather_1;
    }

    public static int resolveResId(Context context, String symbol, boolean night) {
        return getIconResource(context, symbol, night);
    }

    public static int getIconResId(Context context, String symbol, LocalTime time) {
        return getIconResource(context, symbol, isNight(time));
    }
}
