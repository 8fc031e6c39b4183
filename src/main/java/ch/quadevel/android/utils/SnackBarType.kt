/*
 * Two snackbar kinds; getSnackBarColor returns the error background for Error, and green_500 for
 * anything else, null included.
 */
package ch.quadevel.android.utils

import ch.quadevel.android.R

sealed class SnackBarType {
    object Success: SnackBarType()
    object Error: SnackBarType()

    companion object {
        fun getSnackBarColor(type: SnackBarType?): Int {
            return if (type is Error) R.color.error_background else R.color.green_500
        }
    }
}
