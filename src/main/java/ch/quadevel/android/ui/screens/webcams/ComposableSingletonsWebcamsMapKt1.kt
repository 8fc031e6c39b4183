/*
 * Renders the map marker for a cluster of webcams: a dark green rounded box with a lighter green
 * border, showing the cluster size in bold white text.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WebcamItem
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.utils.dpToSp
import com.google.maps.android.clustering.Cluster

internal object ComposableSingletonsWebcamsMapKt1 {
  /**
   * Cluster marker showing the number of webcams in the cluster.
   */
  @Composable
  operator fun invoke(cluster: Cluster<WebcamItem>) {
      // Modifiers apply from outer to inner, so background and border also cover the padding,
      // while widthIn and heightIn act on the area inside it. The box is therefore at least 38 by
      // 30 dp of content plus 6 dp horizontal and 2 dp vertical padding, which makes 44 by 32 dp.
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
        // The %,d format adds the default locale's grouping separators, so a cluster of 1234
        // webcams shows as 1,234 in an English locale.
        NullableText(
          text = String.format("%,d", cluster.size),
          color = Color.White,
          fontSize = 18.dp.dpToSp(),
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center)
      }
  }
}
