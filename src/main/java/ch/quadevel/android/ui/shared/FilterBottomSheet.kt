/*
 * Shows a full-height modal bottom sheet where the user narrows a list of items by typing and then
 * picks one. FilterBottomSheet owns the sheet and wraps the caller's close and selection callbacks
 * so that the sheet animates away first. FilterSheetContent lays out a top bar with a close
 * button, a SearchBar and a lazy list of CellLocation rows. The search text is not stored here: it
 * arrives as searchedText and each edit goes up through onSearchedTextChanged, so the caller must
 * filter searchedItems and pass both back in.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.clearFocusOnKeyboardDismiss
import kotlinx.coroutines.launch

/**
 * Draws one tappable list row, with the item's name and a tinted right arrow at the end. The clip
 * comes before background and clickable, so both the fill and the touch feedback take the rounded
 * 10 dp corners.
 */
@Composable
internal fun <T : FilterBottomSheetItem> CellLocation(
    item: T,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(color = colorResource(id = R.color.cell_location_background), shape = RectangleShape)
            .clickable { onClick() }
            .heightIn(min = 40.dp)
            .padding(horizontal = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text all the width left after the arrow and the 10 dp spacing, so a
        // long name cannot push the arrow out of the row.
        NullableText(
            item.name,
            modifier = Modifier.weight(1.0f),
            fontSize = 16.sp,
            color = colorResource(id = R.color.text_color),
            fontWeight = FontWeight.Normal
        )
        // A null content description makes accessibility services skip the arrow and announce only
        // the name.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.tint_black))
        )
    }
}

/**
 * The sheet has square corners, no drag handle and zero window insets. The caller creates and
 * keeps sheetState. onDismiss is also passed directly as onDismissRequest, so dismissing from
 * outside the content calls it without the hide step used by the buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : FilterBottomSheetItem> FilterBottomSheet(
    sheetState: SheetState,
    searchedItems: List<T>,
    searchedText: String,
    onDismiss: () -> Unit,
    navController: NavHostController,
    onItemSelected: (T) -> Unit,
    onSearchedTextChanged: (String) -> Unit,
    title: String
) {
    // sheetState.hide() is a suspend call and click handlers are not coroutines, so it is launched
    // in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RectangleShape,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // invokeOnCompletion runs once hide() finishes or is cancelled. The isVisible check calls
        // onDismiss only if the sheet really ended up hidden, so an interrupted animation leaves
        // the sheet open without notifying the caller.
        val onDismissClick: () -> Unit = {
            coroutineScope
                .launch { sheetState.hide() }
                .invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
        }

        // This uses the same hide-then-notify pattern for a row tap. onDismiss runs before
        // onItemSelected, so the caller sees the sheet closed before it handles the choice. If
        // hiding is interrupted, neither callback runs and the selection is dropped.
        val onItemSelectedClick: (T) -> Unit =  { selection ->
            coroutineScope
                .launch { sheetState.hide() }
                .invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                        onItemSelected(selection)
                    }
                }
        }

        FilterSheetContent(searchedItems, searchedText, navController, onDismissClick, onItemSelectedClick, onSearchedTextChanged, title)
    }
}

@Composable
internal fun <T : FilterBottomSheetItem> FilterSheetContent(
    items: List<T>,
    searchedText: String,
    navController: NavHostController,
    onCloseClicked: () -> Unit,
    onItemSelected: (T) -> Unit,
    onSearchedTextChanged: (String) -> Unit,
    title: String
) {
    // innerPadding from the Scaffold keeps the search bar and the list below the top bar. The
    // close button is passed to SubScreenTopBar as its trailing lambda and calls onCloseClicked,
    // which FilterBottomSheet supplies as the hide-then-dismiss wrapper.
    Scaffold(topBar = {
        SubScreenTopBar(
            title,
            navController,
            false,
        ) {
            IconButton(
                onClick = { onCloseClicked() }
            ) {
                ComposableSingletonsFilterBottomSheetKt.icon()
            }
        }
    }) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.main_theme_color), shape = RectangleShape)
                .padding(innerPadding)
        ) {
            SearchBar(
                searchedText,
                { onSearchedTextChanged(it) }
            )

            // The focus manager is read once here so each row's click can take focus away from the
            // search field before the selection is passed on.
            val focusManager = LocalFocusManager.current
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 30.dp),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Rows are built by index from the list given in this composition. When the caller
                // passes a new filtered list, the rows are recomposed.
                items(items.size) { index ->
                    val item = items[index]
                    CellLocation(item) {
                        focusManager.clearFocus()
                        onItemSelected(item)
                    }
                }
            }
        }
    }
}

@Composable
internal fun SearchBar(
    searchText: String,
    onTextChanged: (String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the LaunchedEffect below targets
    // the same requester that is attached to the field.
    val focusRequester = remember { FocusRequester() }

    // The field is fully controlled: it shows searchText and only reports edits, so typed text
    // appears only once the caller passes it back. Focused and unfocused container colours match
    // and both indicators are transparent, so gaining focus changes only the cursor.
    TextField(
        value = searchText,
        onValueChange = { onTextChanged(it) },
        modifier = Modifier
            .clearFocusOnKeyboardDismiss()
            .focusRequester(focusRequester)
            .background(color = colorResource(id = R.color.textfield_normalbkg), shape = RectangleShape)
            .fillMaxWidth(),
        readOnly = false,
        textStyle = TextStyle(
            fontSize = 17.sp,
            color = colorResource(id = R.color.textfield_normaltxt)
        ),
        placeholder = ComposableSingletonsFilterBottomSheetKt.title,
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // The clear button appears only when there is text. It sends an empty string,
                // which reaches the caller like any other edit.
                IconButton(
                    onClick = { onTextChanged("") }
                ) {
                    ComposableSingletonsFilterBottomSheetKt.tintedIcon()
                }
            }
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorResource(id = R.color.textfield_normalbkg),
            unfocusedContainerColor = colorResource(id = R.color.textfield_normalbkg),
            cursorColor = colorResource(id = R.color.textfield_normaltxt),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )

    // The Unit key makes this run once, when the search bar enters composition rather than on each
    // keystroke, so the field takes focus as the sheet opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
