package ch.quadevel.android.utils

import android.content.Intent
import android.net.Uri

object IntentHelper {
    /**
     * Opens the driving route to the given position in a navigation app.
     */
    fun getNavigationRouteIntent(lat: Double, lon: Double): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lon&mode=d"))
}
