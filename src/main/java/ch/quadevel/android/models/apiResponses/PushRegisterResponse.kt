/*
 * Wraps the single non-null userId string of a push registration response.
 */
package ch.quadevel.android.models.apiResponses

data class PushRegisterResponse(
    val userId: String
)
