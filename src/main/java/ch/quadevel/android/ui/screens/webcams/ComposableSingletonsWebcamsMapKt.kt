/*
 * Holds the two composable lambdas used as marker content on the webcam map, one for a cluster of
 * webcams and one for a single webcam, each delegating to its invoke object.
 */
package ch.quadevel.android.ui.screens.webcams

import androidx.compose.runtime.Composable
import ch.quadevel.android.models.apiResponses.WebcamItem
import com.google.maps.android.clustering.Cluster

public object ComposableSingletonsWebcamsMapKt {
  internal val lambda_1: @Composable (Cluster<WebcamItem>) -> Unit = { cluster ->
      ComposableSingletonsWebcamsMapKt1(cluster)
  }

  internal val lambda_2: @Composable (WebcamItem) -> Unit = {
      ComposableSingletonsWebcamsMapKt2(it)
  }
}
