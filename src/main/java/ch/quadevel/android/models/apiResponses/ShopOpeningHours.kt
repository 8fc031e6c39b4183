package ch.quadevel.android.models.apiResponses

/**
 * weekday is matched against 1 to 7 when hours are grouped. begin and end are shown as they are.
 */
data class ShopOpeningHours(
    val begin: String,
    val end: String,
    val weekday: Int
)
