/*
 * Mutable holder for one place drawn on the overview map: a name, a map position, an icon
 * resource, and minimum and maximum temperatures, each with a colour. Only the current-item flag
 * is set in the constructor, and it cannot change afterwards. Every other field stays at 0 or null
 * until its setter runs.
 */
package ch.quadevel.android.models.overview;

import android.graphics.PointF;

public class OverviewMapDataModel {

    private boolean mCurrentItem;
    private int mIconResId;
    private int mMaxTemp;
    private int mMaxTempColor;
    private int mMinTemp;
    private int mMinTempColor;
    /**
     * Kept by reference, so changing the PointF passed to setMapPoint later also moves this item's
     * point.
     */
    private PointF mMapPoint;
    private String mName;

    /**
     * The flag is fixed here, as the class has no setter for it.
     */
    public OverviewMapDataModel(boolean currentItem) {
        this.mCurrentItem = currentItem;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public PointF getMapPoint() {
        return mMapPoint;
    }

    public int getMaxTemp() {
        return mMaxTemp;
    }

    public int getMaxTempColor() {
        return mMaxTempColor;
    }

    public int getMinTemp() {
        return mMinTemp;
    }

    public int getMinTempColor() {
        return mMinTempColor;
    }

    public String getName() {
        return mName;
    }

    public boolean isCurrentItem() {
        return mCurrentItem;
    }

    public void setIconResId(int iconResId) {
        this.mIconResId = iconResId;
    }

    public void setMapPoint(PointF mapPoint) {
        this.mMapPoint = mapPoint;
    }

    public void setMaxTemp(int maxTemp) {
        this.mMaxTemp = maxTemp;
    }

    public void setMaxTempColor(int maxTempColor) {
        this.mMaxTempColor = maxTempColor;
    }

    public void setMinTemp(int minTemp) {
        this.mMinTemp = minTemp;
    }

    public void setMinTempColor(int minTempColor) {
        this.mMinTempColor = minTempColor;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
