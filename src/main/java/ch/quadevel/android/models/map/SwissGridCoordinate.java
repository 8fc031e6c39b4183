package ch.quadevel.android.models.map;

import java.io.Serializable;

/**
 * Model storing the coordinate system projection transformation coordinates
 */
public class SwissGridCoordinate implements Serializable {
    /** x coordinate of the coordinate system projection transformation */
    public final double x;
    /** y coordinate of the coordinate system projection transformation */
    public final double y;

    /**
     * Creates a new instance and stores the given X and Y coordinates from the coordinate system projection transformation
     * @param x The x coordinate of the coordinate system projection transformation
     * @param y The y coordinate of the coordinate system projection transformation
     */
    public SwissGridCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Value equality, so coordinates with the same x and y behave as one key in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SwissGridCoordinate that = (SwissGridCoordinate) o;

        // Double.compare is used instead of ==. It treats NaN as equal to NaN and 0.0 as different
        // from -0.0, which matches the bit-based hashCode below.
        if (Double.compare(that.x, x) != 0) return false;
        return Double.compare(that.y, y) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(x);
        // Folds the 64-bit pattern into an int by XORing its high and low halves. y is then mixed
        // in with the factor 31.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
