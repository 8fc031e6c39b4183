package ch.quadevel.android.utils;

import android.graphics.Bitmap;
import android.graphics.Region;

import ch.quadevel.android.models.warn.WarnIconMarker;

import java.util.List;

/**
 * Told when the warn map overlay is drawn: the bitmap, the warning icons to place and one touch
 * region per polygon (in the polygons' order).
 */
public interface MapOverlayListener {

    void onOverlayReady(Bitmap bitmap, List<WarnIconMarker> iconList, List<Region> regionList);
}
