/*
 * Draws a small tappable red pill holding a white location icon and calls onClick when it is
 * tapped. Modifier order sets the geometry: the first padding is a margin outside the tap area,
 * and the second spaces the 20 dp icon inside the pill, giving 38 by 32 dp of red surface.
 */
package ch.quadevel.android.ui.shared.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R

@Composable
fun CompassNeedleButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .padding(10.dp, 6.dp)
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick() }
            .background(colorResource(R.color.red), shape = RectangleShape)
            .padding(9.dp, 6.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_my_location),
            colorFilter = ColorFilter.tint(colorResource(R.color.white), blendMode = BlendMode.SrcIn),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
    }
}
