/*
 * Draws an optional overlay bitmap, a current-location dot and named location markers on top of a
 * zoomable map image, placing each one by converting source image coordinates to view coordinates.
 * The overlay is scaled and moved with the map through overlayMatrix, using the offsets and scales
 * in scaleConfig. fadeInOverlay resets the overlay alpha to 0 and sets fading, and each onDraw
 * then posts fadeRunnable, which raises the alpha by fadeStep and invalidates until
 * maxOverlayAlpha is reached. setOverlayBmp instead shows a bitmap at once at full overlay alpha.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import ch.quadevel.android.models.map.OverlayScaleConfig;
import ch.quadevel.android.models.map.SwissMapLocationModel;
import ch.quadevel.android.utils.DensityUtils;

import java.util.List;

public class SwissMapView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    private Bitmap overlayBitmap;
    private OverlayScaleConfig scaleConfig;
    private List<SwissMapLocationModel> locationModels;

    private Paint markerPaint;
    private Paint currentLocationPaint;

    private Paint overlayPaint;
    /**
     * Upper bound of the overlay alpha, 255 unless setOverlayAlpha lowers it; setOverlayAlpha also
     * sets fadeStep to a ninth of it.
     */
    private int maxOverlayAlpha;
    private int fadeStep;

    private PointF currentLocationPoint;

    private Matrix overlayMatrix;

    private boolean fading;

    private Runnable fadeRunnable = new Runnable() {

        @Override
        public void run() {
            // The alpha climbs by fadeStep each frame and is clamped to the maximum on the step
            // that reaches or passes it.
            overlayPaint.setAlpha(overlayPaint.getAlpha() + fadeStep);

            if (overlayPaint.getAlpha() >= maxOverlayAlpha) {
                overlayPaint.setAlpha(maxOverlayAlpha);

                fading = false;
            }

            invalidate();
        }
    };

    public SwissMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        this.fading = false;
        this.maxOverlayAlpha = 255;

        this.markerPaint = new Paint();
        this.markerPaint.setStyle(Paint.Style.FILL);
        this.markerPaint.setColor(Color.BLACK);
        this.markerPaint.setAntiAlias(true);
        this.markerPaint.setTextSize(DensityUtils.dpToPx(getContext(), 12));

        this.currentLocationPaint = new Paint();
        this.currentLocationPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.currentLocationPaint.setStrokeWidth(3);
        this.currentLocationPaint.setColor(Color.BLACK);

        this.overlayMatrix = new Matrix();

        this.overlayPaint = new Paint();
        this.overlayPaint.setAlpha(this.maxOverlayAlpha);
        this.overlayPaint.setAntiAlias(true);
    }

    public void fadeInOverlay(Bitmap overlayBitmap) {
        this.fading = true;
        this.overlayBitmap = overlayBitmap;

        this.overlayPaint.setAlpha(0);

        // Drops any step still queued from an earlier fade so the new fade begins from 0.
        this.removeCallbacks(this.fadeRunnable);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isReady()) return;

        // The overlay is drawn only when a live bitmap and a scale config are both present.
        if (this.overlayBitmap != null && !this.overlayBitmap.isRecycled()) {
            if (scaleConfig != null) {
                PointF scaledOverlayPoint = sourceToViewCoord(scaleConfig.offsetLeft, scaleConfig.offsetTop);

                this.overlayMatrix.reset();
                // Scaling comes before translating, so the offset stays in view pixels: the
                // overlay grows with the map's zoom times its own config scale, and its top-left
                // corner follows the source point at the config offsets.
                this.overlayMatrix.postScale(getScale() * scaleConfig.scaleX,
                        getScale() * scaleConfig.scaleY);
                this.overlayMatrix.postTranslate(scaledOverlayPoint.x, scaledOverlayPoint.y);

                canvas.drawBitmap(this.overlayBitmap, this.overlayMatrix, this.overlayPaint);
            }
        }

        if (this.currentLocationPoint != null) {
            PointF mapPoint = sourceToViewCoord(this.currentLocationPoint);

            // The dot has a radius of 3.5 dp and is shifted down by half that radius.
            canvas.drawCircle(mapPoint.x, mapPoint.y + DensityUtils.dpToPx(getContext(), 3.5f) / 2, DensityUtils.dpToPx(getContext(), 3.5f), this.currentLocationPaint);
        }

        if (this.locationModels != null) {
            for (SwissMapLocationModel locationModel : this.locationModels) {
                PointF mapPoint = sourceToViewCoord(locationModel.getPoint());

                // Each marker dot has a 2 dp radius and is shifted down by 2 pixels plus 1 dp; the
                // name starts 6 dp to the right, with its baseline half a text size below the
                // point.
                canvas.drawCircle(mapPoint.x, mapPoint.y + 2 + DensityUtils.dpToPx(getContext(), 2) / 2, DensityUtils.dpToPx(getContext(), 2), this.markerPaint);
                canvas.drawText(locationModel.getName(), mapPoint.x + DensityUtils.dpToPx(getContext(), 6), mapPoint.y + this.markerPaint.getTextSize() / 2, this.markerPaint);
            }
        }

        if (this.fading) {
            postDelayed(this.fadeRunnable, 1000 / 60); // 60 fps
        }
    }

    public void setCurrentLocationPoint(PointF currentLocationPoint) {
        this.currentLocationPoint = currentLocationPoint;
    }

    public void setLocationModelList(List<SwissMapLocationModel> locationModels) {
        this.locationModels = locationModels;
    }

    public void setOverlayAlpha(float alpha) {
        // For example, 0.6 gives a maximum of 153 and a step of 17, so a fade-in takes nine
        // frames.
        this.maxOverlayAlpha = (int) (255 * alpha);
        this.fadeStep = this.maxOverlayAlpha / 9;

        this.overlayPaint.setAlpha(this.maxOverlayAlpha);
    }

    public void setOverlayBmp(Bitmap overlayBitmap) {
        this.fading = false;
        // Shows the bitmap at full overlay alpha straight away and clears the fade flag, so later
        // draws post no further steps.
        this.overlayPaint.setAlpha(this.maxOverlayAlpha);
        this.overlayBitmap = overlayBitmap;
    }

    public void setScaleConfig(OverlayScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }
}
