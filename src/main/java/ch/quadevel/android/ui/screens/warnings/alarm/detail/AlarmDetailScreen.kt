/*
 * Renders a screen where the user picks, per warning type, the alert level at which an alarm is
 * raised. AlarmDetailScreen first shows a fixed general entry whose level is kept in
 * PreferencesHelper. Once the view model's data is a Resource.Success, it adds one
 * AlarmDetailScreenItem for each alarm type that has a matching subscribed level. Each item keeps
 * its own slider state and reports the chosen level through a callback that forwards it to the
 * view model. Errors in loading or in the last update show as error snack bars, and data is loaded
 * only when a region id is given.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.detail

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.models.apiResponses.WarningAlertType
import ch.quadevel.android.models.apiResponses.WarningType
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.LegacySlider
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.SnackBarType
import ch.quadevel.android.utils.toColor
import ch.quadevel.android.utils.warningTypeToIcon
import kotlin.math.min

@Composable
fun AlarmDetailScreen(title: String, regionId: String?, navController: NavHostController, onShowSnackBar : (SnackBarType, String) -> Unit, alarmDetailViewModel: AlarmDetailViewModel = hiltViewModel()) {
    // data carries the alarm types and the user's subscribed levels; updateState carries the
    // result of the latest level update, watched separately below.
    val data by alarmDetailViewModel.data.collectAsState()
    val updateState by alarmDetailViewModel.updateState.collectAsState()

    val context = LocalContext.current
    // The helper is built once and kept across recompositions, so each recomposition reuses the
    // same instance.
    val preferences by remember { mutableStateOf(PreferencesHelper(context)) }

    LandiScaffold(topBar = {
        SubScreenTopBar(title, navController, true)
    }, content = { paddingValues ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(vertical = 20.dp)) {
            Text(stringResource(R.string.alarm_detail_introduction_title), color = colorResource(id = R.color.text_main_small), fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 15.dp))
            Text(stringResource(R.string.alarm_detail_introduction_description), color = colorResource(id = R.color.text_color), fontSize = 14.sp, modifier = Modifier.padding(horizontal = 15.dp))
            Spacer(modifier = Modifier.height(16.dp))

            // The main alarm level is kept in the preferences
            val regenWarningAlarm = WarningType(-1, stringResource(R.string.alarm_detail_general_description), listOf(
                WarningAlertType(1, "E1CA08", stringResource(R.string.warnings_level, 1)),
                WarningAlertType(2, "FF9900", stringResource(R.string.warnings_level, 2)),
                WarningAlertType(3, "FF0000", stringResource(R.string.warnings_level, 3)),
            ))
            // The general entry is paired with a level object of type -1 built from the stored
            // main level. On release the preference is written first, then the view model is asked
            // to update, with regionId passed even when it is null.
            AlarmDetailScreenItem(regenWarningAlarm, UserSubscribedWarningLevel(-1, preferences.mainAlertLevel), {
                preferences.mainAlertLevel = it
                alarmDetailViewModel.updateMainLevel(regionId, it)
            })

            Spacer(modifier = Modifier.height(16.dp))

            // The per-type list fades in over 300 ms and shows only while data is a
            // Resource.Success, so it stays hidden while loading or after an error.
            androidx.compose.animation.AnimatedVisibility(visible = data is Resource.Success, enter = fadeIn(animationSpec = tween(300))) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Both lists must be non-null for anything to show; if either is null the
                    // column stays empty.
                    data.data?.userSubscribedWarningLevels?.let { levels ->
                        data.data?.alarmTypes?.let { alarmTypes ->
                            for (warningType in alarmTypes) {
                                // An alarm type with no subscribed level entry gets no row, and
                                // when several entries share a type_id only the first is used.
                                levels.firstOrNull { it.type_id == warningType.typeId }?.let { level ->
                                    AlarmDetailScreenItem(warningType, level, {
                                        // Without a region id the change is not sent, though the
                                        // slider still moves on screen.
                                        if (regionId != null) {
                                            // The whole levels list goes along with the changed
                                            // type id and the new level.
                                            alarmDetailViewModel.updateWarnLevel(it, warningType.typeId, levels, regionId)
                                        }
                                    })
                                    HorizontalDivider()
                                }
                            }
                        }
                    }
                }
            }
        }
    })

    // Keyed on data, so the snack bar shows once for each new Error value rather than on every
    // recomposition.
    LaunchedEffect(data) {
        if (data is Resource.Error) onShowSnackBar(SnackBarType.Error, context.getString(R.string.alarm_detail_loading_error))
    }
    // Same pattern for updates: each new Error in updateState shows the update error once.
    LaunchedEffect(updateState) {
        if (updateState is Resource.Error ) onShowSnackBar(SnackBarType.Error, context.getString(R.string.alarm_detail_update_error))
    }

    // Keyed on a constant, so it runs once when the screen enters composition. It logs the screen
    // and loads data only when a region id exists.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_alarm_detail)
        regionId?.let {
            alarmDetailViewModel.loadData(regionId)
        }
    }
}

/**
 * Shows one warning type as an icon, a name, the current level number and a slider whose stops run
 * from 1 to the number of alerts.
 */
@Composable
private fun AlarmDetailScreenItem(type: WarningType, foundAlarmLevel: UserSubscribedWarningLevel, onWarningLevelChanged: (Int) -> Unit) {
    // The start position is capped at the alert count: a stored level of 5 with three alerts
    // starts at 3. There is no lower bound here.
    var sliderPosition by remember { mutableStateOf(min(foundAlarmLevel.level.toFloat(), type.alerts.size.toFloat())) }
    // remember alone would keep the first position, so a new level object, for example after a
    // reload, resets the slider to the stored level.
    LaunchedEffect(foundAlarmLevel) {
        sliderPosition = min(foundAlarmLevel.level.toFloat(), type.alerts.size.toFloat())
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.warnings_detail_background))
        .padding(horizontal = 15.dp, vertical = 18.dp)) {
        Row(modifier = Modifier
            .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon color and the alert name follow the stored level, not the dragged position,
            // so they change only once a new level object arrives.
            val alertType = type.alerts.firstOrNull { it.level == foundAlarmLevel.level }
            val tintColor = alertType?.color?.toColor()

            // When no alert has the stored level, no icon is drawn.
            tintColor?.let { color ->
                // The general type (-1) has no type icon of its own: the generic warning icon stands in.
                Image(
                    painter = painterResource(warningTypeToIcon(type.typeId).takeIf { it > 0 } ?: R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.size(35.dp),
                    colorFilter = ColorFilter.tint(color, BlendMode.SrcIn),
                )
            }

            // weight(1f) lets the names take the leftover width and pushes the level number to the
            // row's end.
            Column(modifier = Modifier.weight(1f)) {
                NullableText(type.name, color = colorResource(id = R.color.text_color), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // The alert name is null when no alert matches the stored level.
                NullableText(alertType?.name, color = colorResource(id = R.color.text_color), fontSize = 14.sp)
            }
            // Shows the live slider position, so the number follows the drag.
            Text(sliderPosition.toInt().toString(), color = colorResource(id = R.color.warnings_detail_number), fontSize = (36.sp), fontWeight = FontWeight.SemiBold)
        }
        // steps = size - 2 with range 1..size gives one stop per level: three alerts give steps =
        // 1 and stops 1, 2, 3; fewer than two alerts give no steps. The change is reported only
        // when the drag ends, so one drag sends one update.
        LegacySlider(value = sliderPosition, onValueChange = { sliderPosition = it }, onValueChangeFinished = {
            onWarningLevelChanged(sliderPosition.toInt())
        }, colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = colorResource(id = R.color.text_main_small),
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color(0xFF787878).copy(alpha = 0.2f),
            inactiveTickColor = Color.Transparent,
        ), steps = (type.alerts.size - 2).coerceAtLeast(0), valueRange = 1F..type.alerts.size.toFloat())
    }
}
