/*
 * Reads and writes AdjustItem rows by category, once through the suspend calls or continuously
 * through getAllFlow.
 */
package ch.quadevel.android.models

import kotlinx.coroutines.flow.Flow

interface AdjustItemDao {
    suspend fun getAll(category: AdjustItemCategory): List<AdjustItem>

    fun getAllFlow(category: AdjustItemCategory): Flow<List<AdjustItem>>

    suspend fun insertAll(vararg adjustItem: AdjustItem)

    suspend fun updateAll(vararg adjustItem: AdjustItem)
}
