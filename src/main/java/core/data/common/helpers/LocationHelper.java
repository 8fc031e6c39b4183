/*
 * Keeps one shared last-known device location. After start succeeds, it refreshes that location
 * from the passive provider and posts each new fix on the event bus. getInstance hands out the
 * single instance. getLastLocation stays null until start has read a last known fix. Once start
 * has registered, any later call does nothing.
 */
package core.data.common.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.common.core.events.LocationEvent;

import weather.app.core.events.BusProvider;

/**
 * The device's last known location for the old maps. Once started (and location permission is
 * granted), passive location updates refresh it and post a LocationEvent.
 */
public class LocationHelper {

    /**
     * Updates come at most once a minute and after a move of at least 100 metres, passed to the
     * location manager as hints.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;

    private static LocationHelper instance;

    private Location lastLocation;
    private boolean started;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Starts listening; does nothing without location permission or when already started.
     */
    public void start(Context context) {
        // Only coarse location permission is checked. Without it nothing is registered, and a
        // later call can try again once permission is granted.
        if (started || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // A device without a passive provider stays unstarted.
        if (locationManager == null || !locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)) {
            return;
        }
        try {
            // The passive provider only hands on fixes that other location requests produce, so
            // this can be null.
            lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            // Callbacks run on the main looper, so lastLocation is updated and events are posted
            // on the main thread.
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    lastLocation = location;
                    BusProvider.getInstance().post(new LocationEvent(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
            // This is set only after registration succeeded, so a SecurityException leaves start
            // free to run again.
            started = true;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
