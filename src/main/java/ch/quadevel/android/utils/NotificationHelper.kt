/*
 * Calls the callback synchronously with null; no token is looked up.
 */
package ch.quadevel.android.utils

class NotificationHelper {

    companion object {

        fun checkPushToken(cB: (String?) -> Unit) {
            cB(null)
        }

    }

}
