package settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition

/**
 * The state of one App Widget while its configuration activity edits it. glanceId is null when
 * the activity has no widget to configure; preferences stays null until the widget's stored state
 * has been read.
 */
class WidgetSettings(
    initialPreferences: Preferences?,
    val glanceId: GlanceId?,
    val widget: GlanceAppWidget,
    val activity: Activity,
) {
    val preferences: MutableState<Preferences?> = mutableStateOf(initialPreferences)

    /**
     * Stores the edited preferences as the widget's state, updates the widget and finishes the
     * activity with RESULT_OK for its widget id.
     */
    suspend fun save() {
        val glanceId = glanceId ?: return
        val newPreferences = preferences.value ?: return
        updateAppWidgetState(activity, PreferencesGlanceStateDefinition, glanceId) { newPreferences }
        widget.update(activity, glanceId)

        val appWidgetId = GlanceAppWidgetManager(activity).getAppWidgetId(glanceId)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        )
        activity.finish()
    }
}
