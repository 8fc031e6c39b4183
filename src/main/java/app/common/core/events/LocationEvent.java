/*
 * Immutable bus event that carries one Location reference exactly as the constructor received it.
 */
package app.common.core.events;

import android.location.Location;

/**
 * The device's current location changed.
 */
public class LocationEvent {

    private final Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
