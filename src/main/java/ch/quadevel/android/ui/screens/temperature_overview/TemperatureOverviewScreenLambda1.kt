/*
 * Renders one gray label with the welcome string as an extension of RowScope, so it can only be
 * called inside a Row-like scope; its font size is 14 dp passed through dpToSp.
 */
package ch.quadevel.android.ui.screens.temperature_overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp

// Content of the outlined button on the temperature overview screen
@Composable
internal fun RowScope.TemperatureOverviewScreenLambda1() {
    Text(
        text = stringResource(id = R.string.fridges_screen_welcome_label),
        color = colorResource(id = R.color.gray),
        fontSize = 14.dp.dpToSp()
    )
}
