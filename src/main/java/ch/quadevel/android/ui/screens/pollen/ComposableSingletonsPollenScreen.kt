/*
 * Holds one shared composable lambda that renders the reload button text from a string resource
 * and a color resource, sized 14 dp converted to sp through dpToSp.
 */
package ch.quadevel.android.ui.screens.pollen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp

internal object ComposableSingletonsPollenScreen {
    // Label shown inside the outlined button
    val reloadButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.radar_loading_error_button),
            color = colorResource(R.color.landi_green_dark),
            fontSize = 14.dp.dpToSp()
        )
    }
}
