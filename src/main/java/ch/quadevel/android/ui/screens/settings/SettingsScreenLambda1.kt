/*
 * Shows the settings description string in the secondary text color; as a RowScope extension it
 * can only be called inside Row-scoped content.
 */
package ch.quadevel.android.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ch.quadevel.android.R

// Content of a TextButton on the settings screen
@Composable
fun RowScope.SettingsScreenLambda1() {

    Text(
        text = stringResource(R.string.settings_description),
        color = colorResource(R.color.secondary_text)
    )
}
