/*
 * Carries a platform, a main level and a user id that may be null.
 */
package ch.quadevel.android.models.apiResponses

data class UpdateMainLevelBody (
    val platform: String,
    val user_id: String?,
    val main_level: Int
)
