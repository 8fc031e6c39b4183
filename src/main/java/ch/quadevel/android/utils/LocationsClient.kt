package ch.quadevel.android.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device position from the system's LocationManager (GPS and network).
 */
class LocationsClient(private val context: Context) {

    class LocationPermissionException : Exception("No location permission")
    class GPSException : Exception("Location is turned off")

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun enabledProviders(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter {
            locationManager.isProviderEnabled(it)
        }

    /**
     * The newest last known position of the enabled providers; null without permission or fix.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastPosition(): Location? {
        if (!hasPermission()) return null
        return enabledProviders()
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    /**
     * Position updates (every 10 s or 50 m) until the collector stops. Fails with
     * [LocationPermissionException] without permission and [GPSException] with location turned off.
     */
    @SuppressLint("MissingPermission")
    fun getLocationUpdates(): Flow<Location> = callbackFlow {
        if (!hasPermission()) throw LocationPermissionException()
        val providers = enabledProviders()
        if (providers.isEmpty()) throw GPSException()
        val locationListener = LocationListener { location -> trySend(location) }
        providers.forEach {
            locationManager.requestLocationUpdates(it, 10_000L, 50f, locationListener, Looper.getMainLooper())
        }
        awaitClose { locationManager.removeUpdates(locationListener) }
    }
}
