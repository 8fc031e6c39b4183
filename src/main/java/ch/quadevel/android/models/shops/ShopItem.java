/*
 * Exposes a shop's data through getters only. No shown code assigns the fields, so until something
 * fills them, uid is 0, lat and lon are 0.0 and every reference is null.
 */
package ch.quadevel.android.models.shops;

import java.io.Serializable;
import java.util.List;

/**
 * A shop (old shape): id, position, address, opening hours and contacts.
 */
public class ShopItem implements Serializable {

    /**
     * The id that ShopSearchResult copies to identify the shop.
     */
    private int uid;
    private double lat;
    private double lon;
    private String name;
    private String address;
    private String zip;
    private String location;
    private List<ShopHours> openingHours;
    private String email;
    private String phone;
    private String web;

    public int getUid() {
        return uid;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the stored list reference without copying it; it is null if never set.
     */
    public List<ShopHours> getOpeningHours() {
        return openingHours;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeb() {
        return web;
    }
}
