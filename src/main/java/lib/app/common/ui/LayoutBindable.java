package lib.app.common.ui;

/**
 * Marks a screen whose views are bound from its layout (by ButterKnife).
 */
public interface LayoutBindable {
}
