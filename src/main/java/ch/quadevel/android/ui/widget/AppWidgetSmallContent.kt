package ch.quadevel.android.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.LocalSize

/**
 * The widget's content by its size (AppWidgetSmall uses SizeMode.Exact): below 250dp width the
 * small layout, from 250dp (four cells) the large one with the daily images.
 */
@Composable
fun AppWidgetSmallContent() {
    val size = LocalSize.current

    if (size.width < 250.dp) {
        SmallWidgetContent()
    } else {
        LargeWidgetContent()
    }
}
