/*
 * Holds the user's favorite locations and turns them into a flat list of screen items for a
 * reorderable grid. startFavoriteFlow reads the favorites from dbRepository, and loadWeatherData
 * either keeps the current items or fetches weather for each one, then rebuilds the list as intro,
 * home screen items or a placeholder, a spacer, and the remaining items. move rearranges that list
 * while an item is dragged, and dragEnded saves the new order to the database. After every rebuild
 * or move, cleanUpScreenBuilderItems derives each favorite's home screen flag and row edge flags
 * from its position.
 */
package ch.quadevel.android.ui.screens.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepository
import ch.quadevel.android.repository.RestRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

class FavoritesViewModel(private val dbRepository: DbRepository, private val restRepository: RestRepository) : ViewModel(){

    private val _favorites: MutableStateFlow<List<FavoriteItem>> = MutableStateFlow(emptyList())
    val favorites: StateFlow<List<FavoriteItem>> = _favorites

    /**
     * Stays null until the first forecast timestamps arrive from a weather load.
     */
    private val _availableDates: MutableStateFlow<List<Long>?> = MutableStateFlow(null)
    val availableDates: StateFlow<List<Long>?> = _availableDates

    /**
     * An index set only through setSelectedDate; nothing here checks it against availableDates.
     */
    private val _selectedDate: MutableStateFlow<Int> = MutableStateFlow(0)
    val selectedDate: StateFlow<Int> = _selectedDate

    private val _favoritesScreenBuilderItems: MutableStateFlow<List<FavoritesScreenBuilderItems>> = MutableStateFlow(
        emptyList()
    )
    val favoritesScreenBuilderItems: StateFlow<List<FavoritesScreenBuilderItems>> = _favoritesScreenBuilderItems

    fun setSelectedDate(index: Int) {
        _selectedDate.value = index
    }

    fun startFavoriteFlow(spaceForElements: Int) {
        viewModelScope.launch {
           val newFavorites = dbRepository.getAllFavorites()

            loadWeatherData(newFavorites, spaceForElements)

        }
    }

    private fun loadWeatherData(newFavorites: List<FavoriteItem>,spaceForElements: Int) {
        viewModelScope.launch {
            // check if structure is the same
            if(newFavorites.size == favorites.value.size &&
                newFavorites.all { newItem -> favorites.value.any { it.id == newItem.id } }) {
                //update order and home screen flag
                val tmpFavorites = _favorites.value.toMutableList()
                // The count and the ids are compared. Existing items are kept so their loaded
                // weatherData survives; only order and the home flag are copied over.
                tmpFavorites.forEach { item ->
                    val newItem = newFavorites.firstOrNull { it.id == item.id }
                    if(newItem != null) {
                        item.order = newItem.order
                        item.homeScreenItem = newItem.homeScreenItem
                    }
                }
                _favorites.value = tmpFavorites.sortedBy { it.order }
            } else {
                // Each weather request runs in its own coroutine, so _favorites is replaced at
                // once and the results arrive later through each item's weatherData.
                newFavorites.forEach { item ->
                viewModelScope.launch {
                    val wd = restRepository.loadWeatherDataById(item.id)
                        item.weatherData.value = wd
                        // earliest 3h forecast timestamp (ms) of each forecast day
                        val availableDates = wd.data?.forecasts?.mapNotNull {
                            it.forecast3h?.minOfOrNull { item -> item.date.toEpochSecond() * 1000 }
                        } ?: emptyList()
                        // New timestamps are merged with the earlier ones and deduplicated, so
                        // dates from removed favorites stay in the list.
                        _availableDates.value =
                            ((_availableDates.value ?: emptyList()) + availableDates).distinct()
                            .sorted()
                }
                }
                _favorites.value = newFavorites
            }
            // For two home items A and B and one other item C this yields [IntroText, A, B,
            // Spacer, C]; with no home items a placeholder sits at index 1 instead.
            _favoritesScreenBuilderItems.value = buildList {
                add(FavoritesScreenBuilderItems.IntroText())
                favorites.value.filter { it.homeScreenItem }.run {
                    if(isNotEmpty()) addAll(map { FavoritesScreenBuilderItems.FavoriteItemView(it) }) else add(
                        FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder()
                    )
                }
                add(FavoritesScreenBuilderItems.SpacerItem())
                favorites.value.filter { !it.homeScreenItem }.run {
                    addAll(map { FavoritesScreenBuilderItems.FavoriteItemView(it) })
                }
                // Runs on the list being built, so the home screen and row flags are already set
                // when the new value is published.
                cleanUpScreenBuilderItems(this, spaceForElements)
            }
        }
    }


    fun deleteFavorite(item: FavoritesScreenBuilderItems.FavoriteItemView,spaceForElements: Int) {
        viewModelScope.launch {
            dbRepository.deleteFavorite(item.favoriteItem)
            // startFavoriteFlow is started only after deleteFavorite returns, so the reload no
            // longer sees the deleted item.
            startFavoriteFlow(spaceForElements)
        }
    }

    fun move(from: ItemPosition, to: ItemPosition, spaceForElements: Int) {
        var tmpItems = _favoritesScreenBuilderItems.value.toMutableList()
        // Remove-then-insert: moving from index 3 to index 1 in [Intro, P, Spacer, A] gives
        // [Intro, A, P, Spacer].
        val itemA = tmpItems.removeAt(from.index)
        tmpItems.add(to.index, itemA)
        // Index 1 is the first slot after IntroText, so dropping there puts an item in the home
        // section and the placeholder goes away.
        if(to.index == 1) {
            tmpItems.removeIf { it is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder }
        }
        cleanUpScreenBuilderItems(tmpItems, spaceForElements)
        _favoritesScreenBuilderItems.value = tmpItems
    }

    fun dragEnded(spaceForElements: Int) {
        val tmpItems = _favoritesScreenBuilderItems.value.toMutableList()
            .let { items ->
                items.removeIf { it is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder }
                val index = items.indexOfFirst { it is FavoritesScreenBuilderItems.SpacerItem }
                // A spacer at index 1 means only IntroText precedes it, so the home section is
                // empty and gets its placeholder back.
                if(index -1 == 0 ) {
                    items.add(1, FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder())
                }
                items
            }.apply {
                // Flags are recomputed before the favorites are collected, so each homeScreenItem
                // matches the item's side of the spacer when it is saved.
                cleanUpScreenBuilderItems(this, spaceForElements)
            }
        // Order follows list position, so home screen items always get lower order values than the
        // others.
        val updateList = tmpItems.filterIsInstance<FavoritesScreenBuilderItems.FavoriteItemView>().map { it.favoriteItem }
        val updatedFavoriteItems: MutableList<FavoriteItem> = mutableListOf()
        updateList.forEachIndexed { index, item ->
            item.order = index
            updatedFavoriteItems.add(item)
        }
        // The database write is asynchronous, while the new list is shown at once.
        viewModelScope.launch {
            dbRepository.updateAllFavorites(updatedFavoriteItems)
        }
        _favoritesScreenBuilderItems.value = tmpItems
    }

    fun isDragEnabled(draggedOver: ItemPosition, dragging: ItemPosition): Boolean {
        val item = _favoritesScreenBuilderItems.value.getOrNull(draggedOver.index)
        val list = _favoritesScreenBuilderItems.value
        // The spacer is a drop target only when it is the last entry, which lets items be dropped
        // into an empty lower section.
        return item is FavoritesScreenBuilderItems.FavoriteItemView  ||
                item is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder ||
                (draggedOver.index == list.lastIndex && item is FavoritesScreenBuilderItems.SpacerItem)
    }

    // marks home screen items and the leftmost/rightmost item of each row
    private fun cleanUpScreenBuilderItems(
        items: List<FavoritesScreenBuilderItems>,
        spaceForElements: Int
    ) {
        // With spaceForElements 2 and [Intro, A, B, C, Spacer, D], A is leftmost, B rightmost, C
        // and D leftmost, and A, B and C are marked as home items.
        var spacerBeforeHit = false
        var count = 0
        items.forEach {
            when (it) {
                is FavoritesScreenBuilderItems.SpacerItem -> {
                    spacerBeforeHit = true
                    count = 0
                }

                is FavoritesScreenBuilderItems.FavoriteItemView -> {
                    it.favoriteItem.homeScreenItem = !spacerBeforeHit
                    it.mostRightInRow = false
                    it.mostLeftInRow = false
                    if(count == 0) {
                        it.mostLeftInRow = true
                    }
                    count++
                    if(count >= spaceForElements) {
                        it.mostRightInRow = true
                        count = 0
                    }
                }

                is FavoritesScreenBuilderItems.EmptyHomeScreenItemsPlaceHolder, is FavoritesScreenBuilderItems.IntroText -> {
                    // A row begins again after the intro text or the placeholder.
                    count = 0
                }
            }
        }
    }
}
