/*
 * One-argument callback that casts its argument to LazyGridItemScope and returns the grid span
 * from the widget configuration screen's gridSpan.
 */
package ch.quadevel.android.ui.widget;

import lazygrid.LazyGridItemScope;

import functions.ComposableFactory;

public final class WidgetScreenFunction implements ComposableFactory {
    @Override
    public final Object invoke(Object argument) {
        return WidgetConfigurationScreenKt$WidgetConfigurationScreen$1$1.gridSpan((LazyGridItemScope) argument);
    }
}
