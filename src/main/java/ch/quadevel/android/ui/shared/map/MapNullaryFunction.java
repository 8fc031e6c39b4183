/*
 * No-argument callback holding one ClickCallback and an id; invoke passes the held callback to one
 * of two handlers picked by the id and returns that handler's result.
 */
package ch.quadevel.android.ui.shared.map;

import functions.ClickCallback;

// No-argument map callback; the id selects which lambda body runs.
public final class MapNullaryFunction implements ClickCallback {
    public final int id;
    public final ClickCallback callback;

    public MapNullaryFunction(ClickCallback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        ClickCallback clickCallback = this.callback;
        // Only id 0 goes to runAction; every other value, not just 1, falls through to
        // CompassNeedleButtonKt.invokeOnClick.
        switch (id) {
            case 0:
                return MapViewKt$MapView$2.runAction(clickCallback);
            default:
                return CompassNeedleButtonKt.invokeOnClick(clickCallback);
        }
    }
}
