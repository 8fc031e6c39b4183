/*
 * Holds one shared composable lambda for the radar screen that draws the reload button text from
 * string and color resources, sized 14 dp converted to sp with dpToSp.
 */
package ch.quadevel.android.ui.screens.radar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp

internal object ComposableSingletonsRadarScreen {
    // Label shown inside the outlined button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.radar_loading_error_button),
            color = colorResource(R.color.landi_green_dark),
            fontSize = 14.dp.dpToSp()
        )
    }
}
