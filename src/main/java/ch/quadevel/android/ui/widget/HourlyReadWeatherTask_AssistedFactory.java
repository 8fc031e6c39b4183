package ch.quadevel.android.ui.widget;

import worker.WorkerBase;

import android.content.Context;

import androidx.work.WorkerParameters;

import workerfactory.FactoryBinding;

/**
 * Lets the worker factory build HourlyReadWeatherTask from a context and parameters supplied at
 * run time.
 */
public interface HourlyReadWeatherTask_AssistedFactory extends FactoryBinding {
    @Override
    WorkerBase create(Context context, WorkerParameters params);
}
