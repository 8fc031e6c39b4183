/*
 * Draws markers on a zoomable map image: for each data model a dot, coloured temperature boxes
 * with degree labels, a name and an icon, all at the model's map point converted to view
 * coordinates. setMapDataModelList stores the models and decodes each distinct icon into
 * bitmapCache, which onDraw reads, so the list must be set before the markers draw. onDraw also
 * watches the zoom scale. When the scale crosses 0.7 it starts fadeRunnable, which moves the alpha
 * of textPaint, used for names and icons, towards the target and invalidates, so each redraw posts
 * the next step until fading ends.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.quadevel.android.models.overview.OverviewMapDataModel;
import ch.quadevel.android.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;

public class OverviewMapView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    private List<OverviewMapDataModel> mapDataModels;
    /**
     * Icon bitmaps keyed by drawable resource id, holding one entry per distinct id in the current
     * model list.
     */
    private HashMap<Integer, Bitmap> bitmapCache;

    private Rect textBoundsRect;

    private Paint fillPaint;
    private Paint textPaint;
    private Paint labelTextPaint;
    private Paint labelBackgroundPaint;

    private RectF labelRect;
    private RectF secondLabelRect;

    /**
     * fading stays true while fadeRunnable still has steps to run; targetAlpha is 255 when labels
     * are shown and 0 when they are hidden.
     */
    private boolean fading;
    private int targetAlpha;
    private int fadeStep;

    /**
     * Remembers the current visibility so a fade starts only when the scale crosses 0.7, not on
     * every draw.
     */
    private boolean labelsVisible;

    private int labelWidth;
    private int labelHeight;
    private int labelMargin;

    /**
     * Moves textPaint alpha one fadeStep per run. Fading in from 0 with a step of 42 gives 42, 84
     * and so on up to 252, then clamps to 255 on the seventh run. Fading out from 255 reaches 3,
     * then clamps to 0.
     */
    private Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (targetAlpha < textPaint.getAlpha()) {
                int newAlpha = textPaint.getAlpha() - fadeStep;

                if (newAlpha <= 0) {
                    textPaint.setAlpha(0);
                    fading = false;
                } else {
                    textPaint.setAlpha(newAlpha);
                }
            } else {
                int newAlpha = textPaint.getAlpha() + fadeStep;

                if (newAlpha >= targetAlpha) {
                    textPaint.setAlpha(targetAlpha);
                    fading = false;
                } else {
                    textPaint.setAlpha(newAlpha);
                }
            }

            // Triggers onDraw, which posts the next step while fading is still true.
            invalidate();
        }
    };

    public OverviewMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * Picks the largest power of two that keeps both halved dimensions above the request. For a
     * 1000 by 1000 image and a 140 by 140 request it tests 500 > 140 (to 2) and 250 > 140 (to 4),
     * then stops at 125 and returns 4. Images no larger than the request get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes twice: the first pass with inJustDecodeBounds only reads the image size, which sets
     * inSampleSize for the real, subsampled decode.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private void initPaints() {
        // 42 alpha units per step, so a full fade takes about seven frames.
        this.fadeStep = 42;
        this.fading = false;

        this.labelsVisible = false;

        this.labelWidth = DensityUtils.dpToPx(getContext(), 40);
        this.labelHeight = DensityUtils.dpToPx(getContext(), 25);
        this.labelMargin = DensityUtils.dpToPx(getContext(), 12);

        this.labelRect = new RectF();
        this.secondLabelRect = new RectF();

        this.textBoundsRect = new Rect();

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setAntiAlias(true);

        this.textPaint = new Paint(this.fillPaint);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 16));
        // Names and icons start invisible and only fade in once the scale passes 0.7.
        this.textPaint.setAlpha(0);

        this.labelTextPaint = new Paint(this.fillPaint);
        this.labelTextPaint.setColor(Color.WHITE);
        this.labelTextPaint.setTextSize(DensityUtils.dpToPx(getContext(), 18));
        this.labelTextPaint.setTextAlign(Paint.Align.CENTER);

        this.labelBackgroundPaint = new Paint();
        this.labelBackgroundPaint.setStyle(Paint.Style.FILL);
        this.labelBackgroundPaint.setColor(Color.WHITE);
        this.labelBackgroundPaint.setAlpha(20);
        this.labelBackgroundPaint.setShadowLayer(5, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Coordinate conversion needs the loaded image, so nothing is drawn before isReady.
        if (!isReady()) return;

        if (mapDataModels == null) return;

        for (OverviewMapDataModel mapDataModel : mapDataModels) {
            PointF point = sourceToViewCoord(mapDataModel.getMapPoint());

            canvas.drawCircle(point.x, point.y, DensityUtils.dpToPx(getContext(), 4), fillPaint);

            if (mapDataModel.isCurrentItem()) {

                // 0.9 of 255 truncates to 229; the mask keeps the model's RGB and replaces its
                // alpha byte with that value.
                int alpha = (int) (255 * 0.9f);
                this.labelBackgroundPaint.setColor((mapDataModel.getMaxTempColor() & 0x00ffffff) | (alpha << 24));
                // One box centred horizontally on the point, with its bottom edge labelMargin
                // above the point.
                this.labelRect.set(point.x - this.labelWidth / 2, point.y - this.labelHeight - this.labelMargin, point.x + this.labelWidth / 2, point.y - this.labelMargin);
                canvas.drawRect(this.labelRect, this.labelBackgroundPaint);

                String temperatureString = mapDataModel.getMaxTemp() + "\u00B0";
                this.labelTextPaint.getTextBounds(temperatureString, 0, temperatureString.length(), this.textBoundsRect);
                // The baseline is the box's vertical middle plus half the measured text height,
                // which centres the digits in the box.
                canvas.drawText(mapDataModel.getMaxTemp() + "\u00B0", point.x, point.y - this.labelHeight / 2 + this.textBoundsRect.height() / 2 - this.labelMargin, this.labelTextPaint);
            } else {
                int alpha = (int) (255 * 0.9f);
                this.labelBackgroundPaint.setColor((mapDataModel.getMinTempColor() & 0x00ffffff) | (alpha << 24));
                // Two boxes side by side above the point and 4 pixels apart, with the minimum
                // temperature on the left and the maximum on the right.
                this.labelRect.set(point.x - this.labelWidth - 2, point.y - this.labelHeight - this.labelMargin, point.x - 2, point.y - this.labelMargin);
                canvas.drawRect(this.labelRect, this.labelBackgroundPaint);

                alpha = (int) (255 * 0.9f);
                this.labelBackgroundPaint.setColor((mapDataModel.getMaxTempColor() & 0x00ffffff) | (alpha << 24));
                this.secondLabelRect.set(point.x + 2, point.y - this.labelHeight - this.labelMargin, point.x + this.labelWidth + 2, point.y - this.labelMargin);
                canvas.drawRect(this.secondLabelRect, this.labelBackgroundPaint);

                String temperatureString = mapDataModel.getMinTemp() + "\u00B0";
                this.labelTextPaint.getTextBounds(temperatureString, 0, temperatureString.length(), this.textBoundsRect);
                canvas.drawText(mapDataModel.getMinTemp() + "\u00B0",
                        point.x - (this.labelWidth - 10) / 2,
                        point.y - this.labelHeight / 2 + this.textBoundsRect.height() / 2 - this.labelMargin,
                        this.labelTextPaint);

                temperatureString = mapDataModel.getMaxTemp() + "\u00B0";
                this.labelTextPaint.getTextBounds(temperatureString, 0, temperatureString.length(), this.textBoundsRect);
                canvas.drawText(mapDataModel.getMaxTemp() + "\u00B0",
                        point.x + (this.labelWidth + 10) / 2,
                        point.y - this.labelHeight / 2 + this.textBoundsRect.height() / 2 - this.labelMargin,
                        this.labelTextPaint);
            }

            this.textPaint.getTextBounds(mapDataModel.getName(), 0, mapDataModel.getName().length(), this.textBoundsRect);
            canvas.drawText(mapDataModel.getName(), point.x + DensityUtils.dpToPx(getContext(), 10), point.y + this.textBoundsRect.height() / 2 - 2, this.textPaint);

            // The icon is centred horizontally with its bottom edge on the point. It is drawn with
            // textPaint so it fades together with the name, and the cache must hold this model's
            // icon id.
            Bitmap bitmap = this.bitmapCache.get(mapDataModel.getIconResId());
            canvas.drawBitmap(this.bitmapCache.get(mapDataModel.getIconResId()), point.x - bitmap.getWidth() / 2, point.y - bitmap.getHeight(), this.textPaint);
        }

        // A scale of exactly 0.7 changes nothing; the scale must move past it in either direction
        // to start a fade.
        if (getScale() > 0.7f && !this.labelsVisible) {
            this.labelsVisible = true;
            this.fading = true;
            this.targetAlpha = 255;
        } else if (getScale() < 0.7f && this.labelsVisible) {
            this.labelsVisible = false;
            this.fading = true;
            this.targetAlpha = 0;
        }

        if (this.fading) {
            // 1000 / 60 is 16 ms in integer arithmetic.
            postDelayed(this.fadeRunnable, 1000 / 60); // 60 fps
        }
    }

    public void setMapDataModelList(List<OverviewMapDataModel> mapDataModels) {
        // Replaces the whole cache on each call; models that share an icon id decode it only once.
        this.bitmapCache = new HashMap<>();
        this.mapDataModels = mapDataModels;

        for (OverviewMapDataModel model : mapDataModels) {
            if (!this.bitmapCache.containsKey(model.getIconResId())) {
                int drawableSize = DensityUtils.dpToPx(getContext(), 140);
                // Subsampling keeps the decoded bitmap near 140 dp before the exact resize, so a
                // larger drawable is not decoded at full size.
                Bitmap bmp = decodeSampledBitmap(getResources(), model.getIconResId(), drawableSize, drawableSize);
                // The final size is exactly 140 dp square whatever the source aspect ratio, with
                // filtering off.
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, drawableSize, drawableSize, false);

                this.bitmapCache.put(model.getIconResId(), scaledBmp);
            }
        }
    }
}
