/*
 * Toggles between normal mode and delete mode through one shared Boolean state. Outside delete
 * mode it shows a white trash icon that sets the flag. Inside delete mode it shows a white finish
 * label that clears the flag.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R

internal class FavoritesTopBarActions internal constructor(
    private val isDeleting: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Exactly one of the two controls is shown at a time, so tapping it always switches to the
        // other.
        if (isDeleting()) {
            Text(
                text = stringResource(R.string.favorites_finish),
                modifier = Modifier
                    .clickable { stopDeleting(isDeleting) }
                    .padding(horizontal = 10.dp),
                color = Color.White,
                fontSize = 16.sp
            )
        }
        else {
            Image(
                painter = painterResource(R.drawable.trash),
                contentDescription = null,
                modifier = Modifier
                    .clickable { startDeleting(isDeleting) }
                    .padding(horizontal = 10.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }

    private fun startDeleting(isDeleting: MutableState<Boolean>) {
        isDeleting.value = true
    }

    private fun stopDeleting(isDeleting: MutableState<Boolean>) {
        isDeleting.value = false
    }

    /**
     * Reading value inside invoke registers the dependency, so the swap appears on the next
     * recomposition after either click.
     */
    private fun isDeleting() = this.isDeleting.value
}
