package ch.quadevel.android.ui.screens.warnings.alarm.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A single object, so every composition reuses the same lambda instance.
 */
internal object ComposableSingletonsAlarmOverviewScreenKt {
  /**
   * Content of the outlined button on the alarm overview screen.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
      ComposableSingletonsAlarmOverviewScreenKt1(this)
  }
}
