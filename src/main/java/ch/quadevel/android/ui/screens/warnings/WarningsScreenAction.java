/*
 * Chooses among three no-argument calls on a stored target: two take it as an a_2, the default
 * takes it as a q_2.
 */
package ch.quadevel.android.ui.screens.warnings;

import j2.q_2;

import H9.a_2;

public final class WarningsScreenAction implements a_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final Object target;

    /**
     * The type of target is not checked here; it must match the variant, or invoke throws
     * ClassCastException.
     */
    public WarningsScreenAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WarningsScreenKt$WarningsBottomSheet$2.closeBottomSheetAction((a_2) this.target);
            case 1:
                return WarningsScreenKt$WarningsErrorBottomSheet$2.reloadAction((a_2) this.target);
            default:
                return WarningsScreenKt$WarningsTopAppBar$1.navigateToAlarmsAction((q_2) this.target);
        }
    }
}
