/*
 * Renders one cell of the favorites grid by index, choosing a view for each kind of builder item.
 * Intro text reports its measured height back through a shared state. Favorite tiles are wrapped
 * in the reorder library's item so they can be dragged, with placement animated and no fades.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyGridState

internal class FavoritesItemsContent(
    private val items: List<Any?>,
    private val density: Density,
    private val state: ReorderableLazyGridState,
    private val introTextHeight: MutableState<Dp>,
    private val haptic: HapticFeedback,
    private val navController: NavController,
    private val favoritesViewModel: FavoritesViewModel,
    private val isDeleting: MutableState<Boolean>,
    private val columnsCount: Int
) {
    /**
     * Called by the grid with its item scope and the cell index; the scope is needed to reach
     * animateItem for the dragged tiles.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Each element of items must be a FavoritesScreenBuilderItems and index must be in range,
        // or the cast or lookup throws; a subtype not listed below draws nothing.
        when (val item: FavoritesScreenBuilderItems = items[index] as FavoritesScreenBuilderItems) {
            is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder -> EmptyHomeScreenItemsPlaceHolderView()
            is FavoritesScreenBuilderItems.IntroText -> IntroText(
                modifier = Modifier
                    .onSizeChanged {
                        // Converts the measured pixel height to Dp with the current density, e.g.
                        // 96 px at density 2.0 gives 48 dp, and stores it for other code to read.
                        introTextHeight.value = with(density) { it.height.toDp() }
                    }
            )

            // The library's LazyGridItemScope.ReorderableItem calls animateItemPlacement, which
            // Compose 1.8 no longer has; this is its body with animateItem in its place.
            is FavoritesScreenBuilderItems.FavoriteItemView -> ReorderableItem(
                state,
                item.key,
                defaultDraggingModifier = with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) },
                orientationLocked = false,
            ) { isDragging ->
                FavoriteItemContent(haptic, state, item, navController, favoritesViewModel, isDeleting, columnsCount)(this, isDragging)
            }
            is FavoritesScreenBuilderItems.SpacerItem -> SpacerView()
        }

    }

}
