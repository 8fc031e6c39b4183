/*
 * Holds a view model, change and default masks and an id; invoke unboxes the Composer and Integer
 * from the runtime and hands everything to one of two AppWidgetSmallKt recompose functions,
 * returning its result.
 */
package ch.quadevel.android.ui.widget;

import functions.EffectBlock;

import runtime.Composer;

// Recomposition entry for the small widget configuration screens; the id selects the screen.
public final class WidgetConfigurationFunction implements EffectBlock {
    public final int id;
    public final int changed;
    public final WidgetConfigurationViewModel viewModel;
    public final int defaultMask;

    /**
     * The id is passed last but stored first, and the two int masks come just before it; all three
     * are ints, so a misordered call still compiles.
     */
    public WidgetConfigurationFunction(WidgetConfigurationViewModel viewModel, int changed, int defaultMask, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int id = this.id;
        int changed = this.changed;
        WidgetConfigurationViewModel widgetConfigurationViewModel = this.viewModel;
        int defaultMask = this.defaultMask;
        Composer composer = (Composer) composerArgument;
        // A null or non-Integer second argument throws here, before either screen runs.
        int intValue = ((Integer) flagsArgument).intValue();
        // Only id 0 selects recomposeSampleConfigScreenAlt; every other id, not just 1, runs
        // recomposeSampleConfigScreen.
        switch (id) {
            case 0:
                return AppWidgetSmallKt.recomposeSampleConfigScreenAlt(widgetConfigurationViewModel, changed, defaultMask, composer, intValue);
            default:
                return AppWidgetSmallKt.recomposeSampleConfigScreen(widgetConfigurationViewModel, changed, defaultMask, composer, intValue);
        }
    }
}
