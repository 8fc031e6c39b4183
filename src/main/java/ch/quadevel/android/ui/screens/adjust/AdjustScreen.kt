/*
 * Shows a reorderable checklist of adjust items for one category and writes every change back
 * through the view model. AdjustScreen collects the item list and the matching checked flags as
 * state, starts the model with the category once, and passes move, drop and toggle callbacks down
 * to DragDropList. DragDropList turns long-press drags on the whole list into calls on a
 * DragDropListState, which reports moves through onMove and moves the dragged row. Ending or
 * cancelling a drag and toggling a checkbox all call saveItems.
 */
package ch.quadevel.android.ui.screens.adjust

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The screen to allow the user to adjust what they see and what's in what order for the category.
 */
@Composable
fun AdjustScreen(
    navController: NavHostController, category: AdjustItemCategory, model: AdjustViewModel =
        hiltViewModel()
) {

    // collectAsState makes the screen recompose whenever the view model emits a new list or new
    // checked flags.
    val items: List<AdjustItem> by model.adjustItems.collectAsState()
    val checkedStates: List<Boolean> by model.checkedStates.collectAsState()
    val context = LocalContext.current

    LandiScaffold(
        topBar = { SubScreenTopBar(title = stringResource(R.string.adjust_title), navController = navController, showBackButton = true) },
        content = { paddingValues: PaddingValues ->
            if (items.isNotEmpty()) {
                // The list is only composed once items are non-empty, so the drag state remembered
                // below is first built with a filled list. The last two arguments are positional:
                // the checked flags, and a flag that shows the hint only for the DETAIL category.
                DragDropList(
                    items,
                    onMove = { from: Int, to: Int -> model.onMove(from, to) },
                    modifier = Modifier.padding(paddingValues),
                    onDrop = { model.saveItems() },
                    onEnabledChanged = { index: Int, checked: Boolean ->
                        model.setChecked(index, checked)
                        model.saveItems()
                    },
                    checkedStates,
                    category == AdjustItemCategory.DETAIL
                )
            }
        }
    )

    // The constant key runs this block once when the screen enters composition, not on
    // recomposition, so a later change of category does not call setUp again. Analytics is
    // recorded before setUp.
    LaunchedEffect(key1 = true) {
        AnalyticsHelper.setCurrentScreen(
            context,
            R.string.analytics_adjust
        )

        model.setUp(category)
    }
}

/**
 * The draggable list.
 */
@Composable
private fun DragDropList(
    dragDropList: List<AdjustItem>,
    onMove: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    onDrop: () -> Unit,
    onEnabledChanged: (Int, Boolean) -> Unit,
    checkedStates: List<Boolean>,
    showHint: Boolean,
) {

    // itemsBeforeDragDropList is 0 because the draggable rows start at the first LazyColumn index;
    // the optional hint comes after them.
    val dragDropLazyListState = rememberDragDropListState(lazyListState = rememberLazyListState(),
        onMove = onMove,
        items = dragDropList,
        itemsBeforeDragDropList = 0)
    val haptic = LocalHapticFeedback.current

    // Coroutines from this scope are cancelled when the list leaves composition, which ends any
    // running auto-scroll.
    val scope = rememberCoroutineScope()
    // Kept in remembered state so the current auto-scroll job survives recomposition and at most
    // one is tracked at a time.
    var overscrollJob by remember { mutableStateOf<Job?>(null) }

    LazyColumn(
        state = dragDropLazyListState.lazyListState, contentPadding = PaddingValues(
            vertical = 20.dp, horizontal = 16.dp
        ), modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Dragging starts only after a long press anywhere in the list, not just on the
                // drag icon. Haptic feedback fires only when onDragStart accepts the touch
                // position. Both end and cancel clear the drag and call onDrop, so a save follows
                // every long-press drag, even one that onDragStart rejected.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        if (dragDropLazyListState.onDragStart(offset)) haptic.performHapticFeedback(
                            HapticFeedbackType.LongPress
                        )
                    }, onDragEnd = {
                        dragDropLazyListState.onDragInterrupted()
                        onDrop()
                    }, onDragCancel = {
                        dragDropLazyListState.onDragInterrupted()
                        onDrop()
                    }, onDrag = { change, offset ->
                        change.consume()
                        dragDropLazyListState.onDrag(offset = offset)

                        if (overscrollJob?.isActive == true) return@detectDragGesturesAfterLongPress

                        dragDropLazyListState
                            .checkForOverScroll()
                            .takeIf {
                                // A zero result means no edge scrolling is needed. The elvis
                                // branch then cancels the stored job. A non-zero value starts one
                                // scrollBy by that many pixels, and while that job is active the
                                // early return above skips new checks.
                                it != 0f
                            }
                            ?.let {
                                overscrollJob = scope.launch {
                                    dragDropLazyListState.lazyListState.scrollBy(it)
                                }
                            } ?: kotlin.run { overscrollJob?.cancel() }
                    })
            }) {

        // Keys use the item type, so types must be unique; LazyColumn rejects duplicate keys. The
        // index links each row to its checked flag and to the dragged-item index.
        itemsIndexed(items = dragDropList, key = { _, dragItem -> dragItem.type }) { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Only the dragged row is shifted, by the displacement the drag state
                        // reports, or 0 when it reports null. The zIndex of 1 draws it above its
                        // neighbours while it moves.
                        translationY = if (dragDropLazyListState.currentIndexOfDraggedItem == index) dragDropLazyListState.getElementDisplacement()
                            ?: 0f
                        else 0f
                    }
                    .zIndex(if (dragDropLazyListState.currentIndexOfDraggedItem == index) 1f else 0f)
                    .padding(vertical = 5.dp)
                    .background(colorResource(id = R.color.adjust_item_background), RoundedCornerShape(4.dp))
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // item.name is passed to stringResource, so it is a string resource id, not text.
                NullableText(
                    text = stringResource(id = item.name),
                    modifier = Modifier.weight(1f),
                    color = colorResource(
                        id = R.color.text_lighter
                    ),
                    fontWeight = FontWeight.Normal,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                )

                // checkedStates is read at the same index as the row, so it must hold at least as
                // many entries as the item list. A toggle reports the row index and new value,
                // which the screen stores and then saves.
                Checkbox(
                    checked = checkedStates[index],
                    onCheckedChange = { onEnabledChanged(index, it) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color.Black,
                        uncheckedColor = colorResource(id = R.color.gray).copy(alpha = 0.7f)
                    )
                )

                // The icon has a null contentDescription, so accessibility services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_drag_drop),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.divider2)),
                )

            }
        }

        // The disclaimer is added as one extra item after all draggable rows.
        if (showHint) {
            item {
                Text(
                    text = stringResource(id = R.string.adjust_disclaimer),
                    modifier = Modifier.padding(8.dp),
                    color = colorResource(
                        id = R.color.adjust_disclaimer
                    ),
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * remember has no keys, so the state object is built once while this call stays in composition. It
 * keeps the lazyListState, onMove and items it received first.
 */
@Composable
private fun rememberDragDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit,
    items: List<AdjustItem>,
    itemsBeforeDragDropList: Int,
): DragDropListState {
    return remember {
        DragDropListState(
            lazyListState = lazyListState,
            onMove = onMove,
            items = items,
            itemsBeforeDragDropList = itemsBeforeDragDropList,
        )
    }
}
