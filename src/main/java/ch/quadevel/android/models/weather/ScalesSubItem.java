/*
 * Named and typed group within a scale that holds a list of ScalesData values. It is parceled as
 * two strings followed by a typed list and rebuilt from a Parcel by its CREATOR.
 */
package ch.quadevel.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ScalesSubItem implements Parcelable, Serializable {

    private String name;
    private String type;
    private List<ScalesData> data;


    public List<ScalesData> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as name, type, data, and the constructor below reads in the same order.
     * createTypedArrayList needs ScalesData.CREATOR to rebuild each element of data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeTypedList(data);
    }

    public static final Parcelable.Creator<ScalesSubItem> CREATOR = new Parcelable.Creator<ScalesSubItem>() {
        @Override
        public ScalesSubItem createFromParcel(Parcel source) {
            return new ScalesSubItem(source);
        }

        @Override
        public ScalesSubItem[] newArray(int size) {
            return new ScalesSubItem[size];
        }
    };

    public ScalesSubItem() {
    }

    private ScalesSubItem(Parcel source) {
        name = source.readString();
        type = source.readString();
        data = source.createTypedArrayList(ScalesData.CREATOR);
    }
}
