/*
 * Forwards each drag update, received as a u_2 change and an n0.c_2 amount, to the
 * drag-and-auto-scroll handler. Along with them it passes the list's DragDropListState, a z_2
 * value, a Y_2 value and an A_2 value.
 */
package ch.quadevel.android.ui.screens.adjust;

import A0.u_2;
import A0.z_2;

import H9.e_2;

import S9.A_2;

import V.Y_2;

public final class DragDropListContentLambda implements e_2 {
    public final DragDropListState state;
    public final z_2 listState;
    /**
     * Stored once and reused for every drag update passed to the handler.
     */
    public final Y_2 coroutineScope;
    public final A_2 dragHandler;

    public DragDropListContentLambda(DragDropListState state, z_2 listState, Y_2 coroutineScope, A_2 dragHandler) {
        this.state = state;
        this.listState = listState;
        this.coroutineScope = coroutineScope;
        this.dragHandler = dragHandler;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast without checks, so the caller must pass a u_2 first and an
        // n0.c_2 second.
        u_2 change = (u_2) p1;
        n0.c_2 dragAmount = (n0.c_2) p2;
        return AdjustScreenKt$DragDropList$1.dragAndAutoScroll(this.state, this.listState, this.coroutineScope, this.dragHandler, change, dragAmount);
    }
}
