/*
 * Shows a collapsible home card with a static TV thumbnail, a play icon over it and a caption
 * below. Tapping the thumbnail navigates to the player route and passes the given URL along.
 */
package ch.quadevel.android.ui.screens.home.weather_tv

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.ExpandableCard

/**
 * The URL is only forwarded to navigation. Nothing here loads or checks it, and the thumbnail is a
 * fixed drawable.
 */
@Composable
fun HomeWeatherTVCard(weatherTVUrl: String, navController: NavController) {

    ExpandableCard(
        title = stringResource(id = R.string.home_video_title),
        expandedKey = "PREF_CARD_HOME_VIDEO",
        collapsedIcon = R.drawable.ic_card_video,
        expandedIcon = R.drawable.ic_card_video_filled,
        content = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 10.dp)) {
                // The aspect ratio makes the height follow the width, so a 178 dp wide box is
                // about 100 dp tall.
                Box (
                    modifier = Modifier.aspectRatio(1.7786561f).clickable {
                        // The whole thumbnail area is the tap target, including the icon drawn
                        // over it.
                        navController.navigate(Route.PlayerScreen(weatherTVUrl))
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // This image is drawn first so the play icon stacks above it. Crop fills the
                    // box and clips whatever overflows.
                    Image(
                        painter = painterResource(id = R.drawable.img_placeholder_tv),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // The explicit BottomEnd alignment overrides the box's centered default,
                    // pinning the 70 dp icon to the corner.
                    Image(
                        painter = painterResource(id = R.drawable.ic_tv_play),
                        contentDescription = null,
                        modifier = Modifier.size(70.dp).align(Alignment.BottomEnd)
                    )
                }

                // The caption color is fixed to white rather than taken from the theme.
                Text(
                    text = stringResource(id = R.string.home_video_caption),
                    color = colorResource(id = R.color.white),
                    fontSize = 10.sp,
                    modifier = Modifier.padding(top = 5.dp)
                )
            }
        }
    )
}
