/*
 * Adapts a one-argument callback to a location handler: invoke casts its argument to Location and
 * returns MapViewKt$MapView$2.onLocation's result.
 */
package ch.quadevel.android.ui.shared.map;

import android.location.Location;

import functions.ComposableFactory;

public final class MapLocationFunction implements ComposableFactory {
    @Override
    public final Object invoke(Object argument) {
        return MapViewKt$MapView$2.onLocation((Location) argument);
    }
}
