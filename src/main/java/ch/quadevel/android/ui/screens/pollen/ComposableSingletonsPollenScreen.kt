package ch.quadevel.android.ui.screens.pollen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.utils.dpToSp

/**
 * One shared label lambda, created once and reused on every composition of the screen.
 */
internal object ComposableSingletons {
    // Label shown inside the outlined button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131821116),
            color = colorResource(2131099795),
            fontSize = 14.dp.dpToSp()
        )
    }
}
