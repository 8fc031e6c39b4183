/*
 * Pairs several weekday numbers with one shared opening hours text.
 */
package ch.quadevel.android.models.apiResponses

data class OpeningHoursInfo(
    val weekDay: List<Int>,
    val hoursStr: String
)
