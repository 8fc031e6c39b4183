/*
 * Holds an alert's level, colour, text, and its begin and end values as longs.
 */
package ch.quadevel.android.models.apiResponses

data class WarnAlertModel (
    val level: String,
    val color: String,
    val begin: Long,
    val end: Long,
    val txt: String
)
