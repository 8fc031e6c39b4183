/*
 * Holds four prebuilt composable lambdas as shared values that callers pass as slot content. Two
 * draw the same close icon in different tints, one renders the search title and one draws nothing;
 * they share no state.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R

/**
 * Shared composable content of the filter bottom sheet.
 */
object ComposableSingletonsFilterBottomSheetKt {
    /**
     * Passed where a slot needs a composable but nothing should be drawn.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * A null contentDescription marks the icon as decorative for accessibility services.
     */
    internal val icon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color.White
        )
    }

    internal val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.location_search),
            color = colorResource(R.color.home_search_placeholder),
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * Same close icon as icon, but tinted from a resource color instead of fixed white.
     */
    internal val tintedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = colorResource(R.color.search_clear_button_color)
        )
    }
}
