package app.resources.styleable;

import ch.quadevel.android.R;

/**
 * The custom views' declared attribute sets.
 */
public final class StyleableAttrs {

    /**
     * SunLoadingIndicator's attributes; index 0 is its tint colour.
     */
    public static final int[] SunLoadingIndicator = R.styleable.SunLoadingIndicator;

    private StyleableAttrs() {
    }
}
