/*
 * Holds one Shapes value, built once when the class loads from the corner sizes 4, 4 and 0, and
 * returned unchanged by every getShapes call.
 */
package ch.quadevel.android.ui.theme;

import f0.CornerSizes;

import i0.Shapes;

public final class ShapeKt {

    private static final Shapes Shapes = new Shapes(CornerSizes.of(4f), CornerSizes.of(4f), CornerSizes.of(0));

    public static final Shapes getShapes() {
        return Shapes;
    }
}
