package app.core.common.config;

import android.content.Context;

import ch.quadevel.android.utils.ColorHelper;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Colours of a weather item from its temperature: the temperature band's colour and gradient, or
 * the night ones while it is night at the place (20:00 to 05:59 local time) and the caller asks for
 * the time of day to count.
 */
public class ColorConfig implements Serializable {

    private final float mTemp;
    private final boolean mNight;

    /**
     * For a day's forecast: no time of day.
     */
    public ColorConfig(float temp) {
        this.mTemp = temp;
        this.mNight = false;
    }

    /**
     * @param utcOffset the place's offset to UTC in hours
     */
    public ColorConfig(float utcOffset, float temp) {
        this.mTemp = temp;
        int hour = DateTime.now(DateTimeZone.forOffsetMillis(Math.round(utcOffset * 3600000f))).getHourOfDay();
        this.mNight = hour >= 20 || hour < 6;
    }

    public float getTemp() {
        return mTemp;
    }

    public boolean isNight() {
        return mNight;
    }

    public int getColor(Context context, boolean useTimeOfDay) {
        if (useTimeOfDay && mNight) {
            return ColorHelper.getNightColor(context);
        }
        return ColorHelper.getTemperatureColor(context, mTemp);
    }

    public int getPrimaryColor(Context context, boolean useTimeOfDay) {
        return getColor(context, useTimeOfDay);
    }

    /**
     * The gradient drawable (a GradientDrawable shape) for the background.
     */
    public int getGradientRes(Context context, boolean useTimeOfDay) {
        if (useTimeOfDay && mNight) {
            return ColorHelper.getNightGradient();
        }
        return ColorHelper.getTemperatureGradientRes(mTemp);
    }

    public int getBackgroundResId(Context context, boolean useTimeOfDay) {
        return getGradientRes(context, useTimeOfDay);
    }
}
