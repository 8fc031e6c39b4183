/*
 * Draws a four-point line graph across the view's width, with a filled box and a degree label at
 * the two inner points and horizontal separator lines every five units from the minimum value.
 * Each setter stores a value and calls updateColors, which recomputes the vertical scale, rebuilds
 * the line paint's colour or gradient, refreshes the box colours and invalidates. onDraw then maps
 * every value to a y position through valueToY. Before the view has a size, updateColors returns
 * early, and onSizeChanged runs it once the real size is known.
 */
package ch.quadevel.android.views.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import ch.quadevel.android.R;
import ch.quadevel.android.utils.DensityUtils;

/**
 * Displays a line graph with two labelled value boxes
 */

public class LineGraphView extends View {

    /**
     * Values at the left and right edges; leftValue and rightValue below are the points at a
     * quarter and at three quarters of the width.
     */
    private int startValue = 5;
    private int endValue = 5;

    private int leftValue = 3;
    private int rightValue = 7;

    /**
     * Range spread over the full view height, with minValue at the bottom edge and maxValue at the
     * top.
     */
    private int minValue = 0;
    private int maxValue = 10;

    private int leftBoxColor = Color.DKGRAY;
    private int rightBoxColor = Color.DKGRAY;

    /**
     * One entry gives a solid line; more entries become a bottom-to-top gradient in updateColors.
     */
    private int[] graphGradientColors = new int[]{Color.BLACK, Color.WHITE};

    private Paint linePaint;
    private Paint leftBoxPaint;
    private Paint rightBoxPaint;
    private Paint labelPaint;
    private Paint separatorPaint;
    private Path path;

    private float pixelsPerUnit;

    private int boxSize;
    /**
     * Half the height of the text bounds of "00", added to a label's y so the digits sit centred
     * on the box centre.
     */
    private int labelOffset;

    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Spreads the absolute min-max distance over the view height; a height of 200 with min 0 and
     * max 10 gives 20 pixels per unit.
     */
    private void updateScale() {
        int valueDelta = Math.abs(maxValue - minValue);

        pixelsPerUnit = (float) getHeight() / valueDelta;
    }

    /**
     * Flips the axis because canvas y grows downward: with 20 pixels per unit and min 0, value 3
     * gives 200 - 60 = 140. Values outside the range land above or below the view.
     */
    private int valueToY(int value) {
        int normalizedValue = (value - minValue);

        return getHeight() - (int) (normalizedValue * pixelsPerUnit);
    }

    private void initPaints() {
        this.boxSize = getResources().getDimensionPixelSize(R.dimen.graph_box_size);

        this.path = new Path();

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.graph_stroke_width));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeCap(Paint.Cap.SQUARE);

        this.separatorPaint = new Paint();
        this.separatorPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.graph_separator_width));
        this.separatorPaint.setStyle(Paint.Style.STROKE);
        this.separatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.graph_separator_hor));

        this.leftBoxPaint = new Paint();
        this.leftBoxPaint.setStyle(Paint.Style.FILL);
        this.leftBoxPaint.setColor(leftBoxColor);

        this.rightBoxPaint = new Paint();
        this.rightBoxPaint.setStyle(Paint.Style.FILL);
        this.rightBoxPaint.setColor(rightBoxColor);

        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setColor(Color.WHITE);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(DensityUtils.dpToPx(getContext(), 10f));

        Rect offsetTextRect = new Rect();
        this.labelPaint.getTextBounds("00", 0, 2, offsetTextRect);

        this.labelOffset = Math.abs(offsetTextRect.height()) / 2;
    }

    private void updateColors() {
        // Before layout there is no size to scale against or to place a gradient on, so it only
        // stores values; onSizeChanged calls this again once a size exists.
        if (getWidth() == 0 && getHeight() == 0) return;

        updateScale();

        if (this.graphGradientColors.length == 1) {
            this.linePaint.setColor(this.graphGradientColors[0]);
            this.linePaint.setShader(null);
        } else {
            // The shader supplies the colours; opaque white keeps the paint's alpha full so the
            // gradient shows unchanged.
            this.linePaint.setColor(Color.WHITE);
            // The first colour sits at y = height and the last at y = 0, with the ends clamped
            // beyond them.
            this.linePaint.setShader(new LinearGradient(0, getHeight(), 0, 0, this.graphGradientColors, null, Shader.TileMode.CLAMP));
        }

        this.leftBoxPaint.setColor(this.leftBoxColor);
        this.rightBoxPaint.setColor(this.rightBoxColor);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws one line for every fifth value from minValue; for 0 to 10 on a 200-pixel height
        // that gives y = 200, 100 and 0.
        for (int i = minValue; i <= maxValue; i = i + 5) {
            canvas.drawLine(0, valueToY(i), getWidth(), valueToY(i), separatorPaint);
        }

        path.reset();
        path.moveTo(0, valueToY(this.startValue));
        path.lineTo(getWidth() / 4, valueToY(this.leftValue));
        path.lineTo(getWidth() / 4 * 3, valueToY(this.rightValue));
        path.lineTo(getWidth(), valueToY(this.endValue));

        canvas.drawPath(path, this.linePaint);

        // The box is boxSize square and centred on the left graph point, and the label is centred
        // on the same x.
        int leftLeft = getWidth() / 4 - boxSize / 2;
        int leftTop = valueToY(this.leftValue) - boxSize / 2;
        canvas.drawRect(leftLeft, leftTop, leftLeft + boxSize, leftTop + boxSize, leftBoxPaint);
        canvas.drawText(this.leftValue + "°", getWidth() / 4, valueToY(this.leftValue) + labelOffset, labelPaint);

        // Same placement at the three-quarter point; because of integer division, a 402-pixel
        // width gives x = 100 * 3 = 300.
        int rightLeft = getWidth() / 4 * 3 - boxSize / 2;
        int rightTop = valueToY(this.rightValue) - boxSize / 2;
        canvas.drawRect(rightLeft, rightTop, rightLeft + boxSize, rightTop + boxSize, rightBoxPaint);
        canvas.drawText(this.rightValue + "°", getWidth() / 4 * 3, valueToY(this.rightValue) + labelOffset, labelPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateScale();
        updateColors();
    }

    /**
     * Like every setter here, it relies on updateColors to rescale and redraw, so before layout
     * the value is only stored.
     */
    public void setEndValue(int endValue) {
        this.endValue = endValue;
        updateColors();
    }

    public void setGraphGradientColors(int[] colors) {
        this.graphGradientColors = colors;
        updateColors();
    }

    public void setLeftBoxColor(int leftBoxColor) {
        this.leftBoxColor = leftBoxColor;
        updateColors();
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
        updateColors();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        updateColors();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        updateColors();
    }

    public void setRightBoxColor(int rightBoxColor) {
        this.rightBoxColor = rightBoxColor;
        updateColors();
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
        updateColors();
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
        updateColors();
    }
}
