/*
 * Keeps composable lambdas for the webcam screen: an empty slot, a white search icon, and the
 * confirm, dismiss and title texts shown for a webcam loading error.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ch.quadevel.android.R

internal object ComposableSingletonsWebcamsScreenKt {
  /**
   * Renders nothing, for use where a composable slot must be filled but should show no content.
   */
  internal val lambda_1: @Composable () -> Unit = {}

  /**
   * The null content description leaves this icon unannounced by screen readers.
   */
  internal val searchIcon: @Composable () -> Unit = {
      Icon(Icons.Filled.Search, null, tint = Color.White)
  }

  /**
   * confirmLabel, dismissLabel and errorTitle share one text colour. Only errorTitle lacks the
   * RowScope receiver.
   */
  internal val confirmLabel: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.webcams_loading_error_confirm),
          color = colorResource(R.color.text_color))
  }

  internal val dismissLabel: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.webcams_loading_error_dismiss),
          color = colorResource(R.color.text_color))
  }

  /**
   * Having no RowScope receiver, this fits plain composable slots rather than row-scoped ones.
   */
  internal val errorTitle: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.webcams_loading_error_title),
          color = colorResource(R.color.text_color))
  }
}
