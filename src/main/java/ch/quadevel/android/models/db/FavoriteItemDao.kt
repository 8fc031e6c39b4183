package ch.quadevel.android.models.db

import kotlinx.coroutines.flow.Flow

/**
 * Reads return the favorites by their stored order. insertAll replaces a row with the same id, so
 * writing the whole list again stores the new order of each item.
 */
interface FavoriteItemDao {
    suspend fun getAll(): List<FavoriteItem>

    fun getAllFlow(): Flow<List<FavoriteItem>>

    fun getAllHomeScreenFavorites(): Flow<List<FavoriteItem>>

    fun getFavoriteByIdFlow(id: String): Flow<FavoriteItem?>

    suspend fun getFavoriteById(id: String): FavoriteItem?

    suspend fun insertAll(vararg favoriteItem: FavoriteItem)

    suspend fun delete(favoriteItem: FavoriteItem)
}
