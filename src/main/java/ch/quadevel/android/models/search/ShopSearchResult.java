/*
 * Keeps only the uid, name, zip and location of a ShopItem, copied once in the constructor; the
 * address, position, opening hours and contacts are dropped.
 */
package ch.quadevel.android.models.search;

import ch.quadevel.android.models.shops.ShopItem;

import java.io.Serializable;

/**
 * A shop found by the shop search.
 */
public class ShopSearchResult implements Serializable {

    private final int uid;
    private final String name;
    private final String zip;
    private final String location;

    /**
     * A null shopItem throws NullPointerException here, before any field is set.
     */
    public ShopSearchResult(ShopItem shopItem) {
        this.uid = shopItem.getUid();
        this.name = shopItem.getName();
        this.zip = shopItem.getZip();
        this.location = shopItem.getLocation();
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getZip() {
        return zip;
    }

    public String getLocation() {
        return location;
    }
}
