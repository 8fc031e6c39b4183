/*
 * Groups three nullable scale items. Meteoropathy is private, so callers can read only pollutants
 * and pollen.
 */
package ch.quadevel.android.models.apiResponses

data class Scales(
    val pollutants: ScalesItem?,
    private val meteoropathy: ScalesItem?,
    val pollen: ScalesItem?
)
