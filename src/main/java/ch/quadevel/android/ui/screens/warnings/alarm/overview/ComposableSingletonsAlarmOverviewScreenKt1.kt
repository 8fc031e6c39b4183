/*
 * Draws one Text whose string and colour come from resource ids passed as plain integers; the
 * RowScope argument is accepted but not used.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsAlarmOverviewScreenKt1 {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(
        text = stringResource(2131821116),
        color = colorResource(2131099795))
  }
}
