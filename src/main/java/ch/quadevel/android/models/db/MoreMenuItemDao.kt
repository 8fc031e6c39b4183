package ch.quadevel.android.models.db

import kotlinx.coroutines.flow.Flow

/**
 * The menu rows in their stored order. The URL lookups return the url or submitUrl of every row of
 * the given type.
 */
interface MoreMenuItemDao {
    fun getAllFlow(): Flow<List<MoreMenuItem>>

    suspend fun deleteAll()

    suspend fun insertAll(vararg moreMenuItem: MoreMenuItem)

    suspend fun getUrlByType(type: MoreMenuItem.Type): List<String?>

    suspend fun getSubmitUrlByType(type: MoreMenuItem.Type): List<String?>
}
