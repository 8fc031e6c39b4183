/*
 * One scale: a named range with a minimum and a maximum, plus a list of ScalesSubItem entries that
 * each hold ScalesData values. The whole tree can be written to a Parcel, with each level writing
 * its children through writeTypedList and reading them back through the child's CREATOR.
 */
package ch.quadevel.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ScalesItem implements Parcelable, Serializable {

    private String name;
    private String min;
    private String max;

    private List<ScalesSubItem> items;


    public List<ScalesSubItem> getItems() {
        return items;
    }

    /**
     * Parses on each call, because min and max are held as strings.
     */
    public int getMax() {
        return Integer.parseInt(max);
    }

    public int getMin() {
        return Integer.parseInt(min);
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order name, min, max, items must match the read order in the private Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(min);
        dest.writeString(max);
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator<ScalesItem> CREATOR = new Parcelable.Creator<ScalesItem>() {
        @Override
        public ScalesItem createFromParcel(Parcel source) {
            return new ScalesItem(source);
        }

        @Override
        public ScalesItem[] newArray(int size) {
            return new ScalesItem[size];
        }
    };

    public ScalesItem() {
    }

    private ScalesItem(Parcel source) {
        name = source.readString();
        min = source.readString();
        max = source.readString();
        items = source.createTypedArrayList(ScalesSubItem.CREATOR);
    }
}
