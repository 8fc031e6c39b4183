/*
 * Builds the settings screen in Jetpack Compose as a scrolling list of two tappable rows: one
 * shows and changes the level-of-detail preference, and the other opens the system page for this
 * app. Tapping the first row sets a remembered flag that shows a dialog. The dialog's radio
 * buttons edit a local copy of the current value. Only its confirm button passes that value back,
 * and the screen then hides the dialog and writes the value to PreferencesHelper. Closing the
 * dialog by back press or by tapping outside it writes nothing.
 */
package ch.quadevel.android.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.PreferencesHelper

@Composable
fun SettingsScreen(navController: NavHostController) {
    val context = LocalContext.current
    // The helper is built once and kept across recompositions, so the row text and the dialog's
    // write go through the same instance.
    var preferences by remember { mutableStateOf(PreferencesHelper(context)) }
    var showModeDialog by remember { mutableStateOf(false) }

    LandiScaffold(
        topBar = {
            SubScreenTopBar(
                title = stringResource(R.string.settings_title),
                navController = navController,
            )
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier.padding(paddingValues)
                    .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // The subtext reflects the stored flag: true shows the normal label and false shows
            // the advanced label.
            SettingsScreenRowItem(
                titleId = R.string.settings_app_level_of_detail,
                subText =
                    if (preferences.normalLevelOfDetail) {
                        stringResource(R.string.settings_level_of_detail_normal)
                    } else stringResource(R.string.settings_level_of_detail_advanced),
                onClick = { showModeDialog = true },
            )
            // This row passes no subText, so it renders only its title and the arrow.
            SettingsScreenRowItem(
                titleId = R.string.settings_app_settings,
                onClick = {
                    goToSystemAppSettings(context)
                },
            )
        }
    }
    // The dialog is composed outside the scaffold and only while the flag is true. Its remembered
    // selection leaves composition when it closes, so each reopening starts again from the stored
    // preference.
    if (showModeDialog) {
        ModeDialog(
            preferences.normalLevelOfDetail,
            onDismiss = { showModeDialog = false },
            onModeChanged = { normal ->
                showModeDialog = false
                preferences.normalLevelOfDetail = normal
            },
        )
    }
}

@Composable
private fun ModeDialog(
    normalLevelOfDetail: Boolean,
    onDismiss: () -> Unit,
    onModeChanged: (Boolean) -> Unit,
) {
    // This local copy lets the radio taps change the selection without touching the stored
    // preference until confirm is pressed.
    var normalMode by remember { mutableStateOf(normalLevelOfDetail) }
    // There is a confirm button but no dismiss button, so cancelling relies on back press or an
    // outside tap, both enabled by the DialogProperties below.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = {
            TextButton(
                onClick = { onModeChanged.invoke(normalMode) },
                colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.dialog_button_text)),
            ) {
                Text(text = stringResource(R.string.settings_mode_change_dialog_button))
            }
        },
        title = {
            Text(text = stringResource(R.string.settings_mode_change_dialog_title))
        },
        text = {
            Column {
                // Both buttons are driven from one boolean, and the second gets its negation, so
                // exactly one of them is selected at any time.
                ModeDialogRadioButton(
                    stringResource(R.string.settings_level_of_detail_normal),
                    normalMode,
                    onChange = {
                        normalMode = true
                    },
                )
                ModeDialogRadioButton(
                    stringResource(R.string.settings_level_of_detail_advanced),
                    !normalMode,
                    onChange = {
                        normalMode = false
                    },
                )
            }
        },
        containerColor = colorResource(R.color.dialog_background),
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    )
}

@Composable
private fun ModeDialogRadioButton(
    text: String,
    selected: Boolean,
    onChange: () -> Unit,
) {
    // The whole row and the radio button call the same onChange, so tapping the label selects the
    // option just as tapping the circle does.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onChange),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onChange,
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.radio_button_selected)),
        )
        Text(text = text, color = colorResource(R.color.text_color))
    }
}

/**
 * Draws a full-width rounded row with a title, optional subtext and a trailing arrow, and the
 * whole row responds to taps.
 */
@Composable
private fun SettingsScreenRowItem(
    titleId: Int,
    subText: String? = null,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the touch ripple follow the
    // rounded corners. Padding comes after clickable, so the padded edge is still part of the
    // tappable area. The row is at least 40dp tall.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.row_background))
                .clickable(onClick = onClick)
                .heightIn(min = 40.dp)
                .padding(horizontal = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the leftover width, which pushes the subtext and the
        // arrow to the end of the row.
        NullableText(
            text = stringResource(titleId),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_color),
        )
        subText?.let {
            NullableText(
                text = it,
                color = colorResource(R.color.text_color),
                fontSize = 12.sp,
            )
        }
        // The arrow has a null contentDescription because it is decorative; the row's title text
        // carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.arrow_tint)),
        )
    }
}

// Opens this app's details page in the system settings.
private fun goToSystemAppSettings(context: Context) {
    val intent =
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The details action expects a package-scheme URI that names the app, which is built
            // here from this context's package name.
            data = Uri.fromParts("package", context.packageName, null)
        }
    context.startActivity(intent)
}
