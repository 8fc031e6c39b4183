package ch.quadevel.android.ui.widget

import G1.b_2
import H5.d_2
import O1.L_2
import O1.W_2
import O1.c_2
import O1.e0_2
import R1.a_2
import R5.j_2
import X1.f_2
import X1.h_2
import android.content.Context
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.utils.WidgetHelper
import java.io.File

class AppWidgetReceiver : e0_2() {
    override val glanceAppWidget: L_2 = AppWidgetSmall

    companion object {

        suspend fun updateWidgets(context : Context, repository: RestRepository) {

            // Delete previously saved widget files
            context.fileList().filter { fileName -> fileName.startsWith("widget-") }.forEach { fileName ->
                val file = File(context.filesDir, fileName)
                // Every stored file starting with "widget-" is removed before any widget is
                // updated. The result of delete() is not checked.
                file.delete()
            }

            // Load new data and update App Widget Preferences
            W_2(context).a(AppWidgetSmall::class.java).forEach { glanceId ->
                val update = a_2({ appWidgetPreferences: b_2 ->
                    val id = appWidgetPreferences.a(AppWidgetSmall.favoriteIdKey)
                    // Widgets without a stored favorite id are skipped. Nothing is loaded for them
                    // and their stored values stay as they were.
                    if (id != null){
                        val resource = repository.loadWidgetData(id = id)
                        // imageNames is replaced with one entry per daily item. Missing data
                        // stores an empty set rather than keeping the old names.
                        appWidgetPreferences.b(AppWidgetSmall.imageNames, (resource.data?.dailyWeatherData?.map { weatherData ->
                            WidgetHelper.saveWeatherDataToImage(context, weatherData, id)
                        } ?: listOf()).toSet())
                        // Each field is written only when present, so a missing value leaves the
                        // one stored earlier.
                        resource.data?.geoData?.name?.let { name -> appWidgetPreferences.b(AppWidgetSmall.favoriteNameKey, name) }
                        resource.data?.observation?.symbol?.let { symbol -> appWidgetPreferences.b(AppWidgetSmall.favoriteSymbolKey, symbol) }
                        resource.data?.observation?.fullTemperature?.let { fullTemperature -> appWidgetPreferences.b(AppWidgetSmall.currentTemperatureKey, fullTemperature) }
                        resource.data?.observation?.text?.let { text -> appWidgetPreferences.b(AppWidgetSmall.currentTemperatureDescription, text) }
                    }
                }, null)
                // The numeric id field a is only reachable on c_2. Any other id type stops the
                // whole loop, and the remaining widgets are not updated.
                if (glanceId !is c_2){
                    throw IllegalArgumentException("The glance ID is not the one of an App Widget")
                }
                f_2.a.d(context, h_2.a_4, d_2.r(glanceId.a), update)
            }

            // Update SmallWidgets
            j_2.K(AppWidgetSmall, context)
        }
    }
}
