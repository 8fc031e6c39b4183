/*
 * Fires one long-press haptic pulse if the dragging flag is true at the moment it runs, and does
 * nothing otherwise. The caller therefore decides when to run it, and a run after the drag has
 * ended produces no feedback.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

internal class FavoritesDragHaptic internal constructor(
    private val haptic: HapticFeedback,
    private val dragging: MutableState<Boolean>,

    ) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The flag is read only once, when the call starts, and is not observed afterwards.
        if (isDragging()) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    private fun isDragging() = this.dragging.value
}

/**
 * Haptic feedback when a favourite tile starts being dragged, run by [FavoritesDragHaptic].
 */
internal suspend fun CoroutineScope.FavoriteDragHapticEffect(
    haptic: HapticFeedback,
    isDraggingState: MutableState<Boolean>
) = FavoritesDragHaptic(haptic, isDraggingState)(this)
