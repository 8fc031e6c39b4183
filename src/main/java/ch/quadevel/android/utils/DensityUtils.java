package ch.quadevel.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /**
     * Converts density-independent pixels to whole pixels for the screen's density.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
