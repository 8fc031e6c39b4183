/*
 * Exposes the HourlyReadWeatherTask assisted factory under the general WorkerAssistedFactory type.
 */
package ch.quadevel.android.ui.widget;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface HourlyReadWeatherTask_HiltModule {
    WorkerAssistedFactory<? extends ListenableWorker> bind(HourlyReadWeatherTask_AssistedFactory factory);
}
