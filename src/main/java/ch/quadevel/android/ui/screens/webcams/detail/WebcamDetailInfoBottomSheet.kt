/*
 * Shows a modal bottom sheet with a webcam's details, its owner's details and up to two buttons
 * that open links. The main composable reads the nullable item and builds one label and value row
 * per field through TableCell, showing "-" when the item or the field is null. The close icon
 * first hides the sheet in a coroutine and then calls onDismiss, while swipe and outside-tap
 * dismissals go straight to onDismiss through the sheet. Each link button passes its URL to
 * openExternalBrowser, which starts an ACTION_VIEW intent with the Context captured during
 * composition.
 */
package ch.quadevel.android.ui.screens.webcams.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WebcamItem
import ch.quadevel.android.ui.shared.NullableText
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebcamDetailInfoBottomSheet(
    onDismiss: () -> Unit,
    item: WebcamItem?
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop in between.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The scope is tied to this composition and is needed because sheetState.hide() is a suspend
    // function, which the click lambda cannot call directly.
    val coroutineScope = rememberCoroutineScope()

    // The container is transparent, there is no drag handle and the content insets are zero, so
    // the only visible surface is the Column below, which handles the navigation bar inset itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // Order matters here. The background comes before navigationBarsPadding, so the dark fill
        // reaches under the navigation bar. Scrolling and the 16dp padding apply inside that
        // inset, and verticalScroll lets long content scroll within the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.8f))
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Close button
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // hide() animates the sheet away, and the completion handler then calls
                        // onDismiss only if the sheet really is no longer visible. If the hide is
                        // cancelled or interrupted, the caller's state keeps the sheet shown.
                        coroutineScope.launch { sheetState.hide() }
                            .invokeOnCompletion {
                                if (!sheetState.isVisible) onDismiss()
                            }
                    }
                    .padding(horizontal = 9.dp, vertical = 5.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.webcams_info_title),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            // Webcam name
            NullableText(
                text = item?.name,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(color = Color.White.copy(alpha = 0.5f))
            // This divider with 16dp gaps on both sides is repeated between each of the sections
            // below.
            Spacer(modifier = Modifier.height(16.dp))

            // Info grid
            val takenAt = item?.takenAt?.let { timestamp ->
                val currentTimeInSeconds = System.currentTimeMillis() / 1000
                // takenAt is treated as Unix seconds, and its age is computed in whole minutes by
                // integer division. For example, now = 1,000,000 s and takenAt = 999,700 s gives
                // 300 / 60 = 5 minutes, while an age of 59 s gives 0.
                val timeDifferenceMinutes = (currentTimeInSeconds - timestamp) / 60
                // Only a positive minute count is formatted. Ages under 60 seconds and timestamps
                // in the future give null, which the Last update row shows as "-".
                if (timeDifferenceMinutes > 0) stringResource(R.string.webcams_detail_taken_at, timeDifferenceMinutes) else null
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each row pairs a localized title with the field's value. A null item or a null
                // field falls back to "-".
                TableCell(stringResource(R.string.webcams_info_last_update_title), takenAt ?: "-")
                TableCell(stringResource(R.string.webcams_info_status_title), item?.status ?: "-")
                // Altitude, angle and interval go through format string resources only when they
                // are non-null, so a missing value never reaches the formatter.
                TableCell(stringResource(R.string.webcams_info_altitude_title), item?.altitude?.let { stringResource(R.string.webcams_info_altitude_value, it) } ?: "-")
                TableCell(stringResource(R.string.webcams_info_angle_title), item?.angle?.let { stringResource(R.string.webcams_info_angle_value, it) } ?: "-")
                TableCell(stringResource(R.string.webcams_info_interval_title), item?.interval?.let { stringResource(R.string.webcams_info_interval_value, it) } ?: "-")
                // Coordinates are shown in their raw toString form, with no rounding or unit.
                TableCell(stringResource(R.string.webcams_info_latitude_title), item?.latitude?.toString() ?: "-")
                TableCell(stringResource(R.string.webcams_info_longitude_title), item?.longitude?.toString() ?: "-")
                TableCell(stringResource(R.string.webcams_info_canton_title), item?.canton ?: "-")
                TableCell(stringResource(R.string.webcams_info_country_title), item?.region ?: "-")
            }

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(color = Color.White.copy(alpha = 0.5f))
            Spacer(modifier = Modifier.height(16.dp))

            // Second TableCell Grid (Customer Info)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The customer section uses the same "-" fallback, and it always shows all four
                // rows, even when every value is missing.
                TableCell(stringResource(R.string.webcams_info_customer_name_title), item?.customerName ?: "-")
                TableCell(stringResource(R.string.webcams_info_customer_address_title), item?.customerAddress ?: "-")
                TableCell(stringResource(R.string.webcams_info_town_title), item?.town ?: "-")
                TableCell(stringResource(R.string.webcams_info_website_title), item?.website ?: "-")
            }

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(color = Color.White.copy(alpha = 0.5f))
            Spacer(modifier = Modifier.height(16.dp))

            // The Context is read here during composition because the click lambdas run outside
            // composition and cannot read LocalContext.
            val context = LocalContext.current
            // A single button takes only half of the width
            Row(
                modifier = Modifier.fillMaxWidth(if (item?.website != null && item?.camUrl != null) 1f else 0.5f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row takes the full width only when both website and camUrl are present, and
                // half the width otherwise. Each button has weight 1f, so a single button fills
                // that half, and with neither URL the Row is empty.
                item?.website?.let { webUrl ->
                    WebcamDetailInfoButton(
                        modifier = Modifier.weight(1f),
                        onClick = { openExternalBrowser(context, webUrl) },
                        title = stringResource(R.string.webcams_info_website)
                    )
                }
                // The camera URL button gets its label from the round shot string and opens the
                // link the same way as the website button.
                item?.camUrl?.let { camUrl ->
                    WebcamDetailInfoButton(
                        modifier = Modifier.weight(1f),
                        onClick = { openExternalBrowser(context, camUrl) },
                        title = stringResource(R.string.webcams_info_round_shot)
                    )
                }
            }
        }
    }
}

/**
 * The row is split 35/65 by weight between a bold label and its value, with a 20dp gap, so every
 * label column lines up at the same width.
 */
@Composable
private fun TableCell(
    name: String,
    value: String
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(0.35f),
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
        // The value passed in here is never null, because callers already substitute "-".
        NullableText(
            text = value,
            modifier = Modifier.weight(0.65f),
            color = Color.White
        )
    }
}

/**
 * The button is a styled, clickable Text. Its modifier comes from the caller so that the Row's
 * weight applies to it.
 */
@Composable
private fun WebcamDetailInfoButton(
    modifier: Modifier,
    onClick: () -> Unit,
    title: String
) {
    // The background, border and clip all use the same 10dp rounded shape. Clipping before
    // clickable keeps the press ripple inside the rounded corners.
    Text(
        text = title,
        modifier = modifier
            .background(colorResource(R.color.textToolbar), RoundedCornerShape(10.dp))
            .border(1.dp, colorResource(R.color.textSecondary), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        color = colorResource(R.color.textSecondary),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

private fun openExternalBrowser(context: Context, urlString: String) {
    try {
        // Uri.parse does not validate its input, so a badly formed URL only fails when
        // startActivity runs. Any exception from startActivity, for example when no app can handle
        // the URL, is swallowed, and the tap then does nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        context.startActivity(intent)
    } catch (e: Exception) {
    }
}
