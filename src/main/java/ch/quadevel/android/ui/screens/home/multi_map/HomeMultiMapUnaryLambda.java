/*
 * Holds one captured object and, by variant, either passes a HomeViewModel target and a
 * RadarTypeLayer argument to selectLayer, or builds a disposable effect from a FlowHolder target
 * and the DisposableEffectScope argument.
 */
package ch.quadevel.android.ui.screens.home.multi_map;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;

import flow.FlowHolder;

import ch.quadevel.android.models.apiResponses.RadarTypeLayer;
import ch.quadevel.android.ui.screens.home.HomeViewModel;

public final class HomeMultiMapUnaryLambda implements Function1 {
    // Selects which call invoke() makes.
    public final int variant;
    public final Object target;

    public HomeMultiMapUnaryLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object argument) {
        // target is typed Object, so the caller must pair variant 0 with a HomeViewModel and any
        // other value with a FlowHolder; a mismatch throws ClassCastException only when invoke()
        // runs.
        switch (this.variant) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                return HomeMultiMapCardKt$HomeMultiMap$1.selectLayer(homeViewModel, (RadarTypeLayer) argument);
            default:
                return HomeMultiMapCardKt.createDisposableEffect((FlowHolder) this.target, (DisposableEffectScope) argument);
        }
    }
}
