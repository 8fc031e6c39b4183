/*
 * Shows a legend panel that fades in and out. It has a title, a rounded bar split into one equal
 * colored segment per item, a row of labels, and optional footer text. The same items list, in the
 * same order, feeds both the bar and the label row. Both divide the full width equally, so each
 * label is centered under its own segment.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp

@Composable
public fun InfoSectionPopup(
    visible: Boolean,
    title: String,
    items: List<Pair<Color, String>>,
    bottomText: String? = null,
) {
    // The fade in and fade out each last 300ms, and the content stays composed until the fade out
    // finishes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 300)),
        exit = fadeOut(tween(durationMillis = 300)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.info_section_background),
                    RectangleShape,
                )
                .padding(start = 15.dp, top = 6.dp, end = 15.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                title,
                fontSize = 12.dp.dpToSp(),
                color = colorResource(R.color.black),
                fontWeight = FontWeight.ExtraBold,
            )

            // One colored segment per item, separated by a 1dp gap
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .height(16.dp),
            ) {
                // Each segment gets an equal share of the bar. For example, a 300px bar with 3
                // items gives 100px slots starting at x = 0, 100 and 200. With an empty list the
                // loop never runs, so the bar draws nothing.
                val itemWidth = size.width / items.size
                items.forEachIndexed { index, item ->
                    val xOffset = index * itemWidth
                    // Every segment, including the last, loses 1dp on its right side. At density 2
                    // a 100px slot is painted 98px wide, and the bar's rounded clip hides the rest
                    // at the right end.
                    drawRect(
                        color = item.first,
                        topLeft = Offset(xOffset, 0f),
                        size = Size(itemWidth - 1.dp.toPx(), size.height),
                    )
                }
            }

            // weight(1f) gives each label the same share of the row as its segment has of the bar,
            // which keeps labels aligned as the item count changes.
            Row(modifier = Modifier.fillMaxWidth()) {
                for (item in items) {
                    Text(
                        item.second,
                        Modifier.weight(1f),
                        color = colorResource(R.color.black),
                        fontSize = 10.dp.dpToSp(),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // When bottomText is null the footer is left out, and so is the 4dp gap that would
            // come before it.
            if (bottomText != null) {
                Text(
                    bottomText,
                    color = colorResource(R.color.info_section_bottom_text),
                    fontSize = 10.dp.dpToSp(),
                )
            }
        }
    }
}
