/*
 * Wraps a shop as an item the maps-utils clusterer can place: a fixed position built from the
 * given coordinates, the shop's name as title and its address as snippet.
 */
package ch.quadevel.android.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import ch.quadevel.android.models.shops.ShopItem;

/**
 * A shop as a marker of the clustered shop map.
 */
public class ShopClusterItem implements ClusterItem {

    private final LatLng position;
    private final ShopItem shopItem;

    public ShopClusterItem(double lat, double lon, ShopItem shopItem) {
        this.position = new LatLng(lat, lon);
        this.shopItem = shopItem;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return shopItem.getName();
    }

    @Override
    public String getSnippet() {
        return shopItem.getAddress();
    }

    @Override
    public Float getZIndex() {
        // Null leaves the marker's z-index to the clustering library's default.
        return null;
    }
}
