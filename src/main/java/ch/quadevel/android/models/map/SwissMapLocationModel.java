package ch.quadevel.android.models.map;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Model to store information about a location which should be displayed on a map.
 * The location has coordinates for showing the location on the map and
 * it has a symbolic name
 */
public class SwissMapLocationModel implements Serializable {
	/** The ASCII name of the location */
    private String ascii;
    /** The geoname of the location */
	private String geoname;
    /** The latitude coordinate of the location */
	private double lat;
    /** The longitude coordinate of the location */
	private double lon;
    /** The name of the location */
	private String name;
    /** The temporary stored display coordinates on the map */
	private transient PointF point;

    /**
     * The ASCII name of the location
     * @return The ASCII name of the location
     */
	public String getAscii() { return ascii; }

    /**
     * The geoname of the location
     * @return The geoname of the location
     */
	public String getGeoname() { return geoname; }

    /**
     * The latitude coordinate of the location
     * @return The latitude coordinate of the location
     */
	public double getLat() { return lat; }

    /**
     * The longitude coordinate of the location
     * @return The longitude coordinate of the location
     */
	public double getLon() { return lon; }

    /**
     * The name of the location
     * @return The name of the location
     */
	public String getName() { return name; }

    /**
     * The temporary stored display coordinates on the map
     * @return The temporary stored display coordinates on the map
     */
	public PointF getPoint() { return this.point; }

    /**
     * Stores the temporary coordinates on the map
     * @param point The display coordinates on the map
     */
	public void setPoint(PointF point) { this.point = point; }
}
