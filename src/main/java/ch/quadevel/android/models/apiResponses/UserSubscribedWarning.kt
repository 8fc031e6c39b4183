/*
 * Links an id and a region id to a list of per-type levels.
 */
package ch.quadevel.android.models.apiResponses

data class UserSubscribedWarning (
    val id: String,
    val regioId: String,
    val levels: List<UserSubscribedWarningLevel>
)
