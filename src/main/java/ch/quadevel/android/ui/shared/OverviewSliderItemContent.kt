/*
 * Renders one OverviewSlider entry: it casts the list item at the index to DailyWeatherData, marks
 * it selected when the index equals selectedOverviewSliderItem, and passes a click callback only
 * when a selection handler exists.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ch.quadevel.android.models.DailyWeatherData

/**
 * Composable item content for the indexed items of OverviewSlider.
 */
class OverviewSliderItemContent(
    private val items: List<Any>,
    private val selectedOverviewSliderItem: Int,
    private val onOverviewSliderItemSelected: ((Int) -> Unit)?,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index] as DailyWeatherData

        val isSelected = index == selectedOverviewSliderItem

        val onClick = if (onOverviewSliderItemSelected != null) {
            // Remembered per handler and index, so recomposition reuses the same lambda for this
            // item.
            remember(onOverviewSliderItemSelected, index) { { onOverviewSliderItemSelected(index) } }
        } else {
            null
        }

        OverviewSliderItem(
            item,
            isSelected,
            onClick
        )
    }
}
