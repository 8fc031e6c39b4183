/*
 * Renders a card's webcam list as tappable rows, each with a webcam icon, the name, the distance
 * and a trailing arrow, with dividers between the rows. The composable invoke only draws. Tapping
 * a row hands that row's webcam to the companion helper, which pushes the webcams screen for its
 * id onto the navigation stack.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.LocationWebcam
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.NullableText

/**
 * Takes a non-null list, and unlike the warnings card there is no placeholder branch, so an empty
 * list draws nothing at all.
 */
class DetailWebcamsCardContent(
    private val webcams: List<LocationWebcam>,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        webcams.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable {
                        // Each row's click lambda captures its own item, so the destination
                        // depends on which webcam was tapped.
                        navigateToWebcamsScreen(navController, item)
                    }
                    .padding(
                        horizontal = 10.dp,
                        vertical = 9.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_webcams),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color)),
                )
                // weight(1f) gives the name all the width left after the icon, distance and arrow,
                // which pushes those items to the row's end.
                NullableText(
                    item.name,
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.text_color),
                    fontSize = 14.sp,
                )
                NullableText(
                    item.distance,
                    color = colorResource(id = R.color.text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                )
            }
            // Draws a divider after every row except the last: three webcams give two dividers,
            // and a single webcam gives none.
            if (index != webcams.lastIndex) {
                HorizontalDivider()
            }
        }
    }

    companion object {
        /**
         * Plain navigate with no popUpTo or single-top option, so each tap adds the webcams screen
         * above the current back stack entry.
         */
        fun navigateToWebcamsScreen(navController: NavController, webcam: LocationWebcam) {
            val route = Route.WebcamsScreen(webcam.id)
            navController.navigate(route)
        }
    }
}
