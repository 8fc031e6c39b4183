/*
 * One location found by a search, which can be passed both as an Android Parcelable and as a
 * Serializable. writeToParcel and the private Parcel constructor must handle the six string fields
 * in the same order. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package ch.quadevel.android.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocationSearchResult implements Parcelable, Serializable {

    private String country;
    private String elevation;
    private String id;
    private String name;
    private String subdivisionName;
    private String zip;

    /**
     * createFromParcel delegates to the private constructor; newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<LocationSearchResult> CREATOR =
            new Parcelable.Creator<LocationSearchResult>() {

        @Override
        public LocationSearchResult createFromParcel(Parcel source) {
            return new LocationSearchResult(source);
        }

        @Override
        public LocationSearchResult[] newArray(int size) {
            return new LocationSearchResult[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getElevation() {
        return elevation;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public int describeContents() {
        // All fields are plain strings, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.zip);
        dest.writeString(this.country);
        dest.writeString(this.subdivisionName);
        dest.writeString(this.elevation);
    }

    /**
     * Leaves every field null, as the class has no setters.
     */
    public LocationSearchResult() {
        /* Default constructor */
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    private LocationSearchResult(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.zip = in.readString();
        this.country = in.readString();
        this.subdivisionName = in.readString();
        this.elevation = in.readString();
    }

}
