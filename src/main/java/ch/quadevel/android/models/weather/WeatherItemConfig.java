package ch.quadevel.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import ch.quadevel.android.models.search.LocationSearchResult;

import java.io.Serializable;

/**
 * A location the user keeps, by id and name. The old app stored its list of these (serialized) as
 * "WeatherDataManager.Data"; it is also passed to DetailActivity as a Parcelable.
 */
public class WeatherItemConfig implements Parcelable, Serializable {

    public String mId;
    public String mName;

    public static final Parcelable.Creator<WeatherItemConfig> CREATOR =
            new Parcelable.Creator<WeatherItemConfig>() {

        @Override
        public WeatherItemConfig createFromParcel(Parcel source) {
            return new WeatherItemConfig(source);
        }

        @Override
        public WeatherItemConfig[] newArray(int size) {
            return new WeatherItemConfig[size];
        }
    };

    public WeatherItemConfig(LocationSearchResult result) {
        this.mId = result.getId();
        this.mName = result.getName();
    }

    private WeatherItemConfig(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }
}
