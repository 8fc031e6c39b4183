/*
 * Leaf of the scale tree: one dated level value with a name, kept as strings. It can travel as an
 * Android Parcelable and also through Java serialization.
 */
package ch.quadevel.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScalesData implements Parcelable, Serializable {

    private String date;
    private String name;
    private String level;


    public String getDate() {
        return date;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes date, name, then level. The private Parcel constructor must read them in this same
     * order, or the values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(name);
        dest.writeString(level);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and ScalesSubItem passes it
     * to createTypedArrayList.
     */
    public static final Parcelable.Creator<ScalesData> CREATOR = new Parcelable.Creator<ScalesData>() {
        @Override
        public ScalesData createFromParcel(Parcel source) {
            return new ScalesData(source);
        }

        @Override
        public ScalesData[] newArray(int size) {
            return new ScalesData[size];
        }
    };

    public ScalesData() {
    }

    private ScalesData(Parcel source) {
        date = source.readString();
        name = source.readString();
        level = source.readString();
    }
}
