/*
 * Draws a centred tappable control made of an adjust icon above a localized label. Both use the
 * main foreground color. The only input is the click callback, and the caller decides what the tap
 * does.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R

@Composable
fun AdjustButton(onAdjustButtonClicked: () -> Unit) {
    // The full-width Box only centres the Column horizontally; it is not itself clickable.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The click target is just the Column, so taps count only on the icon, the label and the
        // 5dp gap between them.
        Column(
            modifier = Modifier
                .clickable { onAdjustButtonClicked() },
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // There is no content description because the label below already names the action.
            // SrcIn tinting keeps the icon's alpha shape and replaces its colors with the
            // foreground color.
            Image(
                painter = painterResource(id = R.drawable.ic_adjust),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.main_foreground_color), blendMode = BlendMode.SrcIn),
                modifier = Modifier.size(20.dp)
            )
            // The label uses the same color resource as the icon so both change together with the
            // theme.
            Text(text = stringResource(id = R.string.home_adjust), color = colorResource(id = R.color.main_foreground_color), fontSize = 14.sp)
        }
    }

}
