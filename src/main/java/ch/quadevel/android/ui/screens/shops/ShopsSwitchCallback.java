/*
 * Binds a ShopsViewModel and an id so that invoke(value) routes the value, together with the
 * model, to one of four shops-screen or map functions.
 */
package ch.quadevel.android.ui.screens.shops;

import ch.quadevel.android.models.apiResponses.ShopItem;

import com.google.android.gms.maps.model.LatLng;

/** Passes its argument to one of the shops view model callbacks, chosen by {@code switchId}. */
public final class ShopsSwitchCallback implements H9.c_2 {
    public final int switchId;
    public final ShopsViewModel model;

    public ShopsSwitchCallback(ShopsViewModel shopsViewModel, int switchId) {
        this.switchId = switchId;
        this.model = shopsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast per branch: id 0 and any id outside 0 to 2 expect a ShopItem, id 1
        // a LatLng and id 2 a String. Any other type throws ClassCastException here.
        switch (this.switchId) {
            case 0:
                return ShopsMapKt$ShopsMap$3.selectShop(this.model, (ShopItem) value);
            case 1:
                return ShopsMapKt.onMapClick(this.model, (LatLng) value);
            case 2:
                return ShopsScreenKt.updateSearchText(this.model, (String) value);
            default:
                return ShopsScreenKt.selectShopLocation(this.model, (ShopItem) value);
        }
    }
}
