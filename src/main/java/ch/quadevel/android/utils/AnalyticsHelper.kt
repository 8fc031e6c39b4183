package ch.quadevel.android.utils

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {
    /**
     * Logs a screen view; the screen's name is the given string resource.
     */
    fun setCurrentScreen(context: Context, @StringRes screen: Int) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, context.getString(screen))
        })
    }
}
