/*
 * Holds snow and freezing-level values as strings; the two range bounds map from snake_case JSON
 * keys, and every field is private.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class WinterConditions(
    private val snowLine: String?,
    private val freezLevel: String?,
    private val snowOnRoadIndex: String?,
    private val snow: String?,
    @SerializedName("snow_rangemin")
    private val snowRangeMin: String?,
    @SerializedName("snow_rangemax")
    private val snowRangeMax: String?,
)
