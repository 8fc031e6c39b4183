/*
 * Draws one 55 dp tile of a horizontal date strip from a list of epoch-millisecond timestamps and
 * a selected index. Both are read from Compose State during composition, so the tile is redrawn
 * when either changes. The selected tile uses the primary colour and white text and has no click
 * handler. Every other tile has a border, uses the normal text colour and, when tapped, asks
 * FavoritesViewModel to select its index. The DateItem extension below builds a new instance on
 * each call and invokes it at once.
 */
package ch.quadevel.android.ui.screens.favorites

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the State objects rather than their values, so the reads happen inside invoke during
 * composition, where Compose can track them.
 */
internal class DateControllerItem internal constructor(
    private val availableDates: State<List<Long>?>,
    private val selectedDate: State<Int>,
    private val favoritesViewModel: FavoritesViewModel
) {

    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // Nothing is drawn while the date list is null. A non-null list must have an entry at
        // index, because get throws IndexOutOfBoundsException otherwise.
        availableDates()?.get(index)?.let {
            // Comparing the tile's own index with selectedDate picks one of two near-identical
            // layouts. For example, with selectedDate 2, tile 2 is highlighted while tiles 0, 1
            // and 3 stay bordered and clickable.
            if (selectedDate() == index) {
                Column(
                    modifier = Modifier
                        .size(55.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(color = colorResource(R.color.primaryColor))
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top line shows the localized today string when DateUtils.isToday says
                    // the timestamp falls on the current day. Otherwise it shows the abbreviated
                    // weekday name from pattern EEE, for example Tue for a Tuesday in an English
                    // locale.
                    Text(
                        text = if (DateUtils.isToday(it)) {
                            stringResource(R.string.favorites_today)
                        }
                        else {
                            val day = SimpleDateFormat("EEE")
                            day.format(Date(it))
                        },
                        color = Color.White,
                        fontSize = 15.dp.dpToSp(),
                        fontWeight = FontWeight.SemiBold
                    )
                    // The bottom line is the day of month from pattern d, without zero padding, so
                    // the 5th shows 5, not 05.
                    val day = SimpleDateFormat("d")
                    Text(
                        text = day.format(Date(it)),
                        color = Color.White,
                        fontSize = 20.dp.dpToSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            else {
                // The unselected tile clips its background and border to the same 6 dp rounded
                // shape, so the border follows the corners.
                Column(
                    modifier = Modifier
                        .size(55.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(color = colorResource(id = R.color.favorites_screen_row_background))
                        .border(1.dp, colorResource(id = R.color.light_grey), RoundedCornerShape(6.dp))
                        .clickable {
                            // The tile never writes selectedDate itself. The highlight moves only
                            // once the state this instance reads is updated through the view
                            // model.
                            favoritesViewModel.setSelectedDate(index)
                        }
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = if (DateUtils.isToday(it)) {
                            stringResource(R.string.favorites_today)
                        }
                        else {
                            val day = SimpleDateFormat("EEE")
                            day.format(Date(it))
                        },
                        color = colorResource(id = R.color.text_color),
                        fontSize = 15.dp.dpToSp(),
                        fontWeight = FontWeight.SemiBold
                    )
                    val day = SimpleDateFormat("d")
                    Text(
                        text = day.format(Date(it)),
                        color = colorResource(id = R.color.text_color),
                        fontSize = 20.dp.dpToSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * These helpers unwrap the State values at the moment invoke runs, so a change to either value
     * triggers recomposition of the tile.
     */
    private fun availableDates() = this.availableDates.value
    private fun selectedDate() = this.selectedDate.value
}

/**
 * One day tile of the favourites date strip, drawn by [DateControllerItem].
 */
@Composable
internal fun LazyItemScope.DateItem(
    availableDates: State<List<Long>?>,
    selectedDate: State<Int>,
    favoritesViewModel: FavoritesViewModel,
    index: Int
) = DateControllerItem(availableDates, selectedDate, favoritesViewModel)(this, index)
