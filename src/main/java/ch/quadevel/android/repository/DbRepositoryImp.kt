/*
 * Database-facing repository over the favorite, more-menu and adjust-item DAOs. Most methods pass
 * straight through to a DAO. Favorites keep home-screen entries at the front and get their order
 * field rewritten to match list position before the whole list is written back. More-menu URLs are
 * stored as paths and prefixed with the main URL from preferences.
 */
package ch.quadevel.android.repository

import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemDao
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.models.db.FavoriteItemDao
import ch.quadevel.android.models.db.MoreMenuItem
import ch.quadevel.android.models.db.MoreMenuItemDao
import ch.quadevel.android.utils.PreferencesHelper

import kotlinx.coroutines.flow.Flow

class DbRepositoryImp(
    private val moreMenuItemDao: MoreMenuItemDao,
    private val favoriteItemDao: FavoriteItemDao,
    private val preferencesHelper: PreferencesHelper,
    private val adjustItemDao: AdjustItemDao,
) : DbRepository {

    override suspend fun getAllFavorites(): List<FavoriteItem> {
        return favoriteItemDao.getAll()
    }

    override fun getAllFavoritesFlow(): Flow<List<FavoriteItem>> {
        return favoriteItemDao.getAllFlow()
    }

    override fun getAllHomeScreenFavoritesFlow(): Flow<List<FavoriteItem>> {
        return favoriteItemDao.getAllHomeScreenFavorites()
    }

    override fun getFavoriteByIdFlow(id: String): Flow<FavoriteItem?> {
        return favoriteItemDao.getFavoriteByIdFlow(id)
    }

    override suspend fun getFavoriteById(id: String): FavoriteItem? {
        return favoriteItemDao.getFavoriteById(id)
    }

    /**
     * Does nothing if the id is already saved. The insert position is the number of home-screen
     * favorites, so when those lead the list a new home-screen item lands right after them. For
     * example [A(home), B(home), C] plus D(home) gives [A, B, D, C] with orders 0 to 3. A non-home
     * item is appended at the end, and every row is then written again.
     */
    override suspend fun addFavorite(item: FavoriteItem) {
        val favorites = favoriteItemDao.getAll().toMutableList()
        if (favorites.isEmpty() || favorites.none { it.id == item.id }) {
            if (item.homeScreenItem) {
                favorites.add(favorites.count { it.homeScreenItem }, item)
            } else {
                favorites.add(item)
            }
            favorites.forEachIndexed { index, favoriteItem ->
                favoriteItem.order = index
            }

            favoriteItemDao.insertAll(*favorites.toTypedArray())
        }
    }

    /**
     * Only acts when the id exists. The old entry is removed and a fresh FavoriteItem is inserted
     * at the count of remaining home-screen items, whatever the new flag is. For example [A(home),
     * B(home), C] with B set to false gives [A, B, C], B at index 1.
     */
    override suspend fun setFavoriteHomeScreenItem(
        id: String,
        name: String,
        isHomeScreenItem: Boolean
    ) {
        val favorites = favoriteItemDao.getAll()
        if (favorites.any { it.id == id }) {
            val updatedFavorites = favorites.filter { it.id != id }.toMutableList()
            updatedFavorites.add(
                updatedFavorites.count { it.homeScreenItem },
                FavoriteItem(id, name, isHomeScreenItem)
            )
            updatedFavorites.forEachIndexed { index, favoriteItem ->
                favoriteItem.order = index
            }
            favoriteItemDao.insertAll(*updatedFavorites.toTypedArray())
        }
    }

    /**
     * Writes the list as given. Order is not recomputed here, so the caller must set it.
     */
    override suspend fun updateAllFavorites(favorites: List<FavoriteItem>) {
        favoriteItemDao.insertAll(*favorites.toTypedArray())
    }

    override suspend fun deleteFavorite(item: FavoriteItem) {
        favoriteItemDao.delete(item)
    }

    override fun getAllMoreMenuItemsFlow(): Flow<List<MoreMenuItem>> {
        return moreMenuItemDao.getAllFlow()
    }

    /**
     * Clearing first drops entries absent from the new list.
     */
    override suspend fun updateAllMoreMenuItems(items: List<MoreMenuItem>) {
        moreMenuItemDao.deleteAll()
        moreMenuItemDao.insertAll(*items.toTypedArray())
    }

    override suspend fun getUrlByType(type: MoreMenuItem.Type): String {
        // A type without a stored entry throws, so its callers report an error instead of using
        // the address ".../null".
        return preferencesHelper.mainUrl() + checkNotNull(moreMenuItemDao.getUrlByType(type).firstOrNull())
    }

    /**
     * Same lookup as above but for the stored submit path. The first match is used, and a missing
     * or null entry makes checkNotNull throw IllegalStateException.
     */
    override suspend fun getSubmiturlByType(type: MoreMenuItem.Type): String {
        return preferencesHelper.mainUrl() + checkNotNull(moreMenuItemDao.getSubmitUrlByType(type).firstOrNull())
    }

    override suspend fun setAdjustItems(items: List<AdjustItem>) {
        adjustItemDao.insertAll(*items.toTypedArray())
    }

    override suspend fun getAdjustItems(category: AdjustItemCategory): List<AdjustItem> {
        return adjustItemDao.getAll(category)
    }

    override fun getAdjustItemsFlow(adjustItemCategory: AdjustItemCategory): Flow<List<AdjustItem>> {
        return adjustItemDao.getAllFlow(adjustItemCategory)
    }

}
