/*
 * Handles taps on push notifications: checks the extra data, then navigates to the region's
 * warnings on the given coroutine scope.
 */
package ch.quadevel.android.ui.screens.home

import androidx.navigation.NavHostController
import ch.quadevel.android.ui.Route
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Opens the warnings screen of the region when a warning notification is tapped.
class NotificationClickHandler(
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController
) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        if (event.notification.additionalData == null) return
        // isNull is true for a missing or null key, and a null object gives null; != false returns
        // in both cases.
        if (event.notification.additionalData?.isNull("type") != false) return
        if (event.notification.additionalData?.isNull("regio_id") != false) return

        val type = event.notification.additionalData?.getString("type")
        val regioId = event.notification.additionalData?.getString("regio_id")

        if (type == "warning" && !regioId.isNullOrEmpty()) {
            coroutineScope.launch {
                // The pause runs inside the coroutine, so onClick returns at once.
                delay(500)
                // launchSingleTop keeps a second copy of the screen off the top of the back stack.
                navController.navigate(
                    route = Route.WarningsScreen(regioId),
                    builder = { launchSingleTop = true }
                )
            }
        }
    }
}
