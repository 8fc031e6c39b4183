package ch.quadevel.android.ui.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ch.quadevel.android.repository.RestRepository

/**
 * The hourly worker (enqueued by the Application): loads the widgets' weather and redraws them.
 * Hilt's worker factory builds it with the app's RestRepository.
 */
class HourlyReadWeatherTask(
    private val context: Context,
    workerParams: WorkerParameters,
    private val repository: RestRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        AppWidgetReceiver.updateWidgets(context, repository)
        return Result.success()
    }
}
