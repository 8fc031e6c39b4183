/*
 * Defines the small widget: its preferences keys and how it is rendered. AppWidgetReceiver fills
 * these keys per instance. provideGlance draws AppWidgetSmallContent for every instance,
 * regardless of glanceId.
 */
package ch.quadevel.android.ui.widget

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

object AppWidgetSmall : GlanceAppWidget() {
    val favoriteIdKey = stringPreferencesKey("favoriteIdKey")
    val favoriteNameKey = stringPreferencesKey("favoriteNameKey")
    val favoriteSymbolKey = stringPreferencesKey("favoriteSymbolKey")
    val currentTemperatureKey = stringPreferencesKey("currentTemperatureKey")
    val currentTemperatureDescription = stringPreferencesKey("currentTemperatureDescription")
    val imageNames = stringSetPreferencesKey("imageNames")

    /**
     * With Exact, Glance composes the content for the exact size the host gives each instance.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, glanceId: GlanceId) {
        provideContent {
            AppWidgetSmallContent()
        }
    }
}
