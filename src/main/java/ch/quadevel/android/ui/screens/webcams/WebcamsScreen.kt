/*
 * Shows the webcam map with a search action, a small preview sheet for the selected webcam, a
 * full-detail sheet and a retry dialog for failed loads. Webcam data, search results, search text
 * and the current selection all come from the view model's flows, and the screen only writes back
 * through its update, fetch and select calls. Picking a webcam on the map or in the filter sheet
 * sets the selection, a keyed effect then expands the preview sheet, and tapping the preview opens
 * the detail sheet for the same selection.
 */
package ch.quadevel.android.ui.screens.webcams

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WebcamItem
import ch.quadevel.android.repository.GetWebcamsResult
import ch.quadevel.android.ui.screens.webcams.detail.WebcamDetailBottomSheet
import ch.quadevel.android.ui.shared.FilterBottomSheet
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import coil.compose.AsyncImage
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebcamsScreen(
    navController: NavHostController,
    activity: Activity,
    model: WebcamsViewModel = hiltViewModel()
) {
    // Used only for the analytics call near the end of the screen.
    val context = LocalContext.current
    // Search results feed only the filter sheet, the loaded items feed the map and the error
    // dialog, and the selection drives both sheets and the expand effect.
    val searchedWebcamsResult by model.searchedWebcams.collectAsState()
    val webcamsResult by model.webcamItems.collectAsState()
    val selectedWebcam by model.selectedWebcam.collectAsState()
    // Kept as a State object, not delegated, so it is read through value where it is passed to the
    // filter sheet.
    val searchText = model.searchTextState.collectAsState()
    // Start expanded when a webcam is already selected, otherwise hidden.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = if(selectedWebcam != null) { SheetValue.Expanded } else { SheetValue.Hidden },
            skipHiddenState = false
        )
    )
    // Saveable, so an open filter or detail sheet is shown again after the activity is recreated,
    // for example on rotation.
    val showFilterBottomSheet = rememberSaveable {
        mutableStateOf(false)
    }
    val showWebcamDetailBottomSheet = rememberSaveable {
        mutableStateOf(false)
    }
    // State for the filter sheet only; skipping the partial state means it is either fully open or
    // closed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the selection, so each change cancels a pending run and starts again. Picking A and
    // then B within 300ms lets only B's run reach expand. A null selection never expands, and this
    // effect never collapses the sheet.
    LaunchedEffect(selectedWebcam) {
        // After 300ms the sheet is expanded if a webcam is selected.
        val selectedWebcam = selectedWebcam
        delay(300)
        if (selectedWebcam != null) {
            scaffoldState.bottomSheetState.expand()
        }
    }

    // Clears the selection, after which the sheet content draws nothing because it only renders a
    // non-null webcam.
    val onClose = {
        model.setSelectedWebcam(null)
    }

    // Opens the detail sheet without touching the selection, so it shows the webcam currently
    // previewed.
    val onClick = {
        showWebcamDetailBottomSheet.value = true
    }

    // Zero peek height with the hidden state allowed keeps the sheet fully off-screen until
    // expand() runs. With swiping off and an empty drag handle, the user cannot drag it, and it
    // appears only through the effect above.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        sheetDragHandle = { },
        sheetSwipeEnabled = false,
        containerColor = colorResource(id = R.color.default_background),
        sheetContent = {
            selectedWebcam?.let { webcam ->
                WebcamsBottomSheet(
                    webcam = webcam,
                    onClose = onClose,
                    onClick = onClick
                )

            }
        },
        topBar = {
            SubScreenTopBar(
                title = stringResource(id = R.string.webcams_title),
                showBackButton = true,
                navController = navController,
                actions = {
                    IconButton(onClick = {
                        model.updateSearchTextState("")
                        showFilterBottomSheet.value = true
                    }) {
                        ComposableSingletonsWebcamsScreenKt.searchIcon()
                    }
                },
            )
        },
        content = { pad ->
            WebcamsMap(
                modifier = Modifier.fillMaxSize().padding(pad),
                webcams = webcamsResult.items,
                selectedWebcam = selectedWebcam,
                viewModel = model
            )
            if (webcamsResult is GetWebcamsResult.Error) {
                // Shown as long as the result is an Error, while the map behind it still gets that
                // result's items. Retry only calls fetchWebCams, so the dialog goes away only when
                // a new non-error result arrives. The back press, a tap outside and the dismiss
                // button all pop the back stack.
                AlertDialog(
                    onDismissRequest = {
                        // revert back
                        navController.popBackStack()
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                model.fetchWebCams()
                            },
                            colors = ButtonDefaults.textButtonColors(contentColor = colorResource(id = R.color.landi_green_dark))
                        ) {
                            ComposableSingletonsWebcamsScreenKt.confirmLabel(this)
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                // revert back
                                navController.popBackStack()
                            },
                            colors = ButtonDefaults.textButtonColors(contentColor = colorResource(id = R.color.landi_green_dark))
                        ) {
                            ComposableSingletonsWebcamsScreenKt.dismissLabel(this)
                        }
                    },
                    title = ComposableSingletonsWebcamsScreenKt.errorTitle,
                    containerColor = colorResource(id = R.color.default_background),
                    properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
                )
            }
        },
    )

    // The key never changes, so the screen is reported once when it enters composition and not on
    // each recomposition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_webcams)
    }

    // The search icon clears the text before setting this flag, so each opening starts with an
    // empty query. Choosing an item sets the selection, which restarts the expand effect and
    // brings up the preview sheet.
    if (showFilterBottomSheet.value) {
        FilterBottomSheet(
            sheetState = sheetState,
            searchedItems = searchedWebcamsResult,
            searchedText = searchText.value,
            onDismiss = { showFilterBottomSheet.value = false },
            navController = navController,
            onSearchedTextChanged = { model.updateSearchTextState(it) },
            onItemSelected = { model.setSelectedWebcam(it) },
            title = stringResource(id = R.string.webcams_search_title)
        )
    }

    // Receives the nullable selection as it stands at each recomposition, so it follows any later
    // change of the selected webcam.
    if (showWebcamDetailBottomSheet.value) {
        WebcamDetailBottomSheet(
            onDismiss = { showWebcamDetailBottomSheet.value = false },
            activity = activity,
            item = selectedWebcam
        )
    }
}

/**
 * Fixed 200dp preview card: a header row with icon, name and checkmark, and below it the webcam
 * image filling the rest of the height.
 */
@Composable
fun WebcamsBottomSheet(
    webcam: WebcamItem?,
    onClose: () -> Unit,
    onClick: () -> Unit,
) {
    val webcamName = webcam?.name

    // The whole card is clickable and calls onClick, which in WebcamsScreen opens the detail
    // sheet.
    Column(
        modifier = Modifier
            .height(200.dp)
            .clickable(onClick = onClick)
            .background(color = colorResource(id = R.color.white), shape = RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_webcams),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = R.color.swBlue)
                )
            )
            // Weight takes the width left by the two images, keeping the checkmark pushed to the
            // end of the row.
            NullableText(
                text = webcamName,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.swBlue),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Has its own clickable, nested inside the card's clickable, that calls onClose. In
            // WebcamsScreen that clears the selection.
            Image(
                modifier = Modifier
                    .size(30.dp)
                    .clickable {
                        onClose()
                    },
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = null,
            )
        }
        // Weight gives the image whatever height of the 200dp card the header row leaves. Crop
        // fills that box and cuts off any overflow.
        AsyncImage(
            model = webcam?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
