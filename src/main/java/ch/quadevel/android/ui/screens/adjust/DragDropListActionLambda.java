/*
 * Gives the drag-and-drop list its no-argument end and cancel callbacks; both close over the same
 * DragDropListState and a_2 action.
 */
package ch.quadevel.android.ui.screens.adjust;

import H9.a_2;

public final class DragDropListActionLambda implements a_2 {
    public final int branch;
    public final DragDropListState state;
    public final a_2 action;

    public DragDropListActionLambda(DragDropListState state, a_2 action, int branch) {
        this.branch = branch;
        this.state = state;
        this.action = action;
    }

    @Override // H9.a_2
    public final Object invoke() {
        // Branch 0 ends the drag; any other value cancels it.
        switch (this.branch) {
            case 0:
                return AdjustScreenKt$DragDropList$1.dragEnd(this.state, this.action);
            default:
                return AdjustScreenKt$DragDropList$1.dragCancel(this.state, this.action);
        }
    }
}
