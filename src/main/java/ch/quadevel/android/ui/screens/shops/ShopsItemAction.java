/*
 * Pairs a Context with a ShopItem. On invoke(), it calls either ShopsScreenKt.sendEmail or
 * dialPhone with both, depending on which constructor built it.
 */
package ch.quadevel.android.ui.screens.shops;

import H9.a_2;

import android.content.Context;

import ch.quadevel.android.models.apiResponses.ShopItem;

/** Runs a contact action for a shop; the constructor's argument order picks the action. */
public final class ShopsItemAction implements a_2 {
    public final Context context;
    public final ShopItem item;
    public final int switchId;

    /**
     * Passing the Context first gives switchId 1, so invoke() calls dialPhone.
     */
    public ShopsItemAction(Context context, ShopItem shopItem) {
        this.switchId = 1;
        this.context = context;
        this.item = shopItem;
    }

    /**
     * Passing the ShopItem first gives switchId 0, so invoke() calls sendEmail. The stored fields
     * are the same either way.
     */
    public ShopsItemAction(ShopItem shopItem, Context context) {
        this.switchId = 0;
        this.item = shopItem;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        Context context = this.context;
        ShopItem shopItem = this.item;
        switch (id) {
            case 0:
                return ShopsScreenKt.sendEmail(context, shopItem);
            default:
                return ShopsScreenKt.dialPhone(context, shopItem);
        }
    }
}
