package ch.quadevel.android.utils;

import ch.quadevel.android.models.map.SwissGridCoordinate;

/**
 * WGS84 to Swiss grid (CH1903/LV03) with swisstopo's approximate formulas (about 1 m accuracy).
 */
public class SwissGridConverter {

    public static SwissGridCoordinate toSwissGrid(double lat, double lon) {
        // Auxiliary values: differences to Bern in units of 10000"
        double phi = (lat * 3600 - 169028.66) / 10000;
        double lambda = (lon * 3600 - 26782.5) / 10000;

        double y = 600072.37
                + 211455.93 * lambda
                - 10938.51 * lambda * phi
                - 0.36 * lambda * phi * phi
                - 44.54 * lambda * lambda * lambda;
        double x = 200147.07
                + 308807.95 * phi
                + 3745.25 * lambda * lambda
                + 76.63 * phi * phi
                - 194.56 * lambda * lambda * phi
                + 119.79 * phi * phi * phi;
        // East (y in swisstopo's naming) as x, north as y
        return new SwissGridCoordinate(y, x);
    }
}
