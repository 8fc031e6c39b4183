/*
 * Shows a rotating image from the view_sun_loader layout, tinted with a colour read from layout
 * attributes or set later through setTintColor. The rotation starts when the view is built, and
 * setVisibility restarts or stops it as the view becomes VISIBLE or leaves that state.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;

public class SunLoadingIndicator extends RelativeLayout {
    @BindView(R.id.image)
    ImageView mLemonImgView;

    private int tintColor;

    public SunLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, attrs);
    }

    private void setUp(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sun_loader, this, true);
        // Binding must follow inflation, because the bound image view is a child of the inflated
        // layout.
        ButterKnife.bind(this);

        // Without attributes no tint is applied, and tintColor stays 0 until setTintColor is
        // called.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SunLoadingIndicator, 0, 0);
            try {
                // first attribute of the styleable holds the tint color
                tintColor = a.getColor(0, Color.WHITE);

                applyTint();
            } finally {
                // Recycled in finally so the TypedArray is released even if reading or tinting
                // throws.
                a.recycle();
            }
        }

        mLemonImgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forever));
    }

    private void applyTint() {
        mLemonImgView.setColorFilter(this.tintColor);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;

        applyTint();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Any other state, INVISIBLE or GONE, clears the animation so it stops running while not
        // shown.
        if (visibility == VISIBLE) {
            mLemonImgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forever));
        } else {
            mLemonImgView.clearAnimation();
        }
    }
}
