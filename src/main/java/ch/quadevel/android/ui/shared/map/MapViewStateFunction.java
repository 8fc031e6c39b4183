/*
 * Stores every argument of one map view call so that the composable can be run again with exactly
 * the same inputs. invoke takes the Composer and an Integer from the runtime, appends them after
 * the stored arguments and returns the result of MapViewKt.mapViewAt. Nothing is recomputed: each
 * field is fixed when the object is built.
 */
package ch.quadevel.android.ui.shared.map;

import runtime.Composer;

import ch.quadevel.android.utils.PreferencesHelper;

import modifier.Modifier;

import overlay.MapOverlay;

import functions.ClickCallback;

import functions.ComposableFactory;

import functions.ComposableFunction;

import functions.EffectBlock;

// Recomposition entry that re-runs the map view with the captured arguments.
public final class MapViewStateFunction implements EffectBlock {
    public final ClickCallback firstCallback;
    public final Modifier modifier;
    public final PreferencesHelper.STATE_RESTORING_MAP_TYPE mapType;
    public final EffectBlock overlayContent;
    /**
     * This mask, defaultMask and changed are the bit masks recorded at the original call and are
     * passed on to mapViewAt unaltered.
     */
    public final int changedHigh;
    public final int defaultMask;
    public final int changed;
    public final MapOverlay overlay;
    public final MapViewModel viewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ComposableFactory mapClickCallback;
    public final ClickCallback secondCallback;
    public final ComposableFunction content;

    /**
     * Parameter order differs from field declaration order: overlay comes first and the three ints
     * come last, in the order changed, changedHigh, defaultMask; since all three are ints,
     * swapping them would still compile.
     */
    public MapViewStateFunction(MapOverlay overlay, Modifier modifier, PreferencesHelper.STATE_RESTORING_MAP_TYPE mapType, MapViewModel viewModel, boolean firstFlag, boolean secondFlag, ClickCallback firstCallback, ComposableFactory mapClickCallback, ClickCallback secondCallback, ComposableFunction content, EffectBlock overlayContent, int changed, int changedHigh, int defaultMask) {
        this.overlay = overlay;
        this.modifier = modifier;
        this.mapType = mapType;
        this.viewModel = viewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.mapClickCallback = mapClickCallback;
        this.secondCallback = secondCallback;
        this.content = content;
        this.overlayContent = overlayContent;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        Composer composer = (Composer) composerArgument;
        // The second argument is unboxed as an Integer, so a null or non-Integer value throws
        // here.
        int intValue = ((Integer) flagsArgument).intValue();
        MapOverlay mapOverlay = this.overlay;
        Modifier modifier = this.modifier;
        int changedHigh = this.changedHigh;
        int defaultMask = this.defaultMask;
        // Arguments are positional and several share a type, so the two booleans and the two
        // ClickCallbacks must stay in this order; swapping either pair would compile but change
        // how the map view behaves.
        return MapViewKt.mapViewAt(mapOverlay, modifier, this.mapType, this.viewModel, this.firstFlag, this.secondFlag, this.firstCallback, this.mapClickCallback, this.secondCallback, this.content, this.overlayContent, this.changed, changedHigh, defaultMask, composer, intValue);
    }
}
