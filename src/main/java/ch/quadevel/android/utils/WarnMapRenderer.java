/*
 * renderOverlay resolves the colours on the caller's thread, then builds the bitmap, the
 * per-polygon touch regions and the icon markers on one shared background thread. It posts all
 * three to the main thread together. The regions list runs parallel to the polygons list with
 * exactly one entry each, so a touch region's index is its polygon's index.
 */
package ch.quadevel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import ch.quadevel.android.R;
import ch.quadevel.android.models.warn.SubscribedWarnModel;
import ch.quadevel.android.models.warn.WarnDataModel;
import ch.quadevel.android.models.warn.WarnIconMarker;
import ch.quadevel.android.models.warn.WarnPolygonModel;
import ch.quadevel.android.models.warn.WarnTypeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Draws the warn map overlay in the background: each region's polygon in its warning colour
 * (regions without warnings in the default colour), subscribed regions outlined, and an icon
 * marker for the strongest warning type of each warned region. The listener gets the result on the
 * main thread.
 */
public class WarnMapRenderer {

    /**
     * Static and single-threaded: renders from every renderer run one after another in submission
     * order, never in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final int width;
    private final int height;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapOverlayListener overlayListener;

    public WarnMapRenderer(Context context, int width, int height) {
        // The application context outlives any activity, so the queued render keeps no screen
        // alive.
        this.context = context.getApplicationContext();
        this.width = width;
        this.height = height;
    }

    public void setOverlayListener(MapOverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void renderOverlay(final List<WarnPolygonModel> polygons, final List<WarnDataModel> warnData, final List<SubscribedWarnModel> subscriptions) {
        // With null polygons nothing is drawn and the listener is not called; null warnData or
        // subscriptions just mean no warning colours or outlines.
        if (polygons == null) {
            return;
        }
        // The colours are resolved here, on the calling thread, before the job is queued.
        final int defaultColor = ContextCompat.getColor(context, R.color.warn_map_overlay_default);
        final int outlineColor = ContextCompat.getColor(context, R.color.black);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                fill.setStyle(Paint.Style.FILL);
                Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
                outline.setStyle(Paint.Style.STROKE);
                outline.setStrokeWidth(4f);
                outline.setColor(outlineColor);
                // The clip for setPath cuts each touch region to the bitmap's bounds.
                Region clip = new Region(0, 0, width, height);

                final List<WarnIconMarker> icons = new ArrayList<>();
                final List<Region> regions = new ArrayList<>();
                for (WarnPolygonModel polygon : polygons) {
                    Path path = new Path();
                    List<PointF> vertices = polygon.getMapVertices();
                    // A polygon without vertices keeps an empty path: nothing is drawn and its
                    // region is empty, but the region is still added so that regions stay
                    // index-aligned with polygons.
                    if (vertices != null && !vertices.isEmpty()) {
                        path.moveTo(vertices.get(0).x, vertices.get(0).y);
                        for (int i = 1; i < vertices.size(); i++) {
                            path.lineTo(vertices.get(i).x, vertices.get(i).y);
                        }
                        path.close();
                    }
                    Region region = new Region();
                    region.setPath(path, clip);
                    regions.add(region);

                    WarnDataModel data = findWarnData(warnData, polygon.getRegionId());
                    // One Paint serves all polygons, so its colour is set afresh for each one; a
                    // region without warn data, or whose data has no colour, gets the default.
                    fill.setColor(data != null && data.hasColor() ? data.getColor() : defaultColor);
                    canvas.drawPath(path, fill);
                    if (isSubscribed(subscriptions, polygon.getRegionId())) {
                        // Drawn after the fill so the 4 px outline lies on top of it.
                        canvas.drawPath(path, outline);
                    }

                    WarnTypeModel strongest = strongestType(data);
                    if (strongest != null) {
                        int icon = NotificationIconResolver.resolve(strongest.getTypeId());
                        // WarnMapView decodes its icons as bitmaps: the type icon's bitmap twin (old_ic_warning_*).
                        icon = icon > 0 ? context.getResources().getIdentifier("old_" + context.getResources().getResourceEntryName(icon),
                                "drawable", context.getPackageName()) : icon;
                        // getIdentifier returns 0 when no drawable of that name exists, so such a
                        // type gets no marker.
                        if (icon > 0) {
                            RectF bounds = new RectF();
                            path.computeBounds(bounds, true);
                            // The marker sits at the centre of the polygon's bounding box, which
                            // for a concave shape may lie outside the polygon.
                            icons.add(new WarnIconMarker(strongest.getTypeId(), icon, new PointF(bounds.centerX(), bounds.centerY())));
                        }
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the post runs, not when rendering started;
                        // with no listener set, the result is dropped.
                        if (overlayListener != null) {
                            overlayListener.onOverlayReady(bitmap, icons, regions);
                        }
                    }
                });
            }
        });
    }

    private static WarnDataModel findWarnData(List<WarnDataModel> warnData, String regionId) {
        if (warnData != null) {
            for (WarnDataModel data : warnData) {
                // The first match wins; regionId must not be null.
                if (regionId.equals(data.getRegionId())) {
                    return data;
                }
            }
        }
        return null;
    }

    private static boolean isSubscribed(List<SubscribedWarnModel> subscriptions, String regionId) {
        if (subscriptions != null) {
            for (SubscribedWarnModel subscription : subscriptions) {
                if (regionId.equals(subscription.getRegionId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static WarnTypeModel strongestType(WarnDataModel data) {
        WarnTypeModel strongest = null;
        if (data != null && data.getTypes() != null) {
            for (WarnTypeModel type : data.getTypes()) {
                // Strict greater-than keeps the first of several equally high types: types with
                // max levels 2, 3, 3 yield the second entry.
                if (strongest == null || type.getMaxLevel() > strongest.getMaxLevel()) {
                    strongest = type;
                }
            }
        }
        return strongest;
    }
}
