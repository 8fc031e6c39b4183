/*
 * Tracks one vertical drag inside a lazy list whose draggable rows come after
 * itemsBeforeDragDropList other rows. onDragStart records the visible row under the touch point.
 * onDrag adds up the vertical distance, finds a visible row that the dragged bounds have crossed,
 * and reports the swap through onMove using indices relative to the draggable rows.
 * onDragInterrupted resets everything. The UI uses getElementDisplacement to draw the dragged row
 * and checkForOverScroll to scroll when that row leaves the viewport. The fields are Compose
 * state, so reading them during composition makes it recompose on change.
 */
package ch.quadevel.android.ui.screens.adjust

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import ch.quadevel.android.models.AdjustItem
import kotlinx.coroutines.Job

class DragDropListState(
    val lazyListState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
    val items: List<AdjustItem>,
    val itemsBeforeDragDropList: Int,
) {
    /**
     * Total vertical distance in pixels since the drag began; onDragInterrupted sets it back to
     * zero.
     */
    var draggedDistance by mutableStateOf(0f)

    var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)

    /**
     * Absolute list index the dragged row now occupies. It changes after every swap, while
     * initiallyDraggedElement keeps the row's starting layout.
     */
    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)

    var overscrollJob by mutableStateOf<Job?>(null)

    fun checkForOverScroll(): Float {
        return initiallyDraggedElement?.let {
            val startOffset = it.offset + draggedDistance
            val endOffset = it.offsetEnd + draggedDistance

            return@let when {
                // Gives how far the dragged row sticks out past the viewport edge in the drag
                // direction: positive past the bottom, negative past the top, otherwise 0.
                draggedDistance > 0 -> (endOffset - lazyListState.layoutInfo.viewportEndOffset).takeIf { diff -> diff > 0 }
                draggedDistance < 0 -> (startOffset - lazyListState.layoutInfo.viewportStartOffset).takeIf { diff -> diff < 0 }
                else -> null
            }
        } ?: 0f
    }

    fun getCurrentElement() = currentIndexOfDraggedItem?.let {
        lazyListState.getVisibleItemInfoFor(absoluteIndex = it)
    }

    /**
     * Example: the row started at offset 200 and was dragged 90, and after a swap it is laid out
     * at 250, so 200 + 90 - 250 = 40 px of shift.
     */
    fun getElementDisplacement(): Float? = currentIndexOfDraggedItem
        ?.let { lazyListState.getVisibleItemInfoFor(absoluteIndex = it) }
        ?.let { item -> (initiallyDraggedElement?.offset?.toFloat() ?: 0f) + draggedDistance - item.offset }

    fun getInitialOffsets(): Pair<Int, Int>? {
        return initiallyDraggedElement?.let { element ->
            val startOffset = element.offset
            val endOffset = element.offsetEnd
            Pair(startOffset, endOffset)
        }
    }

    val LazyListItemInfo.offsetEnd: Int
        get() = this.offset + this.size

    // Visible items are addressed relative to the first visible item
    fun LazyListState.getVisibleItemInfoFor(absoluteIndex: Int): LazyListItemInfo? =
        this.layoutInfo.visibleItemsInfo.getOrNull(absoluteIndex - this.layoutInfo.visibleItemsInfo.first().index)

    fun onDrag(offset: Offset) {
        draggedDistance += offset.y

        val initialOffsets = getInitialOffsets() ?: return
        val startOffset = initialOffsets.first + draggedDistance
        val endOffset = initialOffsets.second + draggedDistance
        val currentElement = getCurrentElement() ?: return

        val targetItem = lazyListState.layoutInfo.visibleItemsInfo.filter { item ->
            val itemEnd = item.offsetEnd
            !(itemEnd < startOffset || item.offset > endOffset) && currentElement.index != item.index
        }.firstOrNull { item ->
            when {
                // When dragging down, the dragged bottom must pass the target's bottom. When
                // dragging up, the dragged top must pass the target's top.
                startOffset - currentElement.offset > 0 -> (endOffset > item.offsetEnd)
                else -> (startOffset < item.offset)
            }
        }

        targetItem?.let { item ->
            val targetIndex = item.index
            val itemsBeforeDragDropList = itemsBeforeDragDropList
            // Targets among the preceding rows or past the last draggable row are ignored, so
            // onMove only receives indices from 0 to items.size - 1.
            if (targetIndex < items.size + itemsBeforeDragDropList && targetIndex >= itemsBeforeDragDropList) {
                currentIndexOfDraggedItem?.let { currentIndex ->
                    onMove.invoke(
                        currentIndex - itemsBeforeDragDropList,
                        targetIndex - itemsBeforeDragDropList,
                    )
                }
                // The index follows the swap, so the next onDrag measures against the row's new
                // slot.
                currentIndexOfDraggedItem = targetIndex
            }
        }
    }

    fun onDragInterrupted() {
        draggedDistance = 0f
        currentIndexOfDraggedItem = null
        initiallyDraggedElement = null
        overscrollJob?.cancel()
    }

    fun onDragStart(offset: Offset): Boolean {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                val index = it.index
                // Only items that belong to the drag-drop list can be dragged
                if (index < itemsBeforeDragDropList || index >= items.size + itemsBeforeDragDropList) return false
                currentIndexOfDraggedItem = index
                initiallyDraggedElement = it
                return true
            }
        return false
    }
}
