package ch.quadevel.android.models.map;

import app.core.common.config.ApiUrls;

import org.joda.time.DateTime;

/**
 * Model for storing the radar data information.
 */
public class RadarDataModel {
    /**
     * The radar type
     */
	public enum Type { Cor, Pre }

    /** The timestamp belonging to the radar image */
	private long date;
    /** The filename of the radar image file */
	private String file;
    /** The radar type */
	private String type;

    /**
     * The timestamp belonging to the radar image
     * @return The date as DateTime
     */
	public DateTime getDate() {
		// Seconds to milliseconds for Joda, for example 1500000000 becomes 1500000000000. The
		// result is in the default time zone.
		return new DateTime(date * 1000);
	}

    /**
     * Returns the full image file URL to the matching radar image file by combining the radar filename with the radar base URL
     * @return The full image file URL to the radar image file
     */
	public String getFileUrl() {
		// No separator is added here, so the base URL and filename are joined exactly as given.
		return ApiUrls.getRadarBaseUrl() + file;
	}

    /**
     * The timestamp belonging to the radar image
     * @return The timestamp
     */
	public long getTimestamp() {
		return date;
	}

    /**
     * The radar type
     * @return The parsed radar type
     */
	public Type getType() {
		// Only the exact lowercase "cor" gives Cor. Any other value, including "Cor", gives Pre. A
		// null type throws NullPointerException.
		if(type.equals("cor")) return Type.Cor;
		else return Type.Pre;
	}
}
