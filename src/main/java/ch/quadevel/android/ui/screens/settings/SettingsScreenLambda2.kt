/*
 * Shows the disable_location_interim string in the secondary text color; it has no receiver, so
 * any composable scope can call it.
 */
package ch.quadevel.android.ui.screens.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ch.quadevel.android.R

@Composable
fun SettingsScreenLambda2() {
    Text(
        text = stringResource(R.string.disable_location_interim),
        color = colorResource(R.color.secondary_text)
    )
}
