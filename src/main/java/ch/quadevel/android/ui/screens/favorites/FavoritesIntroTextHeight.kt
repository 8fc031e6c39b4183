/*
 * Stores the measured height of the intro text, in Dp, into shared state. Its (LayoutCoordinates)
 * -> Unit type lets it be passed directly as a layout callback.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class FavoritesIntroTextHeight internal constructor(
    private val density: Density,
    private val introTextHeight: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override operator fun invoke(coordinates: LayoutCoordinates) {
        // Converts pixels with the current density, so 300 px at density 2.0 gives 150 dp.
        introTextHeight.value =
            density.run { coordinates.size.height.toDp() }
    }
}
