/*
 * Holds two stored objects and forwards them, with the invoke argument, to either the
 * cluster-click or the marker-click method chosen by variant.
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import S9.A_2;

import V.X0_2;

import ch.quadevel.android.models.apiResponses.TemperatureOverviewMarker;

import j2.q_2;

import t7.h_2;

import p7.a_2;

import H9.c_2;

public final class TemperatureOverviewMapHandler implements c_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final Object first;
    public final Object second;

    public TemperatureOverviewMapHandler(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // Only variant 0 comes here; any other value takes the default branch. Casts
                // happen here, so mismatched objects throw ClassCastException on invoke, not at
                // construction.
                return TemperatureOverviewMapKt$TemperatureOverviewMap$1.onClusterClick((A_2) this.first, (h_2) this.second, (a_2) argument);
            default:
                return TemperatureOverviewMapKt$TemperatureOverviewMap$1.onMarkerClick((q_2) this.first, (X0_2) this.second, (TemperatureOverviewMarker) argument);
        }
    }
}
