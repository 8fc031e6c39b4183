/*
 * Location metadata from the geo block. Coordinates and UTC offset arrive as strings and are
 * parsed to numbers on each getter call, while name, country, subdivision, zip and type are
 * returned as received.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;

public class GeoData implements Serializable {

    private String name;
    private String lat;
    private String lon;
    private String elevation;
    private String country;
    private String subdivision;

    private String subdivisionId;

    private String subdivisionName;

    private String utcOffset;

    private String zip;
    private String type;

    public String getCountry() {
        return country;
    }

    public String getElevation() {
        return elevation;
    }

    /**
     * Double.parseDouble throws NumberFormatException when lat is not numeric and
     * NullPointerException when it is null; getLon behaves the same.
     */
    public double getLat() {
        return Double.parseDouble(lat);
    }

    public double getLon() {
        return Double.parseDouble(lon);
    }

    public String getName() {
        return name;
    }

    public String getSubdivision() {
        return subdivision;
    }

    public String getSubdivisionId() {
        return subdivisionId;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }

    public String getType() {
        return type;
    }

    public float getUtcOffset() {
        return Float.parseFloat(utcOffset);
    }

    public String getZip() {
        return zip;
    }
}
