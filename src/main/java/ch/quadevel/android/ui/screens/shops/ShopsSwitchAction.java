/*
 * Wraps an H9.a_2 callback. invoke() hands it to ShopsScreenKt.invokeOnClick when switchId is 0,
 * and to invokeOnClose for every other id.
 */
package ch.quadevel.android.ui.screens.shops;

import H9.a_2;

/** Runs one of the shops screen callbacks, chosen by {@code switchId}. */
public final class ShopsSwitchAction implements a_2 {
    public final int switchId;
    public final a_2 target;

    public ShopsSwitchAction(a_2 callback, int switchId) {
        this.switchId = switchId;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return ShopsScreenKt.invokeOnClick(this.target);
            // Ids such as 1, 2 or any negative value all reach this branch.
            default:
                return ShopsScreenKt.invokeOnClose(this.target);
        }
    }
}
