/*
 * Builds a fixed list of five pollen colors once, during class initialization, and exposes it
 * through getPollenColors.
 */
package ch.quadevel.android.ui.theme;

import java.util.List;

import graphics.BlendMode;
import graphics.ColorValue;

import collections.CollectionOverflow;

public final class ColorKt {
    private static final List<ColorValue> pollenColors;

    static {
        long color = BlendMode.colorOf(4280010281L);
        long color2 = BlendMode.colorOf(4294042901L);
        long color3 = BlendMode.colorOf(4294088471L);
        long color4 = BlendMode.colorOf(4294837504L);
        // List order follows the five literals above, so each index always yields the same color;
        // reordering the literals changes what every index returns.
        pollenColors = CollectionOverflow.listOf(new ColorValue[]{new ColorValue(color), new ColorValue(color2), new ColorValue(color3), new ColorValue(color4), new ColorValue(BlendMode.colorOf(4287103231L))});
    }

    /**
     * Returns the same list instance on every call.
     */
    public static final List<ColorValue> getPollenColors() {
        return pollenColors;
    }
}
