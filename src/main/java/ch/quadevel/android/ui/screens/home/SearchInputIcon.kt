/*
 * Draws the search icon, dimmed to the white70 colour while the field is unfocused and empty, and
 * full white otherwise.
 */
package ch.quadevel.android.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import ch.quadevel.android.R

@Composable
internal fun SearchInputIcon(textFieldFocused: MutableState<Boolean>, searchText: State<TextFieldValue>) {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null,
        tint = if (!textFieldFocused.value
            && searchText.value.text.length <= 0
        ) {
            colorResource(R.color.white70)
        } else {
            colorResource(R.color.white)
        }
    )
}
