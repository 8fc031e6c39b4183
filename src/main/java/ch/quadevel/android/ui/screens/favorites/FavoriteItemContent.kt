/*
 * Draws one favorite tile inside a reorderable grid cell and reacts to whether it is being
 * dragged. Each call copies the drag flag into a remembered state and restarts a haptic effect
 * whenever that flag changes. It also animates the tile's shadow between 0 and 8 dp. A drag starts
 * only after a long press on the tile, through the shared grid state. An actions layer in the
 * top-end corner fades in and out over 300 ms as the shared deleting flag turns on and off.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * Holds everything one tile needs; the grid code builds a fresh instance for each favorite cell
 * and invokes it right away.
 */
class FavoriteItemContent(
    private val haptic: HapticFeedback,
    private val state: ReorderableLazyGridState,
    private val item: FavoritesScreenBuilderItems.FavoriteItemView,
    private val navController: NavController,
    private val favoritesViewModel: FavoritesViewModel,
    private val isDeleting: MutableState<Boolean>,
    private val columnsCount: Int
) {

    // Content of a draggable grid item.
    @Composable
    operator fun invoke(
        scope: BoxScope,
        isDragging: Boolean
    ) {
        // Set the dragging state.
        val isDraggingState = remember { mutableStateOf(false) }
        // The remembered state object survives recomposition, so the effect below reads the
        // current flag; writing it on every call keeps it in step with the parameter.
        isDraggingState.value = isDragging

        // Handles haptic feedback for this draggable item.
        LaunchedEffect(isDraggingState.value) {
            // Keyed on the flag, so each switch from false to true or back cancels the running
            // effect and starts a new one.
            FavoriteDragHapticEffect(haptic = haptic, isDraggingState = isDraggingState)
        }

        // Animation for elevation (risalto) when dragging.
        val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)

        // The tile can be dragged and displays elevation (risalto) when it's moving:
        Box(
            Modifier,
            contentAlignment = Alignment.TopCenter
        )
        {
            // The actual tile showed on the screen.
            FavoriteTile(
                favorite = item.favoriteItem,
                navController = navController,
                favoritesViewModel = favoritesViewModel,
                // A long press starts the drag; the grid itself carries Modifier.reorderable.
                modifier = Modifier
                    .detectReorderAfterLongPress(state)
                    .shadow(elevation)
                    .fillMaxWidth()
                    .height(90.dp)
            )

            // Item actions, shown while deleting.
            AnimatedVisibility(
                visible = isDeleting.value,
                modifier = Modifier.align(Alignment.TopEnd),
                enter = fadeIn(tween(durationMillis = 300)),
                exit = fadeOut(tween(durationMillis = 300)),
            ) {
                // Gets the same view model and item as the tile, plus the column count.
                FavoritesScreenItemActions(favoritesViewModel, item, columnsCount)
            }
        } // Box
    }
}
