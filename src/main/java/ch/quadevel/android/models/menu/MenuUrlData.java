/*
 * Holds four URL strings for a menu item and can be used both with Java serialization and as a
 * Parcelable. Equality and hash code compare all four fields null-safely. The Parcel write and
 * read keep one fixed field order. There are no setters, and in this code only the private Parcel
 * constructor assigns the fields.
 */
package ch.quadevel.android.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Model for storing the URLs belonging to a menu item.
 */
public class MenuUrlData implements Serializable, Parcelable {
	public static final Parcelable.Creator<MenuUrlData> CREATOR = new Parcelable.Creator<MenuUrlData>() {
		public MenuUrlData createFromParcel(Parcel data) {
			return new MenuUrlData(data);
		}

		@Override
		public MenuUrlData[] newArray(int size) {
			return new MenuUrlData[size];
		}
		
	};
	
	private String overviewUrl;
	private String textUrl;
	private String typesUrl;
	private String url;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MenuUrlData that = (MenuUrlData) o;

		// Two fields count as equal when both are null or when equals returns true, and any one
		// difference returns false.
		if (textUrl != null ? !textUrl.equals(that.textUrl) : that.textUrl != null) return false;
		if (overviewUrl != null ? !overviewUrl.equals(that.overviewUrl) : that.overviewUrl != null) return false;
		if (typesUrl != null ? !typesUrl.equals(that.typesUrl) : that.typesUrl != null) return false;
		// The double negation returns true only when url also matches.
		return !(url != null ? !url.equals(that.url) : that.url != null);

	}

	@Override
	public int hashCode() {
		// The hash combines the fields in the same order as equals with multiplier 31 and uses 0
		// for null, so equal objects hash alike.
		int result = textUrl != null ? textUrl.hashCode() : 0;
		result = 31 * result + (overviewUrl != null ? overviewUrl.hashCode() : 0);
		result = 31 * result + (typesUrl != null ? typesUrl.hashCode() : 0);
		result = 31 * result + (url != null ? url.hashCode() : 0);
		return result;
	}

	public String getOverviewUrl() {
		return overviewUrl;
	}
	
	public String getTextUrl() {
		return textUrl;
	}
	
	public String getTypesUrl() {
		return typesUrl;
	}
	
	public String getUrl() {
		return url;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// The order textUrl, overviewUrl, typesUrl, url must match the Parcel constructor, and
		// writeString accepts null.
		out.writeString(textUrl);
		out.writeString(overviewUrl);
		out.writeString(typesUrl);
		out.writeString(url);
	}
	
	private MenuUrlData(Parcel data) {
		// Reads the fields back in the written order. Swapping two of these lines would silently
		// exchange URLs.
		textUrl = data.readString();
		overviewUrl = data.readString();
		typesUrl = data.readString();
		url = data.readString();
	}
}
