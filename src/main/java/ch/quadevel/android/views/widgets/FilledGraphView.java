/*
 * Draws a filled, smoothed area graph. Data values are scaled into the view's height between
 * minValue and maxValue and spread evenly across its width. Pixel positions are computed when the
 * size or the data changes, and onDraw joins them with cubic curves whose control points come from
 * the neighbouring points. It then closes the shape down to the bottom edge and fills it with the
 * paint colour.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ch.quadevel.android.models.detail.GraphDataPoint;

import java.util.ArrayList;
import java.util.List;

public class FilledGraphView extends View {

    private List<GraphDataPoint> points;
    private Path graphPath;

    private Paint graphPaint;

    /**
     * The vertical range mapped onto the view's height, from bottom to top.
     */
    private int minValue = -25;
    private int maxValue = 65;

    private float scaleY;
    private float pointSpacing;

    public FilledGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initState();

    }

    /**
     * Worked example: width 300 with 4 points gives a spacing of 100; range -25 to 65 covers 90
     * values, so a height of 180 gives scaleY 2. The point count must be at least 2 to avoid
     * dividing by zero.
     */
    private void updateScale(){

        pointSpacing = (float)getWidth() / (points.size() - 1);

        int totalValues = Math.abs(this.maxValue - this.minValue);

        scaleY = (float)getHeight() / totalValues;

    }

    private int toPixelY(GraphDataPoint pnt){

        // Shifts by minValue so minValue lands on the bottom edge. The value is cut to an int
        // first. For example, value 20 with min -25 and scale 2 gives y = height - 90.
        return getHeight() - (int)(((int)pnt.getValue() - this.minValue) * scaleY);

    }

    /**
     * Two zero points give a flat line before any data arrives and keep the size minus 1 divisor
     * at 1.
     */
    private void initState(){

        points = new ArrayList<>();
        points.add(new GraphDataPoint(0f));
        points.add(new GraphDataPoint(0f));

        graphPath = new Path();

        graphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        graphPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Before layout, both dimensions are 0 and nothing is converted; onSizeChanged calls this
     * again once the size is known. invalidate requires the UI thread.
     */
    private void updatePoints(){

        if(getWidth() == 0 && getHeight() == 0)
        {
            return;
        }

        // convert values to pixels
        for(int i = 0; i < points.size(); i++)
        {

            GraphDataPoint pnt = points.get(i);
            pnt.setY(toPixelY(pnt));
            pnt.setX((int)(i * pointSpacing));

        }

        invalidate();

    }

    /**
     * The fill starts at the bottom-left corner and rises to the first point's height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        graphPath.reset();

        // config the path
        graphPath.moveTo(0, getBottom());
        graphPath.lineTo(0, toPixelY(points.get(0)));

        float x1;
        float y1;

        float next_x;
        float next_y;

        float prev_x;
        float prev_y;

        float px;
        float py;

        float cp1x;
        float cp1y;
        float cp2x;
        float cp2y;

        for (int i = 0; i < points.size() - 1; i++)
        {

            x1 = points.get(i).getX();
            y1 = points.get(i).getY();

            next_x = points.get(clampIndex(points.size(), i + 1)).getX();
            next_y = points.get(clampIndex(points.size(), i + 1)).getY();

            prev_x = points.get(clampIndex(points.size(), i - 1)).getX();
            prev_y = points.get(clampIndex(points.size(), i - 1)).getY();

            // The tangent at point i runs from its previous neighbour to its next one. At the
            // ends, clampIndex reuses the end point itself.
            px = next_x - prev_x;
            py = next_y - prev_y;

            // The prev variables are reused here to hold point i + 2, which shapes the tangent at
            // the segment's end.
            prev_x = points.get(clampIndex(points.size(), i + 2)).getX();
            prev_y = points.get(clampIndex(points.size(), i + 2)).getY();

            cp2x = prev_x - x1;
            cp2y = prev_y - y1;

            // The control points step 15 percent along each tangent, e.g. neighbours at x 0 and
            // 200 place cp1x at x1 + 30.
            cp1x = x1 + px * 0.15f;
            cp1y = y1 + py * 0.15f;

            cp2x = next_x - cp2x * 0.15f;
            cp2y = next_y - cp2y * 0.15f;

            graphPath.cubicTo(cp1x, cp1y, cp2x, cp2y, next_x, next_y);

        }

        // Extends flat from the last point to the right edge and then drops to the bottom, so the
        // filled area is closed.
        graphPath.lineTo(getRight(), points.get(points.size() - 1).getY());
        graphPath.lineTo(getRight(), getBottom());

        canvas.drawPath(graphPath, graphPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateScale();
        updatePoints();

    }

    /**
     * postInvalidate lets the colour be changed from a thread other than the UI thread.
     */
    public void setGraphColor(int color){

        graphPaint.setColor(color);

        postInvalidate();

    }

    public void setGraphData(List<GraphDataPoint> pDataPoints)
    {

        // The list is copied and a single point is doubled, so spacing and drawing always have at
        // least two points.
        points = new ArrayList<>(pDataPoints);

        if(points.size() == 1)
        {

            points.add(points.get(0));

        }

        updateScale();
        updatePoints();

    }

    /**
     * Min and max take effect at the next onSizeChanged or setGraphData, because only those calls
     * rescale.
     */
    public void setMaxValue(int value){

        this.maxValue = value;

    }

    public void setMinValue(int value){

        this.minValue = value;

    }

    /**
     * Pins neighbour lookups to the list ends: with 4 points, index 5 becomes 3 and index -1
     * becomes 0.
     */
    private static int clampIndex(int count, int index){

        int idx = index;

        if(index > count - 1)
        {

            idx = count - 1;

        }
        else if(index < 0)
        {

            idx = 0;

        }

        return idx;

    }

}
