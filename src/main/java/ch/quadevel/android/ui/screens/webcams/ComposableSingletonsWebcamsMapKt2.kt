/*
 * Renders the map marker for a single webcam: the same green rounded box as the cluster marker,
 * holding the webcam icon tinted white instead of a count.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WebcamItem

internal object ComposableSingletonsWebcamsMapKt2 {
  /**
   * Marker for a single webcam.
   */
  @Composable
  operator fun invoke(it: WebcamItem) {
      // This box matches the cluster marker's box, so single and clustered markers share size and
      // styling; its content area is at least 38 by 30 dp.
      Box(
        modifier = Modifier
          .background(color = colorResource(R.color.landi_green_dark), shape = RoundedCornerShape(7.dp))
          .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(7.dp))
          .clip(RoundedCornerShape(10.dp))
          .padding(horizontal = 3.dp, vertical = 1.dp)
          .heightIn(min = 30.dp)
          .widthIn(min = 38.dp),
        contentAlignment = Alignment.Center
      ) {
        // A 27 dp icon fits within the 30 dp minimum height, so the box stays at its minimum of 44
        // by 32 dp including padding.
        val r3 = Modifier.size(27.dp)
        val c1 = Color.White
        // With a null contentDescription, accessibility services skip the icon, and the tint
        // filter recolours its opaque pixels white.
        Image(
          painter = painterResource(R.drawable.ic_webcams),
          contentDescription = null,
          modifier = r3,
          colorFilter = ColorFilter.tint(c1))
      }
  }
}
