package ch.quadevel.android.ui.screens.favorites

import org.burnoutcrew.reorderable.ItemPosition

/**
 * Bound to viewModel.isDragEnabled with two parameters: the grid's canDragOver.
 */
internal class FavoriteDragEnabled(
    private val viewModel: FavoritesViewModel
) : Function2<ItemPosition, ItemPosition, Boolean> {
    /**
     * Arguments pass through in order: draggedOver first, then dragging.
     */
    override fun invoke(draggedOver: ItemPosition, dragging: ItemPosition): Boolean =
        viewModel.isDragEnabled(draggedOver, dragging)
}
