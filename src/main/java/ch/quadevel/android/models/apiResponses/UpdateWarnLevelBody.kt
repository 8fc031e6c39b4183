/*
 * Pairs a region id and platform with per-type levels; the user id may be null.
 */
package ch.quadevel.android.models.apiResponses

data class UpdateWarnLevelBody (
    val platform: String,
    val regio_id: String,
    val user_id: String?,
    val levels: List<UserSubscribedWarningLevel>
)
