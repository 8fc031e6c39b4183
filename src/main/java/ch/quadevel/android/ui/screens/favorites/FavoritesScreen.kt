/*
 * Builds the favourites screen in Compose: a top bar with back and a delete-mode toggle, a
 * reorderable grid of favourite tiles and full-width rows, and a date strip pinned over the grid's
 * bottom. FavoritesScreen picks 2 or 4 columns from the window size, owns the delete-mode flag and
 * starts the view model's favourite flow once. FavoritesContent renders the view model's item list
 * and reports each drag move and drag end back to it with that same column count. The date strip
 * and every tile read the view model's selected date index: index 0 makes tiles show the current
 * observation, any other index that day's forecast.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.FavoriteItemTile
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.WindowType
import ch.quadevel.android.utils.rememberWindowSize
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable

@Composable
fun BoxScope.DateController(favoritesViewModel: FavoritesViewModel) {
    // Both are kept as State objects rather than unwrapped values, because DateItem takes the
    // State holders themselves and reads them on its own.
    val availableDates = favoritesViewModel.availableDates.collectAsState()
    val selectedDate = favoritesViewModel.selectedDate.collectAsState()

    // Aligned to the bottom start of the enclosing box, so it is drawn over the grid's lower edge;
    // a null date list yields zero items.
    LazyRow(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .background(colorResource(R.color.lightGrayShadow)),
        contentPadding = PaddingValues(15.dp, 20.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = {

            items(availableDates.value?.size ?: 0) { index ->
                DateItem(availableDates, selectedDate, favoritesViewModel, index)
            }
        })
}

/**
 * A full-width 90dp slot with a dashed outline and a centred home image; 90dp matches the tile
 * height assumed in calculateDropAreaHeight.
 */
@Composable
fun EmptyHomeScreenItemsPlaceHolderView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
    ) {
        // Width and dash intervals are in pixels, not dp: a 2px line with 10px dashes and 10px
        // gaps, starting at phase 0.
        val stroke = Stroke(
            width = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
        val color = colorResource(id = R.color.checkBoxColor)

        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // With no size or offset given, the rectangle covers the whole canvas, which fills the
            // box.
            drawRoundRect(
                color = color,
                style = stroke
            )
        }

        Image(
            painter = painterResource(R.drawable.channel_home),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(39.dp)
        )
    }
}

/**
 * Shows one favourite for the selected day and opens its detail screen on click.
 */
@Composable
fun FavoriteTile(favorite: FavoriteItem, navController: NavController, favoritesViewModel: FavoritesViewModel, modifier: Modifier = Modifier) {

    val selectedDate by favoritesViewModel.selectedDate.collectAsState()
    val dates by favoritesViewModel.availableDates.collectAsState()

    // Each favourite carries its own weather flow, so a tile recomposes on its own load or
    // refresh.
    val weatherData by favorite.weatherData.collectAsState()

    val data = weatherData.data
    // getOrNull: the date list is empty until a favourite's forecasts have loaded.
    val forecast = data?.getCurrentForecastForMillis(dates?.getOrNull(selectedDate))
    // selectedDate indexes the dates merged from all favourites; Detail takes the index of the day
    // in this place's own forecasts, with 0 for today.
    val detailDateIndex = if (selectedDate == 0) 0 else data?.forecasts?.indexOf(forecast)?.coerceAtLeast(0) ?: 0

    // For today the live observation temperature is shown with no minimum; for later days the
    // forecast's maximum and minimum are shown.
    val temperature = if (selectedDate == 0) data?.observation?.fullTemperature else forecast?.tempMaxText
    val minTemperature = if (selectedDate == 0) null else forecast?.tempMinText
    val symbol = if (selectedDate == 0) data?.observation?.symbol else forecast?.symbol
    val lblText = if (selectedDate == 0) data?.observation?.text else forecast?.text
    // Warnings are only checked for today; on other days hasWarning is null. Today is flagged when
    // at least one warning has non-empty types.
    val hasWarning = if (selectedDate == 0) data?.warnings?.any { it.types.isNotEmpty() } else null

    FavoriteItemTile(
        modifier = modifier.clickable(onClick = {
            if (favorite.id.isNotEmpty())
                navController.navigate(Route.DetailScreen(favorite.id, detailDateIndex))
        }),
        // name, desc, temperature, minTemperature, symbol, hasWarning, utcOffset, country,
        // isNight, isObservation, moonPhase, isLoading in the tile's parameter order
        favorite.name,
        lblText,
        temperature,
        minTemperature,
        symbol,
        hasWarning,
        data?.geoData?.utcOffset,
        data?.geoData?.country,
        if (selectedDate == 0) data?.isNight else false,
        selectedDate == 0,
        data?.observation?.moonPhase,
        weatherData is Resource.Loading
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(navController: NavController, favoritesViewModel: FavoritesViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Compact windows get 2 columns, all others 4. The same count goes to the grid, to move and
    // dragEnded, and to startFavoriteFlow.
    val size = rememberWindowSize()
    val columnsCount = if (size == WindowType.Compact) 2 else 4

    // Remembered across recompositions and handed down as a MutableState, so the top-bar button
    // and the grid items share one flag.
    val isDeleting = remember { mutableStateOf(false) }

    LandiScaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.favorites_title))
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { isDeleting.value = !isDeleting.value }) {
                        // While deleting, the button shows a check mark, and pressing it again
                        // leaves delete mode.
                        Icon(
                            if (isDeleting.value) Icons.Filled.Check else Icons.Filled.Delete,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.purple_500))
            )
        },
        content = { paddingValues ->
            FavoritesContent(favoritesViewModel, density, columnsCount, navController, isDeleting, Modifier.padding(paddingValues))
        }
    )

    // The key never changes, so this runs once when the screen enters composition. It uses the
    // column count of that first composition.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_favorites)
        favoritesViewModel.startFavoriteFlow(columnsCount)
    }
}


/**
 * The reorderable grid of the favourites screen: the intro text, the home-screen favourites (or
 * their placeholder), a spacer and the other favourites, with the date strip over its bottom. A
 * long press on a tile starts a drag; moves are applied as they happen and saved when it ends.
 */
@Composable
fun FavoritesContent(
    favoritesViewModel: FavoritesViewModel,
    density: Density,
    columnsCount: Int,
    navController: NavController,
    isDeleting: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The full ordered list the grid renders. The intro text, placeholder, spacer and favourites
    // all share it, so indexes from onMove refer to it.
    val items by favoritesViewModel.favoritesScreenBuilderItems.collectAsState()
    val haptic = LocalHapticFeedback.current
    // Starts at 0.dp and is shared by all grid items through FavoritesItemsContent.
    val introTextHeight = remember { mutableStateOf(0.dp) }
    // onMove is called for each step while dragging, and dragEnded once on release, both with the
    // current column count. canDragOver decides which positions a dragged tile may pass over.
    val state = rememberReorderableLazyGridState(
        onMove = { from, to -> favoritesViewModel.move(from, to, columnsCount) },
        canDragOver = FavoriteDragEnabled(favoritesViewModel),
        onDragEnd = { _, _ -> favoritesViewModel.dragEnded(columnsCount) },
    )

    Box(modifier = modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnsCount),
            modifier = Modifier
                .fillMaxSize()
                .reorderable(state),
            state = state.gridState,
            // The bottom padding keeps the last row clear of the 95dp date strip drawn over it.
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 95.dp + 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Favourites take one cell; the intro text, the placeholder and the spacer take a row.
            items(
                count = items.size,
                key = FavoritesItemsKey({ (it as FavoritesScreenBuilderItems).key }, items),
                span = { index ->
                    FavoritesItemsSpan({ item ->
                        GridItemSpan(if (item is FavoritesScreenBuilderItems.FavoriteItemView) 1 else maxLineSpan)
                    }, items)(this, index)
                },
                contentType = FavoritesItemsContentType(FavoritesItemsNullKey, items),
            ) { index ->
                FavoritesItemsContent(
                    items, density, state, introTextHeight, haptic, navController, favoritesViewModel, isDeleting, columnsCount
                )(this, index)
            }
        }
        // Composed after the grid inside the same Box, so it is drawn on top of it.
        DateController(favoritesViewModel)
    }
}


@Composable
fun IntroText(modifier: Modifier) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(
            text = stringResource(R.string.favorite_text_title),
            color = colorResource(R.color.purple_500),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.favorite_text_description),
            color = colorResource(R.color.coldGray),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun SpacerView() {
    // Its 16dp height matches the spacer height counted in calculateDropAreaHeight.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
    )
}

/**
 * Moves the element at from so that it ends at index to. The index to counts in the list after
 * removal: [A,B,C].move(0,2) removes A to give [B,C], then inserts it at 2 to give [B,C,A].
 * Indexes outside the list throw, as removeAt and add do.
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to) return
    val item = removeAt(from) ?: return
    add(to, item)
}

// Height left for the drop area below the items from [index] on, never negative.
private fun calculateDropAreaHeight( items: List<FavoritesScreenBuilderItems>, numOfFav: Int, index: Int, introTextHeight: Dp, descTextHeight: Dp ): Dp {
    // Position within the current favourite row; 0 means the next favourite starts a new row.
    var row = 0

    val itemHeight = 90.dp
    val padding = 8.dp

    // Each grid row of tiles takes 90dp plus 8dp spacing, 98dp in all.
    val itemsToAdd = itemHeight + padding
    val favItemHeight = items.filterIsInstance<FavoritesScreenBuilderItems.FavoriteItemView>().filter { it.favoriteItem.homeScreenItem }
    // Rows needed for the home-screen favourites, rounded up. For example, 3 favourites with
    // numOfFav 2 gives (2/2+1)=2 rows, which is 196dp. numOfFav must be positive whenever
    // favourites exist, or the integer division throws.
    val rows = if (favItemHeight.isEmpty()) 0.dp else ((favItemHeight.size - 1) / numOfFav + 1) * itemsToAdd
    val emptyItemsHeight = items.filterIsInstance<FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder>().size * itemsToAdd
    val spacerHeight = 16.dp
    val bottomPadding = 11.dp

    // The intro height is counted whatever index is, and the loop then adds the height of each
    // item from index on.
    var dragHeightCount = introTextHeight
    items.drop(index).forEach {
        when (it) {
            is FavoritesScreenBuilderItems.IntroText -> {
                // With 11dp bottom padding, the intro adds its description height plus 9dp.
                dragHeightCount += descTextHeight + bottomPadding - 2.dp
                row = 0
            }
            is FavoritesScreenBuilderItems.SpacerItem -> {
                dragHeightCount += padding + spacerHeight
                row = 0
            }
            is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder -> {
                dragHeightCount += itemHeight + padding
                row = 0
            }

            is FavoritesScreenBuilderItems.FavoriteItemView -> {
                // Only the first favourite of each row adds height. The row counter runs over
                // every favourite, home-screen or not, and full-width items reset it.
                if (row == 0) {
                    dragHeightCount += itemHeight + padding
                }
                row = (row + 1) % numOfFav
            }
        }
    }

    // Target height minus what the items from index on take up. For example, take intro 20dp,
    // description 40dp, 3 home favourites, numOfFav 2, and items [intro, 3 favourites, spacer, 2
    // favourites]. The target is 196+16+0+11+40=263dp. With index 4 the count is 20+24+98=142dp,
    // so the result is 121dp.
    return maxOf(rows + spacerHeight + emptyItemsHeight + bottomPadding + descTextHeight - dragHeightCount, 0.dp)
}
