/*
 * Shows a clear icon only while the search text is non-empty. Tapping it resets the view model's
 * search text by passing null.
 */
package ch.quadevel.android.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun SearchClearButton(searchText: State<TextFieldValue>, homeViewModel: HomeViewModel) {
    // When the text is empty, nothing is composed, so no button takes up space.
    if (searchText.value.text.length > 0) {
        IconButton(onClick = {
            clearSearch(homeViewModel)
        }) {
            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
        }
    }
}

private fun clearSearch(homeViewModel: HomeViewModel) {
    homeViewModel.updateSearchTextState(null)
}
