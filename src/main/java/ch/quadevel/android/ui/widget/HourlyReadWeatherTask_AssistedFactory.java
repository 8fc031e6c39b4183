/*
 * Assisted factory contract for HourlyReadWeatherTask: callers pass the Context and
 * WorkerParameters when creating each worker.
 */
package ch.quadevel.android.ui.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface HourlyReadWeatherTask_AssistedFactory extends WorkerAssistedFactory<HourlyReadWeatherTask> {
    @Override
    HourlyReadWeatherTask create(Context context, WorkerParameters params);
}
