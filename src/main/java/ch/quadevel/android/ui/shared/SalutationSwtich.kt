/*
 * Draws a two-option salutation selector whose left box picks MALE and right box picks FEMALE,
 * highlighting whichever box matches the passed salutation. It keeps no state of its own, so the
 * highlight changes only when the caller stores the value from onSalutationChanged and recomposes
 * with it.
 */
package ch.quadevel.android.ui.shared

import ch.quadevel.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SalutationSwitch(
    salutation: SalutationOption,
    onSalutationChanged: (SalutationOption) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Clipping comes before the background and click modifiers, so the fill and the touch
        // ripple both take the rounded left corners; any salutation other than MALE leaves this
        // box in the off color.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
            .background(
                color = if (salutation == SalutationOption.MALE) colorResource(id = R.color.salutation_switch_active)
                else colorResource(id = R.color.off_accent_color), shape = RectangleShape
            )
            .clickable {
                // This fires even when MALE is already selected, so the caller receives repeated
                // values.
                onSalutationChanged(SalutationOption.MALE)
            }
            .padding(horizontal = 20.dp, vertical = 5.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = R.string.newsletter_mr),
                color = colorResource(id = R.color.text_color),
                fontSize = 14.sp
            )
        }
        // The weight(1f) gives the divider all leftover row width, which pushes the second box
        // against the right edge instead of next to the first.
        VerticalDivider(modifier = Modifier.weight(1f))
        // This box mirrors the first one but rounds its right-hand corners, so the two boxes form
        // the outer ends of the control.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
            .background(
                color = if (salutation == SalutationOption.FEMALE) colorResource(id = R.color.salutation_switch_active)
                else colorResource(id = R.color.off_accent_color), shape = RectangleShape
            )
            .clickable {
                onSalutationChanged(SalutationOption.FEMALE)
            }
            .padding(horizontal = 20.dp, vertical = 5.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = R.string.newsletter_mrs),
                color = colorResource(id = R.color.text_color),
                fontSize = 14.sp
            )
        }

    }
}
