/*
 * Stores two values and an id. invoke() passes both values to one of three shops-screen functions
 * and casts each to the type that function expects.
 */
package ch.quadevel.android.ui.screens.shops;

import H9.a_2;

import V.Y_2;

import android.content.Context;
import android.content.Intent;

/** Runs one of the shops screen actions on two captured values, chosen by {@code switchId}. */
public final class ShopsIntentAction implements a_2 {
    public final int switchId;
    /**
     * Despite its name, this holds a ShopsViewModel when switchId is neither 0 nor 1.
     */
    public final Object context;
    /**
     * Holds an Intent for ids 0 and 1, and a V.Y_2 for any other id.
     */
    public final Object payload;

    public ShopsIntentAction(Object context, int switchId, Object payload) {
        this.switchId = switchId;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        Object second = this.payload;
        Object first = this.context;
        switch (id) {
            case 0:
                return ShopsScreenKt.launchNavigationIntent((Context) first, (Intent) second);
            case 1:
                return ShopsScreenKt.launchWebIntent((Context) first, (Intent) second);
            default:
                return ShopsScreenKt$ShopsScreen$3$1.resetSearchAndShowSheet((ShopsViewModel) first, (Y_2) second);
        }
    }
}
