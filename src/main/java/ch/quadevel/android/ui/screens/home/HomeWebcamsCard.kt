package ch.quadevel.android.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.NullableText

@Composable
fun HomeWebcamsCard(
    navController: NavController
) {
    // remembered interaction source of the card
    // The interaction source is created on first composition and is reused afterwards.
    val interactionSource = remember { MutableInteractionSource() }

    // 10 dp is both the corner radius of the card shape and the row padding below.
    val outerSpacing = 10.dp

    // define the modifier of the card
    val cardModifier = Modifier.clip(RoundedCornerShape(outerSpacing))

    // define the main container of the content
    Column(modifier = cardModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // define the container of the webcams card, opening the webcams screen on click
        val containerModifier = Modifier
            .fillMaxWidth(1.0f)
            .background(colorResource(R.color.card_collapsed_bar_background), RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { navController.navigate(Route.WebcamsScreen()) }
            .zIndex(2.0f)

        // define the row holding the icons and the title
        val rowSpacing = 12.dp
        // rowSpacing also sets the gap between the icons and the title, not only the padding.
        Row(
            modifier = containerModifier.padding(horizontal = outerSpacing, vertical = rowSpacing),
            horizontalArrangement = Arrangement.spacedBy(rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // show the leading icon
            val iconSize = 20.dp
            // Both icons have no content description and share the 20 dp size.
            Icon(
                painter = painterResource(R.drawable.ic_webcams),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = colorResource(R.color.card_collapsed_foreground)
            )

            // show the text of the card title
            NullableText(
                text = stringResource(R.string.home_webcams),
                modifier = Modifier.weight(1.0f),
                color = colorResource(R.color.card_collapsed_text),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )

            // show the trailing icon, rotated by 90 degrees
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier.size(iconSize).rotate(90.0f),
                tint = colorResource(R.color.card_collapsed_text)
            )
        }
    }
}
