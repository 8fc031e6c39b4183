package ch.quadevel.android.ui.shared.map

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Extension helpers for content drawn over a map, tied to its camera state.
 */
class MapOverlayScope(private val cameraPositionState: CameraPositionState) {

    // Offsets the content by the given alignment applied to its own measured size
    fun Modifier.align(alignment: Alignment): Modifier = composed {
        // Zero until first measured, so the first frame is not shifted.
        var intSize by remember { mutableStateOf(IntSize.Zero) }
        onSizeChanged { intSize = it }
            .offset {
                // With zero space the offset is negative. Center on a 100x40 item gives (-50,
                // -20), centring it on its anchor. A fixed Ltr keeps RTL from mirroring.
                alignment.align(size = intSize, space = IntSize.Zero, layoutDirection = LayoutDirection.Ltr)
            }
    }

    // Screen position of this coordinate shifted by mapOffset, zero while the map has no projection
    fun LatLng.toPx(mapOffset: Int): IntOffset {
        // The projection is null until the map is laid out.
        return cameraPositionState.projection?.let { projection ->
            projection.toScreenLocation(this)
        }?.let {
            // The same mapOffset is subtracted from both x and y.
            IntOffset(it.x - mapOffset, it.y - mapOffset)
        } ?: IntOffset.Zero
    }
}
