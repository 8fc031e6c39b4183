package ch.quadevel.android.ui.screens.warnings.alarm.detail

import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.models.apiResponses.WarningType

/**
 * Typ f√ºr den View-Model
 */
data class AlarmDetailScreenModel(
    val userSubscribedWarningLevels: List<UserSubscribedWarningLevel>?,
    val alarmTypes: List<WarningType>?
)
