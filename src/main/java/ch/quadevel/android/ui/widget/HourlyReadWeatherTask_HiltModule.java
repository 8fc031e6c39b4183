package ch.quadevel.android.ui.widget;

import workerfactory.FactoryBinding;

/**
 * Binds the assisted factory as the worker factory binding type.
 */
public interface HourlyReadWeatherTask_HiltModule {
    FactoryBinding bind(HourlyReadWeatherTask_AssistedFactory factory);
}
