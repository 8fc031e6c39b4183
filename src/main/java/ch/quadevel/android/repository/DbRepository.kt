package ch.quadevel.android.repository

import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.models.db.MoreMenuItem

import kotlinx.coroutines.flow.Flow

/**
 * Repository for favorites, adjust items and more-menu entries. The suspend functions are one-shot
 * calls. The Flow methods are not suspending and are the separate way to read the same data as it
 * changes.
 */
interface DbRepository {
   suspend fun addFavorite(favoriteItem: FavoriteItem)

   suspend fun deleteFavorite(favoriteItem: FavoriteItem)

   /**
    * One-shot read for a category. getAdjustItemsFlow below takes the same category key but
    * returns a Flow instead.
    */
   suspend fun getAdjustItems(category: AdjustItemCategory): List<AdjustItem>

   fun getAdjustItemsFlow(category: AdjustItemCategory): Flow<List<AdjustItem>>

   suspend fun getAllFavorites(): List<FavoriteItem>

   fun getAllFavoritesFlow(): Flow<List<FavoriteItem>>

   fun getAllHomeScreenFavoritesFlow(): Flow<List<FavoriteItem>>

   fun getAllMoreMenuItemsFlow(): Flow<List<MoreMenuItem>>

   suspend fun getFavoriteById(id: String): FavoriteItem?

   fun getFavoriteByIdFlow(id: String): Flow<FavoriteItem?>

   /**
    * Both URL lookups take the same MoreMenuItem.Type key. Callers must choose submit or plain URL
    * explicitly.
    */
   suspend fun getSubmiturlByType(type: MoreMenuItem.Type): String

   suspend fun getUrlByType(type: MoreMenuItem.Type): String

   suspend fun setAdjustItems(items: List<AdjustItem>)

   /**
    * The id, the name and the flag are all passed through, so the caller supplies the name even
    * when only the flag changes.
    */
   suspend fun setFavoriteHomeScreenItem(id: String, name: String, isHomeScreenItem: Boolean)

   suspend fun updateAllFavorites(favorites: List<FavoriteItem>)

   suspend fun updateAllMoreMenuItems(items: List<MoreMenuItem>)
}
