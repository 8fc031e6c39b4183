package ch.quadevel.android.ui.screens.favorites

import kotlin.jvm.internal.FunctionReference
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Bound reference to viewModel.isDragEnabled with two parameters; the name and JVM signature
 * describe that target.
 */
internal class FavoriteDragEnabled(
    private val viewModel: FavoritesViewModel
) : FunctionReference(
    2,
    viewModel,
    FavoritesViewModel::class.java,
    "isDragEnabled",
    "isDragEnabled(Lorg/burnoutcrew/reorderable/ItemPosition;Lorg/burnoutcrew/reorderable/ItemPosition;)Z",
    0
), Function2<ItemPosition, ItemPosition, Boolean> {
    /**
     * Arguments pass through in order: draggedOver first, then dragging.
     */
    override fun invoke(draggedOver: ItemPosition, dragging: ItemPosition): Boolean =
        viewModel.isDragEnabled(draggedOver, dragging)
}
