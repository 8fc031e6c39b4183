/*
 * Pairs a string-resource label with display text for one row; the three subclasses add nothing,
 * so only their type tells the units apart.
 */
package ch.quadevel.android.models.apiResponses

import androidx.annotation.StringRes

sealed class WinterSportRowInfo(@StringRes val startText: Int, val endText: String) {
    class KilometersInfo(@StringRes prefix: Int, endText: String) : WinterSportRowInfo(prefix, endText)

    class PlainTextInfo(@StringRes prefix: Int, endText: String) : WinterSportRowInfo(prefix, endText)

    class CentimetersInfo(@StringRes prefix: Int, endText: String) : WinterSportRowInfo(prefix, endText)
}
