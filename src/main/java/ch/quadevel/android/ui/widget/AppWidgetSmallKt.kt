package ch.quadevel.android.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import O1.W_2
import O1.c_2
import V.O0_2
import q5.a_2
import q5.d_2

@Composable
internal fun SampleConfigScreen(
    model: WidgetConfigurationViewModel = viewModel()
) {

    // Throws ClassCastException when not hosted in an Activity.
    val activity = LocalContext.current as Activity

    // Default result is canceled
    activity.setResult(Activity.RESULT_CANCELED)
    W_2(activity)
    val glanceId = remember(activity) {
        val extras = activity.intent.extras
        // A missing extras bundle and a missing key both become INVALID_APPWIDGET_ID, so glanceId
        // is null.
        val id =
            extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
        return@remember if (id != AppWidgetManager.INVALID_APPWIDGET_ID) c_2(id) else null
    }
    val providerInfo = remember(glanceId) {
        if (glanceId == null) {
            return@remember null
        }
        // glanceId is only ever a c_2 or null, so this check passes whenever it is reached.
        require(glanceId is c_2) {
            "This method only accepts App Widget Glance Id"
        }
        // getAppWidgetInfo returns null when no widget is bound to this id.
        return@remember AppWidgetManager.getInstance(activity).getAppWidgetInfo(glanceId.a)
    }

    val initialSettings = d_2(null, glanceId, AppWidgetSmall, activity)
    val action = a_2(glanceId, activity, AppWidgetSmall, providerInfo, null)
    val settings = remember { mutableStateOf(initialSettings) }

    val effect = remember(action) { O0_2(action, settings, null) }
    LaunchedEffect(AppWidgetSmall, effect)

    val widgetSettings = settings.value
    // A null a keeps the canceled result and closes the activity. Any other value shows the
    // configuration screen.
    when (widgetSettings.a) {
        null -> {
            widgetSettings.c.setResult(Activity.RESULT_CANCELED)
            widgetSettings.c.finish()
        }
        else -> WidgetConfigurationScreen(widgetSettings, model)
    }
}
