package app.core.common.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ch.quadevel.android.utils.WeatherIconResolver;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Weather icons of a weather item: the night artwork while it is night at the place (20:00 to
 * 05:59 local time) and the caller asks for the time of day to count.
 */
public class ImageConfig implements Serializable {

    private final float mUtcOffset;

    /**
     * @param utcOffset the place's offset to UTC in hours
     */
    public ImageConfig(float utcOffset) {
        this.mUtcOffset = utcOffset;
    }

    public boolean isNight() {
        DateTime local = DateTime.now(DateTimeZone.forOffsetMillis(Math.round(mUtcOffset * 3600000f)));
        return WeatherIconResolver.isNight(local.toLocalTime());
    }

    public int getIconResource(Context context, String symbol, boolean useTimeOfDay) {
        return WeatherIconResolver.getIconResource(context, symbol, useTimeOfDay && isNight());
    }

    public int getIconResId(Context context, String symbol, boolean useTimeOfDay) {
        return getIconResource(context, symbol, useTimeOfDay);
    }

    /**
     * The icon for small views (the same artwork).
     */
    public int getMinIconResource(Context context, String symbol, boolean useTimeOfDay) {
        return getIconResource(context, symbol, useTimeOfDay);
    }

    public Drawable getWeatherIcon(Context context, String symbol, boolean useTimeOfDay) {
        return ContextCompat.getDrawable(context, getIconResource(context, symbol, useTimeOfDay));
    }
}
