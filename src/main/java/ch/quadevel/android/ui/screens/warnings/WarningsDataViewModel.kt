package ch.quadevel.android.ui.screens.warnings

import ch.quadevel.android.models.apiResponses.UserSubscribedWarning
import ch.quadevel.android.models.apiResponses.WarnDataModel

/**
 * The current warnings and the user's subscribed regions, loaded together for the warnings map.
 */
data class WarningsDataViewModel(
    val warningsData: List<WarnDataModel>?,
    val subscribedRegions: List<UserSubscribedWarning>?
)
