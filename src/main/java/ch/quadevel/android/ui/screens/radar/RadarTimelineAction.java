/*
 * Holds the ten values for one timeline draw. When invoked with a q0.d_2 argument, it forwards
 * them with that argument to RadarScreenKt$RadarTimeline$1.drawTimelineCanvas and returns that
 * call's result.
 */
package ch.quadevel.android.ui.screens.radar;

import H9.c_2;

import java.util.List;

import q0.d_2;

/** Passes the captured timeline values and the draw scope on to the timeline drawing code. */
public final class RadarTimelineAction implements c_2 {
    public final int count;
    public final long frameTime;
    public final long offset;
    public final float radius;
    public final float scale;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final int width;
    public final List points;

    public RadarTimelineAction(long frameTime, float scale, long offset, List points, long colorA, long colorB,
            long colorC, float radius, int width, int count) {
        this.frameTime = frameTime;
        this.scale = scale;
        this.offset = offset;
        this.points = points;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.radius = radius;
        this.width = width;
        this.count = count;
    }

    @Override
    public final Object invoke(Object scope) {
        // This cast throws ClassCastException if invoke receives anything other than a q0.d_2.
        d_2 drawScope = (d_2) scope;
        int width = this.width;
        // Arguments go out in the constructor's own order, with the invoke argument added last.
        return RadarScreenKt$RadarTimeline$1.drawTimelineCanvas(this.frameTime, this.scale, this.offset, this.points, this.colorA, this.colorB, this.colorC, this.radius, width, this.count, drawScope);
    }
}
