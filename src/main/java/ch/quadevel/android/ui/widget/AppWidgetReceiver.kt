/*
 * Refreshes every placed small widget from the repository. updateWidgets deletes this app's files
 * whose names start with "widget-". It then loads fresh data for each AppWidgetSmall instance and
 * writes the results into that instance's preferences, under the keys defined on AppWidgetSmall.
 * Finally, updateAll redraws every instance. The order matters: files are cleared before new
 * images are saved, and state is written before the redraw.
 */
package ch.quadevel.android.ui.widget

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.WidgetHelper
import java.io.File

class AppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetSmall

    companion object {

        suspend fun updateWidgets(context : Context, repository: RestRepository) {

            // Delete previously saved widget files
            context.fileList().filter { fileName -> fileName.startsWith("widget-") }.forEach { fileName ->
                val file = File(context.filesDir, fileName)
                // Any file starting with "widget-" is removed, including ones still listed in a
                // widget's imageNames. The loop below then rebuilds that list.
                file.delete()
            }

            // Load new data and update App Widget Preferences
            GlanceAppWidgetManager(context).getGlanceIds(AppWidgetSmall::class.java).forEach { glanceId ->
                val update: suspend (MutablePreferences) -> Unit = { appWidgetPreferences: MutablePreferences ->
                    val id = appWidgetPreferences[AppWidgetSmall.favoriteIdKey]
                    if (id != null){
                        // Only instances whose preferences hold a favorite id reach this load.
                        // Others keep their stored values unchanged.
                        val resource = repository.loadWidgetData(id)
                        // The stored set is replaced by whatever saveWeatherDataToImage returns
                        // per day. If data or dailyWeatherData is null, the set becomes empty, and
                        // duplicates collapse.
                        appWidgetPreferences[AppWidgetSmall.imageNames] = (resource.data?.dailyWeatherData?.map { weatherData ->
                            WidgetHelper.saveWeatherDataToImage(context, weatherData, id)
                        } ?: listOf()).toSet()
                        // Each field is written only when non-null, so a missing value leaves the
                        // previous one in place.
                        resource.data?.geoData?.name?.let { name -> appWidgetPreferences[AppWidgetSmall.favoriteNameKey] = name }
                        resource.data?.observation?.symbol?.let { symbol -> appWidgetPreferences[AppWidgetSmall.favoriteSymbolKey] = symbol }
                        resource.data?.observation?.fullTemperature?.let { fullTemperature -> appWidgetPreferences[AppWidgetSmall.currentTemperatureKey] = fullTemperature }
                        resource.data?.observation?.text?.let { text -> appWidgetPreferences[AppWidgetSmall.currentTemperatureDescription] = text }
                    }
                }
                // Any other id type stops the whole loop, and the remaining widgets are not updated.
                if (glanceId !is AppWidgetId){
                    throw IllegalArgumentException("The glance ID is not the one of an App Widget")
                }
                // The update lambda runs here against this instance's mutable preferences.
                updateAppWidgetState(context, glanceId, update)
            }

            // Update SmallWidgets
            AppWidgetSmall.updateAll(context)
        }
    }
}
