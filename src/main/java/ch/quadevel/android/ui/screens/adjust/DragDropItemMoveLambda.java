/*
 * Adapts a one-argument callback to the drag-start handler of the drag-and-drop list, closing over
 * the list's DragDropListState and a w0.a_2 value.
 */
package ch.quadevel.android.ui.screens.adjust;

import w0.a_2;

import H9.c_2;

public final class DragDropItemMoveLambda implements c_2 {
    public final DragDropListState dragState;
    public final a_2 onMove;

    public DragDropItemMoveLambda(DragDropListState dragState, a_2 onMove) {
        this.dragState = dragState;
        this.onMove = onMove;
    }

    @Override // H9.c_2
    public final Object invoke(Object p1) {
        // The argument must be an n0.c_2; it is passed through as the start position.
        n0.c_2 position = (n0.c_2) p1;
        return AdjustScreenKt$DragDropList$1.dragStart(this.dragState, this.onMove, position);
    }
}
