package ch.quadevel.android.models.apiResponses

import androidx.annotation.StringRes

/**
 * startText is a string resource id. Subclasses add no fields and only mark the row kind.
 */
sealed class WinterSportRowInfo(@StringRes val startText: Int, val endText: String) {
    class KilometersInfo(@StringRes title: Int, value: String) : WinterSportRowInfo(title, value)

    class PlainTextInfo(@StringRes title: Int, value: String) : WinterSportRowInfo(title, value)

    class CentimetersInfo(@StringRes title: Int, value: String) : WinterSportRowInfo(title, value)
}
