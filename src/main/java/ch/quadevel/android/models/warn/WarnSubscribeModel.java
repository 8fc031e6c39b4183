/*
 * Serializable subscription choice for one region: a region id, a display name, a subscribed flag
 * and a list of per-type levels. It can be built from a WarnDataModel or from a raw id and name,
 * and both constructors start with an empty mutable type list. Equality and hash code use only
 * region id and name, so two entries for the same region are equal whatever their flag or levels
 * hold.
 */
package ch.quadevel.android.models.warn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarnSubscribeModel implements Serializable {

    private String mName;
    private String mRegionId;
    private boolean mSubscribed;

    private List<WarnSubscribeTypeModel> mTypeModelList;

    public WarnSubscribeModel(WarnDataModel warnDataModel) {
        // getName on the data model already capitalizes, and it throws on an empty name before
        // this object exists.
        mRegionId = warnDataModel.getRegionId();
        mName = warnDataModel.getName();
        mTypeModelList = new ArrayList<>();
    }

    public WarnSubscribeModel(String regionId, String name) {
        mRegionId = regionId;
        mName = name;
        mTypeModelList = new ArrayList<>();
    }

    /**
     * The subscribed flag and type list are left out on purpose, so that the same region can be
     * found in collections after its settings change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WarnSubscribeModel that = (WarnSubscribeModel) o;

        if (mRegionId != null ? !mRegionId.equals(that.mRegionId) : that.mRegionId != null)
            return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;

        return true;
    }

    public String getName() {
        // Capitalizes again on every read, which keeps already capitalized names unchanged. A null
        // or empty name throws.
        return mName.substring(0, 1).toUpperCase() + mName.substring(1);
    }

    public String getRegionId() {
        return mRegionId;
    }

    public List<WarnSubscribeTypeModel> getTypeModelList() {
        return mTypeModelList;
    }

    @Override
    public int hashCode() {
        int result = mRegionId != null ? mRegionId.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        return result;
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        mSubscribed = subscribed;
    }

    public void setTypeModelList(List<WarnSubscribeTypeModel> typeModelList) {
        mTypeModelList = typeModelList;
    }
}
