/*
 * Pairs a type id with a level; only the level can be reassigned after construction.
 */
package ch.quadevel.android.models.apiResponses

data class UserSubscribedWarningLevel (
    val type_id: Int,
    var level: Int
)
