/*
 * Draws the small round delete button for a favourite tile inside an AnimatedVisibility scope. Its
 * click is a FavoritesDeleteAction built from the same view model, item and column count, so
 * tapping it asks the view model to delete that favourite.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R

internal class FavoritesDeleteItemContent internal constructor(
    private val favoritesViewModel: FavoritesViewModel,
    private val item: FavoritesScreenBuilderItems,
    private val columnsCount: Int
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Modifier order sets the geometry. clip then clickable makes the touch and ripple area a
        // circle that includes the outer 8 dp padding. The white circle is then painted inside
        // that padding, and 2 dp more insets the 20 dp icon. The white disc is therefore 24 dp and
        // the whole button 40 dp.
        Image(
            painter = painterResource(R.drawable.delete),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    onClick = FavoritesDeleteAction(favoritesViewModel, item, columnsCount)
                )
                .padding(8.dp)
                .background(Color.White, CircleShape)
                .padding(2.dp)
                .size(20.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}

/**
 * The actions shown on a favourite tile in delete mode, drawn by [FavoritesDeleteItemContent].
 */
@Composable
internal fun AnimatedVisibilityScope.FavoritesScreenItemActions(
    favoritesViewModel: FavoritesViewModel,
    item: FavoritesScreenBuilderItems,
    columnsCount: Int
) = FavoritesDeleteItemContent(favoritesViewModel, item, columnsCount)(this)
