/*
 * Draws three layers over a zoomable map image: a translucent overlay bitmap, a pre-rendered
 * selection outline and icon markers. Each layer is placed in source-image coordinates, so it pans
 * and zooms with the map. Callers supply data through setOverlayBitmap, setSelectionPath and
 * setOverlayMarkers, and onDraw maps each layer to view coordinates with one shared Matrix. The
 * first overlay fades in by stepping the alpha of the shared overlay paint from a runnable that
 * onDraw reposts each frame; the selection is drawn with that same paint, so it fades along with
 * it.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import ch.quadevel.android.models.warn.WarnIconMarker;

import java.util.HashMap;
import java.util.List;

/**
 * Displays the warning map with an overlay bitmap, a selected region and icon markers.
 */
public class WarnMapView extends SubsamplingScaleImageView {

    private Bitmap overlayBitmap;
    private Bitmap selectionBitmap;
    private RectF selectionBounds;

    private Paint selectionStrokePaint;
    private Paint selectionShadowPaint;
    private Paint markerPaint;
    private Paint overlayPaint;
    private Matrix drawMatrix;
    private List<WarnIconMarker> overlayMarkers;
    /**
     * Holds one decoded icon per marker type, filled by setOverlayMarkers; onDraw looks every
     * marker up here, so this map and overlayMarkers must be set together.
     */
    private HashMap<Integer, Bitmap> iconBitmapCache;

    private boolean fadingIn;
    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 19. From 0 the alpha reaches 171 after nine ticks and is clamped to
            // 178 on the tenth, which is the value onDraw pins once fading ends; at 16 ms per
            // repost that takes about 160 ms.
            int newAlpha = overlayPaint.getAlpha() + 19;
            if(newAlpha >= 178) {
                newAlpha = 178;
                fadingIn = false;
            }
            overlayPaint.setAlpha(newAlpha);
            // invalidate leads to onDraw, which posts this runnable again while fadingIn is still
            // true, so the loop stops by itself once the clamp clears the flag.
            invalidate();
        }
    };

    public WarnMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    /**
     * Renders the path once into a bitmap no larger than its bounds, so onDraw only blits an image
     * instead of redrawing the path every frame.
     */
    private void createSelectionBitmap(Path path) {
        selectionBounds = new RectF();
        // The bounds are in source-image coordinates; onDraw later places the bitmap at their
        // top-left corner.
        path.computeBounds(selectionBounds, true);

        // Width and height are truncated to int, so bounds under one pixel wide or tall give a
        // zero size, which Bitmap.createBitmap rejects with an exception.
        selectionBitmap = Bitmap.createBitmap((int) selectionBounds.width(),
                (int) selectionBounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(selectionBitmap);
        canvas.save();
        // Shifting by the negative top-left corner moves the path's bounds onto the bitmap origin.
        canvas.translate(selectionBounds.left * -1, selectionBounds.top * -1);
        // The translucent black fill goes down first so that the white stroke sits on top of it.
        canvas.drawPath(path, selectionShadowPaint);
        canvas.drawPath(path, selectionStrokePaint);
        canvas.restore();
    }

    private void initPaints() {
        fadingIn = false;
        drawMatrix = new Matrix();

        overlayPaint = new Paint();
        overlayPaint.setColor(0x0000);

        markerPaint = new Paint();
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(0xFFFFFFFF);
        markerPaint.setAlpha(255);

        selectionShadowPaint = new Paint();
        selectionShadowPaint.setStyle(Paint.Style.FILL);
        selectionShadowPaint.setColor(0xFF000000);
        selectionShadowPaint.setAlpha(76);

        selectionStrokePaint = new Paint();
        selectionStrokePaint.setMaskFilter(new BlurMaskFilter(1f, BlurMaskFilter.Blur.SOLID));
        selectionStrokePaint.setStyle(Paint.Style.STROKE);
        selectionStrokePaint.setAlpha(153);
        selectionStrokePaint.setStrokeWidth(1f);
        selectionStrokePaint.setColor(0xFFFFFFFF);
    }

    public void clearSelection() {
        selectionBitmap = null;
        selectionBounds = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!isReady()) return;

        // While fading, the step runnable is queued for the next frame; otherwise alpha is pinned
        // to (int)(0.7f * 255) = 178.
        if(fadingIn) {
            postDelayed(fadeInRunnable, 16);
        } else {
            overlayPaint.setAlpha((int)(0.7f * 255));
        }

        if(overlayBitmap != null) {
            // The overlay counts one bitmap pixel per source pixel: scaling by getScale and moving
            // to the view position of source (0, 0) keeps it aligned with the image.
            PointF pos = sourceToViewCoord(0, 0);
            drawMatrix.reset();
            drawMatrix.postScale(getScale(), getScale());
            drawMatrix.postTranslate(pos.x, pos.y);
            canvas.drawBitmap(overlayBitmap, drawMatrix, overlayPaint);
        }

        if(selectionBitmap != null) {
            // The selection bitmap starts at its path bounds, so it is anchored at their top-left
            // corner rather than at the source origin.
            PointF pos = sourceToViewCoord(selectionBounds.left, selectionBounds.top);
            drawMatrix.reset();
            drawMatrix.postScale(getScale(), getScale());
            drawMatrix.postTranslate(pos.x, pos.y);
            canvas.drawBitmap(selectionBitmap, drawMatrix, overlayPaint);
        }

        // Markers are drawn last so they sit above the overlay and the selection.
        if(overlayMarkers != null) {
            float markerScale = 1.75f;
            for (WarnIconMarker marker : overlayMarkers) {
                Bitmap bitmap = iconBitmapCache.get(marker.getType());
                // Icons cover 1/1.75 of their pixel size in source units, and half that reduced
                // size is subtracted to centre them; a 70-pixel-wide icon spans 40 source pixels,
                // so its left edge sits 20 to the left of the marker centre.
                float realX = marker.getCenterPosition().x - bitmap.getWidth() / markerScale / 2;
                float realY = marker.getCenterPosition().y - bitmap.getHeight() / markerScale / 2;
                PointF posF = sourceToViewCoord(realX, realY);
                drawMatrix.reset();
                drawMatrix.postScale(getScale() / markerScale, getScale() / markerScale);
                drawMatrix.postTranslate(posF.x, posF.y);
                canvas.drawBitmap(bitmap, drawMatrix, markerPaint);
            }
        }
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        // The fade starts only when no overlay was showing; replacing an existing overlay keeps
        // the current alpha.
        if(overlayBitmap == null) {
            fadingIn = true;
            overlayPaint.setAlpha(0);
        }
        this.overlayBitmap = bitmap;
    }

    public void setOverlayMarkers(List<WarnIconMarker> markers) {
        if(markers != null) {
            this.overlayMarkers = markers;

            // The cache is rebuilt on each call; when several markers share a type, only the first
            // one's icon resource is decoded.
            iconBitmapCache = new HashMap<>();
            for(WarnIconMarker marker : markers) {
                if(!iconBitmapCache.containsKey(marker.getType())) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), marker.getIconResId());
                    iconBitmapCache.put(marker.getType(), bitmap);
                }
            }

        } else {
            this.overlayMarkers = null;
            this.iconBitmapCache = null;
        }
    }

    /**
     * A null path removes the selection; any other path replaces it with a freshly rendered
     * bitmap.
     */
    public void setSelectionPath(Path path) {
        if(path != null) {
            createSelectionBitmap(path);
        } else {
            clearSelection();
        }
    }
}
