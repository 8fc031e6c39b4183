/*
 * Nearby store location with a name and a distance string, plus an id that getId parses from its
 * string form on each call.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;

public class LocationStore implements Serializable {

    private String id;
    private String name;
    private String distance;


    public String getDistance() {
        return distance;
    }

    public int getId() {
        return Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }
}
