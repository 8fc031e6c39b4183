/*
 * Renders a rounded pill showing the selected radar layer's icon and name, which opens a dropdown
 * of layers when tapped. Whether the menu is open is local state; tapping the pill opens it, and
 * dismissing it or picking an item closes it. The selection itself is not stored here. A pick is
 * only reported through selectedLayerChanged, so the caller must pass the new value back as
 * selectedLayer for the pill and the checkmark to change.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.RadarTypeLayer

/**
 * @param selectedLayerChanged A callback that should indicate the user's new selection.
 */
@Composable
fun RadarLayerSelectionButton(
    modifier: Modifier = Modifier,
    selectedLayer: RadarTypeLayer,
    selectedLayerChanged: (RadarTypeLayer) -> Unit,
) {
    // remember keeps the open/closed flag across recompositions, and the menu starts closed; the
    // flag resets if this composable leaves the composition.
    var showDropdown by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here: the first padding lies outside the clip and click area, so
        // it is a non-tappable margin. Clipping before clickable keeps the ripple inside the
        // rounded corners, and the last padding sits inside the coloured background.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(15.dp))
                .clickable { showDropdown = true }
                .background(color = colorResource(R.color.layer_selection_background))
                .padding(horizontal = 9.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the foreground colour, so the drawable's own colours are
            // replaced; width is fixed at 20dp while height follows the drawable.
            Image(
                painter = painterResource(selectedLayer.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.layer_selection_foreground)),
                modifier = Modifier
                    .width(20.dp)
            )

            // selectedLayer.name is passed to stringResource, so it must be a string resource id
            // rather than a literal label.
            Text(
                text = stringResource(selectedLayer.name),
                color = colorResource(R.color.layer_selection_foreground),
            )

            // The caret drawable is rotated 180 degrees, so whatever direction it is drawn in
            // appears flipped.
            Image(
                painter = painterResource(R.drawable.caret_down_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.layer_selection_foreground)),
                modifier = Modifier
                    .rotate(180f)
            )
        }

        // The menu is positioned relative to the Box. The 10dp x offset matches the pill's outer
        // horizontal padding, and onDismissRequest closes it on an outside tap or back press.
        DropdownMenu(
            expanded = showDropdown,
            onDismissRequest = { showDropdown = false },
            modifier = Modifier
                .background(color = colorResource(R.color.overlay)),
            offset = DpOffset(10.dp, 0.dp)
        ) {
            // Only these four layers are offered, in this order. A click closes the menu and then
            // reports the layer. Picking the layer that is already selected is not filtered out,
            // so the callback still fires.
            listOf(
                RadarTypeLayer.Rain,
                RadarTypeLayer.Clouds,
                RadarTypeLayer.Wind,
                RadarTypeLayer.Gust
            ).forEach { layer ->
                DropdownMenuItem(
                    leadingIcon = {
                        // Checkmark is always laid out but only visible for the selected layer
                        Image(
                            painter = painterResource(R.drawable.ic_checkmark),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(R.color.layer_selection_foreground)),
                            modifier = Modifier
                                .width(20.dp)
                                .alpha(if (layer == selectedLayer) 1f else 0f)
                        )
                    },
                    text = {
                        Row {
                            // The 20dp width matches the leading checkmark and the pill icon, so
                            // the menu rows line up.
                            Image(
                                painter = painterResource(layer.icon),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(colorResource(R.color.layer_selection_foreground)),
                                modifier = Modifier
                                    .width(20.dp)
                            )
                            // Spacer gives the gap between icon and label, since this Row has no
                            // spacedBy arrangement.
                            Spacer(modifier = Modifier.size(8.dp))
                            // As in the pill, layer.name is resolved as a string resource id.
                            Text(text = stringResource(layer.name), color = colorResource(R.color.layer_selection_foreground))
                        }
                    },
                    onClick = {
                        showDropdown = false
                        selectedLayerChanged(layer)
                    }
                )
            }
        }
    }
}
