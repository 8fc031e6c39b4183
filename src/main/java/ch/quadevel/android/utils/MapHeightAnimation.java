/*
 * Animates a layout height linearly between the view's height when the animation is built and the
 * target, rewriting the layout params on each frame.
 */
package ch.quadevel.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from its current height to the target height.
 */
public class MapHeightAnimation extends Animation {

    private final View view;
    private final int startHeight;
    private final int targetHeight;

    public MapHeightAnimation(View view, int targetHeight) {
        this.view = view;
        this.startHeight = view.getHeight();
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With start 100, target 300 and interpolatedTime 0.5 this gives 100 + 200 * 0.5 = 200 px;
        // setLayoutParams then triggers the relayout.
        params.height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
