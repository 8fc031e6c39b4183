package ch.quadevel.android.models.apiResponses

import h7.b_2

/**
 * Every field is nullable text, including the snow range bounds.
 */
data class WinterConditions(
    private val snowLine: String?,
    private val freezLevel: String?,
    private val snowOnRoadIndex: String?,
    private val snow: String?,
    @b_2("snow_rangemin")
    private val snowRangeMin: String?,
    @b_2("snow_rangemax")
    private val snowRangeMax: String?,
)
