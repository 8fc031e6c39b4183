package ch.quadevel.android.models.map;

/**
 * Model for storing the overlay scaling configuration.
 */
public class OverlayScaleConfig {
    /** The offset of the top edge in pixels */
    public final int offsetTop;
    /** The offset of the left edge in pixels */
    public final int offsetLeft;
    /** The scale factor of the X axis */
    public final float scaleX;
    /** The scale factor of the Y axis */
    public final float scaleY;

    /**
     * Creates a new OverlayScaleConfig model. Stores the overlay scaling configuration.
     * @param offsetLeft The offset of the left edge in pixels
     * @param offsetTop The offset of the top edge in pixels
     * @param scaleX The scale factor of the X axis
     * @param scaleY The scale factor of the Y axis
     */
    public OverlayScaleConfig(int offsetLeft, int offsetTop, float scaleX, float scaleY) {
        // The constructor takes left before top, the reverse of the field order. Swapping the
        // arguments at a call site compiles but shifts the overlay.
        this.offsetTop = offsetTop;
        this.offsetLeft = offsetLeft;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
