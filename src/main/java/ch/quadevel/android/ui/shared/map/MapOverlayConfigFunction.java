/*
 * One-argument callback holding three captured values and an id; invoke casts the captures and the
 * argument to the types the chosen handler expects and returns that handler's result. The id picks
 * between an overlay offset computation fed a Density and a location load fed a Boolean.
 */
package ch.quadevel.android.ui.shared.map;

import android.content.Context;

import unit.Density;

import ch.quadevel.android.utils.LocationsClient;

import com.google.android.gms.maps.model.LatLng;

import functions.ComposableFactory;

import flow.FlowHolder;

// Single-argument callback with three captured values; the id selects which lambda body runs.
public final class MapOverlayConfigFunction implements ComposableFactory {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public MapOverlayConfigFunction(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.id;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // With id 0 the captures must be a MapOverlayScope, LatLng and Context and the argument a
        // Density; any other id expects a FlowHolder, MapViewModel and LocationsClient with a
        // Boolean argument, and a mismatch throws ClassCastException.
        switch (id) {
            case 0:
                return MapViewKt$MapView$2$5$1.computeOffset((MapOverlayScope) first, (LatLng) second, (Context) third, (Density) argument);
            default:
                // Unboxing a null argument here throws NullPointerException.
                return MapViewKt.launchLocationLoad((FlowHolder) first, (MapViewModel) second, (LocationsClient) third, ((Boolean) argument).booleanValue());
        }
    }
}
