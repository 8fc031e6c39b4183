/*
 * Turns a two-argument invoke into an edit on an AdjustViewModel. Branch 0 moves an item between
 * two integer positions; any other branch sets an item's checked flag and saves it.
 */
package ch.quadevel.android.ui.screens.adjust;

import H9.e_2;

public final class AdjustValueChangeLambda implements e_2 {
    public final int branch;
    public final AdjustViewModel viewModel;

    public AdjustValueChangeLambda(AdjustViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        // The first argument is always unboxed as an Integer and serves as the item position for
        // both branches.
        int intValue = ((Integer) p1).intValue();
        switch (this.branch) {
            case 0:
                int intValue2 = ((Integer) p2).intValue();
                return AdjustScreenKt$AdjustScreen$2.moveItem(this.viewModel, intValue, intValue2);
            default:
                // Here the second argument must be a Boolean, unlike branch 0, which expects a
                // second Integer.
                return AdjustScreenKt$AdjustScreen$2.setCheckedAndSave(this.viewModel, intValue, ((Boolean) p2).booleanValue());
        }
    }
}
