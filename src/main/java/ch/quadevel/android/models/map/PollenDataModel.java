package ch.quadevel.android.models.map;

import app.core.common.config.ApiUrls;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * Model for storing the pollen data information.
 */
public class PollenDataModel implements Serializable {
    /** The timestamp of the pollen data in seconds */
	private long date;
    /** The filename of the pollen data image file */
	private String file;

    /**
     * Returns the LocalDate of the pollen data image based on the date of this model
     * @return The parsed LocalDate
     */
	public LocalDate getDate() {
		// date is in seconds and LocalDate expects milliseconds, so 1500000000 becomes
		// 1500000000000. Joda picks the calendar day in the default time zone.
		return new LocalDate(date * 1000);
	}

    /**
     * Returns the full image file URL to the matching pollen image file by combining the pollen filename with the pollen base URL
     * @return The full image file URL to the pollen data image file
     */
	public String getFileUrl() {
		// A "/" is inserted between base URL and filename. The radar URL below does not do this.
		return ApiUrls.getPollenBaseUrl() + "/" + file;
	}

    /**
     * Returns the timestamp of the image
     * @return The timestamp
     */
	public long getTimestamp() {
		return date;
	}
}
