/*
 * One-argument callback holding a single captured value and an id; invoke casts the capture and
 * the argument to the chosen handler's types and returns that handler's result.
 */
package ch.quadevel.android.ui.shared.map;

import camera.CameraPosition;

import runtime.CardModel;

import unit.IntSize;

import com.google.android.gms.maps.model.LatLng;

import functions.ClickCallback;

import functions.ComposableFactory;

import graphics.ContentScope;

import layer.GraphicsLayer;

// Single-argument map callback; the id selects which lambda body runs.
public final class MapOverlayFunction implements ComposableFactory {
    public final int id;
    public final Object captured;

    public MapOverlayFunction(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        // Ids 0, 1 and 2 handle an IntSize change, a map click at a LatLng and a camera move; any
        // other id applies a graphics layer to a ContentScope. The captured object's type must
        // suit the id, otherwise the cast throws ClassCastException.
        switch (this.id) {
            case 0:
                return MapOverlayScope$align$1.onIntSizeChanged((CardModel) this.captured, (IntSize) argument);
            case 1:
                return MapViewKt$MapView$2.onMapClickAt((ComposableFactory) this.captured, (LatLng) argument);
            case 2:
                return MapViewKt$MapView$2.onCameraMove((ClickCallback) this.captured, (CameraPosition) argument);
            default:
                return MapViewKt$MapView$2$5$1.applyGraphicsLayer((GraphicsLayer) this.captured, (ContentScope) argument);
        }
    }
}
