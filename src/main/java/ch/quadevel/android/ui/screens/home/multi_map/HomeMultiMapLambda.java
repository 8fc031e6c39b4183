/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes variant, the first to 0 and the second to 1, and
 * maps its parameters onto shared generic fields, so a field's real type depends on variant.
 * invoke() unboxes the Integer and casts the fields back before delegating.
 */
package ch.quadevel.android.ui.screens.home.multi_map;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ch.quadevel.android.models.apiResponses.RadarTypeLayer;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewMapKt;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel;
import ch.quadevel.android.utils.Resource;

import androidx.lifecycle.ViewModel;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;

import java.util.List;

public final class HomeMultiMapLambda implements Function2 {
    // Selects which call invoke() makes; the fields below hold that call's arguments.
    public final int variant;
    /**
     * data holds a Resource in variant 0 and a Modifier in variant 1; detail holds a
     * RadarTypeLayer or a List, and extra a HomeMultiMapViewModel or a second List.
     */
    public final Object data;
    /**
     * Typed as ViewModel so it can carry either HomeViewModel or TemperatureOverviewViewModel.
     */
    public final ViewModel viewModel;
    public final Object detail;
    public final NavHostController navController;
    public final Object extra;
    public final int flags;

    public HomeMultiMapLambda(NavHostController navHostController, Resource resource, HomeViewModel homeViewModel, RadarTypeLayer radarTypeLayer, HomeMultiMapViewModel homeMultiMapViewModel, int flags) {
        this.variant = 0;
        this.navController = navHostController;
        this.data = resource;
        this.viewModel = homeViewModel;
        this.detail = radarTypeLayer;
        this.extra = homeMultiMapViewModel;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        int changedValue = ((Integer) changed).intValue();
        // variant is final and set only by the two constructors, so each branch sees the field
        // types its constructor stored.
        switch (this.variant) {
            case 0:
                return HomeMultiMapCardKt.showHomeMultiMap(this.navController, (Resource) this.data, (HomeViewModel) this.viewModel, (RadarTypeLayer) this.detail, (HomeMultiMapViewModel) this.extra, this.flags, (Composer) composer, changedValue);
            default:
                // Argument order differs between branches: navController is the fourth argument
                // here but the first in variant 0.
                return TemperatureOverviewMapKt.temperatureOverviewMapContent((Modifier) this.data, (TemperatureOverviewViewModel) this.viewModel, (List) this.detail, this.navController, (List) this.extra, this.flags, (Composer) composer, changedValue);
        }
    }

    /**
     * Sets variant 1; items lands in detail and otherItems in extra, matching the two List casts
     * in the default branch.
     */
    public HomeMultiMapLambda(Modifier modifier, TemperatureOverviewViewModel temperatureOverviewViewModel, List items, NavHostController navHostController, List otherItems, int flags) {
        this.variant = 1;
        this.data = modifier;
        this.viewModel = temperatureOverviewViewModel;
        this.detail = items;
        this.navController = navHostController;
        this.extra = otherItems;
        this.flags = flags;
    }
}
