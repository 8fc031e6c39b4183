package ch.quadevel.android.tracking

import com.onesignal.OneSignal
import com.onesignal.user.IUserManager

/**
 * Gives access to the push service's user, whose tags carry the app's push user id. The tracker is
 * created on first use, after the Application has initialised OneSignal.
 */
object TrackingProvider {
    val tracker: Lazy<Tracker> = lazy { Tracker() }

    class Tracker {
        /**
         * OneSignal's current user (its tags are set with addTag).
         */
        val user: IUserManager
            get() = OneSignal.User
    }
}
