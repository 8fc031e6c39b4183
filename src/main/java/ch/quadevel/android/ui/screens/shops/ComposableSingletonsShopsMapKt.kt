/*
 * Supplies the composable that ShopsMap passes as clusterContent. It draws each map cluster as a
 * 40dp circle with a 2dp white border and the app's main background color, with the cluster's item
 * count centred in bold white text.
 */
package ch.quadevel.android.ui.screens.shops

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.utils.dpToSp
import com.google.maps.android.clustering.Cluster

/**
 * Because the badge is a single val in an object, every cluster is drawn by the same lambda
 * instance.
 */
internal object ComposableSingletonsShopsMapKt {
    // Round badge showing how many shops a cluster holds
    val clusterBadge: @Composable (Cluster<ShopItem>) -> Unit = { cluster ->
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = colorResource(id = R.color.mainBackground),
            contentColor = Color.White,
            border = BorderStroke(2.dp, Color.White)
        ) {
            Box(contentAlignment = Alignment.Center) {
                // The %,d pattern groups digits with the default locale's separator, so a cluster
                // of 1234 shops reads 1,234 in an English locale.
                Text(
                    text = String.format("%,d", cluster.size),
                    color = Color.White,
                    fontSize = 15.dp.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
