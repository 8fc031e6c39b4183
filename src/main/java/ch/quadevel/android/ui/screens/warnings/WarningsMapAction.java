/*
 * Routes one invoke argument to the warnings map marker-click or map-click method, passing the
 * stored view model along.
 */
package ch.quadevel.android.ui.screens.warnings;

import T5.h_2;

import com.google.android.gms.maps.model.LatLng;

import H9.c_2;

public final class WarningsMapAction implements c_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final WarningsViewModel viewModel;

    public WarningsMapAction(WarningsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // Variant 0 casts the argument to h_2; every other value treats it as a LatLng, so
                // a mismatch throws ClassCastException.
                return WarningsMapKt$WarningsMap$3.handleMarkerClick(this.viewModel, (h_2) argument);
            default:
                return WarningsMapKt.onWarningsMapClick(this.viewModel, (LatLng) argument);
        }
    }
}
