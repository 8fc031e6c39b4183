/*
 * Pairs one weekday number with its opening hours text.
 */
package ch.quadevel.android.models.apiResponses

data class OpeningHoursDayInfo(
    val weekDay: Int,
    val hoursStr: String
)
