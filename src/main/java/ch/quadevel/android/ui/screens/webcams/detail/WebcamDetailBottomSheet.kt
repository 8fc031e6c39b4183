/*
 * Shows one webcam image in a full-screen bottom sheet as a horizontally repeating panorama that
 * scrolls as the device rolls. When the item changes, Coil loads its image in the background, and
 * nothing but the empty sheet is drawn until it arrives. While the sheet is composed, screen
 * rotation is unlocked; on dispose it is restored according to the portrait_only resource. The
 * Orientation callback turns roll changes into scroll offsets on the LazyRow's state. Overlay
 * buttons either hide and then dismiss the sheet or open a nested info sheet.
 */
package ch.quadevel.android.ui.screens.webcams.detail

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WebcamItem
import coil3.Image as CoilImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebcamDetailBottomSheet(onDismiss: () -> Unit, activity: Activity, item: WebcamItem?) {
    // skipPartiallyExpanded makes the sheet open straight to full height, and hide() goes directly
    // to the hidden state with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // With no drag handle and zero content insets, the image can extend behind the system bars, so
    // the overlay rows below add status and navigation bar padding themselves.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        val context = LocalContext.current
        // Stays null until the load listener succeeds, and the panorama and both overlay rows are
        // only composed once it holds an image, so before then the sheet can only be closed
        // through onDismissRequest.
        var image by remember {
            mutableStateOf<CoilImage?>(
                null
            )
        }
        var showDetailInfo by remember { mutableStateOf(false) }

        // Keyed on item, so a different item starts a new load. Only onSuccess writes the state,
        // so a failed request leaves the previous value (initially null) in place. enqueue returns
        // without waiting for the result.
        LaunchedEffect(key1 = item) {
            val request = ImageRequest.Builder(context)
                .data(item?.imageUrl)
                .listener(onSuccess = { _, result -> image = result.image })
                .build()
            SingletonImageLoader.get(context).enqueue(request)
        }

        // The Unit key makes this run once each time the sheet content enters the composition, not
        // on every recomposition.
        DisposableEffect(key1 = Unit) {

            // Let the user rotate the screen while the webcam is shown
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

            onDispose {
                // When the effect leaves the Composition, restore the orientation
                if (context.resources.getBoolean(R.bool.portrait_only)) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                }
            }
        }


        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // The available height in pixels is the basis for the scale at which the image is
            // drawn, since it is laid out with FillHeight.
            val heightPx = with(LocalDensity.current) { maxHeight.toPx() }

            image?.let { img ->
                // Start in the middle of a practically endless row so it can be scrolled both ways
                val listState = rememberLazyListState(Int.MAX_VALUE / 2, img.width / 2)
                val scope = rememberCoroutineScope()
                // Null until the first sensor callback, which only records a baseline and scrolls
                // nothing.
                var lastRoll by remember { mutableStateOf<Float?>(null) }
                // For example, a 2000 px tall box and a 1000 px tall image give 2.0, so each copy
                // is drawn at twice the bitmap's width.
                val heightScale = heightPx / img.height

                // Scroll the panorama according to the change of the device roll
                val orientationSensor = remember {
                    Orientation(activity) { _, _, roll ->
                        lastRoll?.let { last ->
                            val rollDelta = last - roll
                            // Kotlin's % keeps the dividend's sign, so the result of this line
                            // lies in (-540, 180). For example, a last roll of 170 and a new roll
                            // of -170 give a delta of 340, which wraps to -20.
                            val wrapped = (rollDelta + 180) % 360 - 180
                            // This folds the negative side back into [-180, 180). For example, a
                            // delta of -350 gives -350 on the line above and becomes 10 here.
                            val rollDiff = if (wrapped < -180f) wrapped + 360 else wrapped
                            scope.launch {
                                // A full 360° turn scrolls exactly one drawn image width. For
                                // example, 36° with a 1000 px wide image and a scale of 2.0
                                // scrolls 0.1 × 1000 × 2 = 200 px.
                                listState.scrollBy(rollDiff * (1f / 360f) * img.width * heightScale)
                            }
                        }
                        // Updated on every callback, the first included, so each delta is measured
                        // against the previous reading.
                        lastRoll = roll
                    }
                }

                DisposableEffect(key1 = Unit) {
                    // Runs when this block leaves the composition, either because the sheet closes
                    // or because image becomes null.
                    onDispose {
                        orientationSensor.stopListening()
                    }
                }

                LazyRow(
                    state = listState

                ) {
                    // Int.MAX_VALUE copies of the same image are placed side by side. LazyRow
                    // composes only the visible ones, and the copies form a seamless loop.
                    items(Int.MAX_VALUE) {
                        Image(
                            modifier = Modifier
                                .fillMaxHeight(),
                            bitmap = img.toBitmap().asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }

                // Top overlay, kept below the status bar because the sheet ignores window insets.
                Row(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(11.dp, 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .background(colorResource(R.color.landi_green_dark), RoundedCornerShape(10.dp))
                            .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                // hide() animates the sheet out. invokeOnCompletion also runs when
                                // that coroutine is cancelled, so the isVisible check calls
                                // onDismiss only if the sheet really ended up hidden.
                                scope.launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    if (!sheetState.isVisible) {
                                        onDismiss()
                                    }
                                }
                            }
                            .padding(9.dp, 5.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )

                    // The weight lets the title box take all the row width left over after the
                    // close button and spacing.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(colorResource(R.color.landi_green_dark), RoundedCornerShape(10.dp))
                            .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), RoundedCornerShape(10.dp))
                            .padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                                    // Falls back to an empty name when no item is given.
                                    append(item?.name ?: "")
                                }

                                // takenAt is compared against the current time in epoch seconds.
                                // For example, 300 s of age gives 5 minutes. Integer division
                                // makes 119 s count as 1 minute. An age under 60 s, or a timestamp
                                // in the future, gives 0 or less, and then the suffix is left out.
                                item?.takenAt?.let {
                                    val dateInSecond = System.currentTimeMillis() / 1000
                                    val imageAge = dateInSecond - it
                                    val imageAgeMinutes = imageAge / 60
                                    if (imageAgeMinutes > 0) {
                                        withStyle(SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)) {
                                            append(" - ")
                                            append(stringResource(R.string.webcams_detail_taken_at, imageAgeMinutes))
                                        }
                                    }
                                }
                            },
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Bottom-end overlay, kept above the navigation bar.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .navigationBarsPadding()
                        .padding(11.dp, 16.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_info_circled),
                        contentDescription = null,
                        modifier = Modifier
                            .background(colorResource(R.color.landi_green_dark), CircleShape)
                            .border(BorderStroke(1.dp, colorResource(R.color.landi_green)), CircleShape)
                            .clip(CircleShape)
                            .clickable { showDetailInfo = true }
                            .padding(5.dp)
                            .size(30.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }

        // display detail info bottom sheet
        if (showDetailInfo) {
            // The nested sheet's dismiss callback clears the flag, which removes that sheet from
            // the composition.
            WebcamDetailInfoBottomSheet({ showDetailInfo = false }, item)
        }
    }
}
