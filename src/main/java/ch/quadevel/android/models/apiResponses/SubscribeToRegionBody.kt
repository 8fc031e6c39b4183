/*
 * Carries a platform, a regio_id and an optional user_id as strings.
 */
package ch.quadevel.android.models.apiResponses

data class SubscribeToRegionBody(
    val platform: String,
    val regio_id: String,
    val user_id: String?
)
