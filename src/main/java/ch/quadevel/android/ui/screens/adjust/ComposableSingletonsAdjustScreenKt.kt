/*
 * Defines one composable LazyColumn item lambda that shows the adjust switch hint string as black,
 * bold, 14 sp text.
 */
package ch.quadevel.android.ui.screens.adjust

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R

internal object ComposableSingletonsAdjustScreenKt {
    /**
     * Text's arguments are positional, so the null fills the fontStyle slot between fontSize and
     * fontWeight.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.adjust_switch_button_hint),
            Modifier,
            colorResource(R.color.black),
            14.sp,
            null,
            FontWeight.Bold,
        )
    }
}
