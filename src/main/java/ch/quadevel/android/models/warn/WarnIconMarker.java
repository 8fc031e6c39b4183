/*
 * Holds one warning icon to draw: its type code, its drawable resource id and the point where its
 * center goes. The fields are final, but the PointF is stored as given, so changing that object
 * afterwards moves the marker.
 */
package ch.quadevel.android.models.warn;

import android.graphics.PointF;

import java.io.Serializable;

public class WarnIconMarker implements Serializable {

    private final int mType;
    private final int mIconResId;
    private final PointF mCenterPosition;

    public WarnIconMarker(int type, int iconResId, PointF centerPosition) {
        mCenterPosition = centerPosition;
        mIconResId = iconResId;
        mType = type;
    }

    public PointF getCenterPosition() {
        return mCenterPosition;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getType() {
        return mType;
    }
}
