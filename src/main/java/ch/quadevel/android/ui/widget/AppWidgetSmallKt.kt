package ch.quadevel.android.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.viewmodel.compose.viewModel
import settings.WidgetSettings

/**
 * The content of WidgetSmallConfigActivity.
 */
val sampleConfigContent: @Composable () -> Unit = { SampleConfigScreen() }

@Composable
internal fun SampleConfigScreen(
    model: WidgetConfigurationViewModel = viewModel()
) {

    // Throws ClassCastException when not hosted in an Activity.
    val activity = LocalContext.current as Activity

    // Default result is canceled
    activity.setResult(Activity.RESULT_CANCELED)
    GlanceAppWidgetManager(activity)
    val glanceId = remember(activity) {
        val extras = activity.intent.extras
        // A missing extras bundle and a missing key both become INVALID_APPWIDGET_ID, so glanceId
        // is null.
        val id =
            extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
        return@remember if (id != AppWidgetManager.INVALID_APPWIDGET_ID) AppWidgetId(id) else null
    }
    val providerInfo = remember(glanceId) {
        if (glanceId == null) {
            return@remember null
        }
        // glanceId is only ever an AppWidgetId or null, so this check passes whenever it is reached.
        require(glanceId is AppWidgetId) {
            "This method only accepts App Widget Glance Id"
        }
        // getAppWidgetInfo returns null when no widget is bound to this id.
        return@remember AppWidgetManager.getInstance(activity).getAppWidgetInfo(glanceId.appWidgetId)
    }

    val initialSettings = WidgetSettings(null, glanceId, AppWidgetSmall, activity)
    // Reads the widget's stored state once. Without a widget bound to the id there is nothing to
    // configure: the settings lose their glance id and the activity closes.
    val settings = produceState(initialSettings, AppWidgetSmall) {
        if (glanceId == null || providerInfo == null) {
            value = WidgetSettings(null, null, AppWidgetSmall, activity)
        } else {
            value.preferences.value = getAppWidgetState(activity, PreferencesGlanceStateDefinition, glanceId)
        }
    }

    val widgetSettings = settings.value
    // A null glanceId keeps the canceled result and closes the activity. Any other value shows the
    // configuration screen.
    when (widgetSettings.glanceId) {
        null -> {
            widgetSettings.activity.setResult(Activity.RESULT_CANCELED)
            widgetSettings.activity.finish()
        }
        else -> WidgetConfigurationScreen(widgetSettings, model)
    }
}
