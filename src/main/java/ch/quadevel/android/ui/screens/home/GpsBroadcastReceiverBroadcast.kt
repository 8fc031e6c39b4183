/*
 * Turns a location broadcast into a Boolean, false when the extra is missing, and hands it to a
 * callback.
 */
package ch.quadevel.android.ui.screens.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

internal class GpsBroadcastReceiverBroadcast(
    private val currentOnGpsChangedEventDelegate: State<(enabled: Boolean) -> Unit>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val locationEnabled =
            intent.getBooleanExtra("android.location.extra.LOCATION_ENABLED", false)
        // Reading value on each broadcast calls the current callback, not one fixed at creation.
        currentOnGpsChangedEventDelegate.value(locationEnabled)
    }
}
