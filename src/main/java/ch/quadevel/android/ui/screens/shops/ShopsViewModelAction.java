/*
 * Stores one value and an id. invoke() casts the value and passes it to one of three shops-screen
 * or map functions, chosen by the id.
 */
package ch.quadevel.android.ui.screens.shops;

import H9.a_2;

import V.Y_2;

/** Runs one of the shops screen callbacks on the captured value, chosen by {@code switchId}. */
public final class ShopsViewModelAction implements a_2 {
    public final int switchId;
    public final Object target;

    public ShopsViewModelAction(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        Object value = this.target;
        switch (id) {
            case 0:
                return ShopsScreenKt$ShopsScreen$2.clearSelectedLocation((ShopsViewModel) value);
            case 1:
                return ShopsMapKt.clearSelection((ShopsViewModel) value);
            // Ids 0 and 1 need a ShopsViewModel target, while every other id needs a V.Y_2.
            default:
                return ShopsScreenKt.hideBottomSheet((Y_2) value);
        }
    }
}
