package ch.quadevel.android.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import ch.quadevel.android.R;

/**
 * The old screens' temperature colours: six bands (below 0, 0-9, 10-17, 18-24, 25-29, 30 and up),
 * each with a colour and a gradient drawable.
 */
public class ColorHelper {

    private static final int[] BAND_COLORS = {R.color.old_temp_0, R.color.old_temp_1, R.color.old_temp_2,
            R.color.old_temp_3, R.color.old_temp_4, R.color.old_temp_5};

    private static final int[] BAND_GRADIENTS = {R.drawable.old_temp_gradient_0, R.drawable.old_temp_gradient_1,
            R.drawable.old_temp_gradient_2, R.drawable.old_temp_gradient_3, R.drawable.old_temp_gradient_4,
            R.drawable.old_temp_gradient_5};

    public static int getBand(float temp) {
        if (temp < 0) {
            return 0;
        } else if (temp < 10) {
            return 1;
        } else if (temp < 18) {
            return 2;
        } else if (temp < 25) {
            return 3;
        } else if (temp < 30) {
            return 4;
        }
        return 5;
    }

    public static int getDefaultColor(Context context) {
        return ContextCompat.getColor(context, R.color.primary);
    }

    public static int getDefaultGradient() {
        return R.drawable.old_temp_gradient_default;
    }

    public static int getNightColor(Context context) {
        return ContextCompat.getColor(context, R.color.old_temp_night);
    }

    public static int getNightGradient() {
        return R.drawable.old_temp_gradient_night;
    }

    public static int getTemperatureColor(Context context, float temp) {
        return ContextCompat.getColor(context, BAND_COLORS[getBand(temp)]);
    }

    public static int getTemperatureGradientRes(float temp) {
        return BAND_GRADIENTS[getBand(temp)];
    }

    public static int getBoxColor(Context context, float temp) {
        return getTemperatureColor(context, temp);
    }

    /**
     * Colours from the lower to the upper temperature, one per band in between.
     */
    public static int[] getGradientColors(Context context, float minTemp, float maxTemp) {
        int from = getBand(Math.min(minTemp, maxTemp));
        int to = getBand(Math.max(minTemp, maxTemp));
        if (from == to) {
            int color = ContextCompat.getColor(context, BAND_COLORS[from]);
            return new int[]{color, color};
        }
        int[] colors = new int[to - from + 1];
        for (int i = from; i <= to; i++) {
            colors[i - from] = ContextCompat.getColor(context, BAND_COLORS[i]);
        }
        return colors;
    }

    public static int[] getTemperatureGradient(Context context, float minTemp, float maxTemp) {
        return getGradientColors(context, minTemp, maxTemp);
    }
}
