/*
 * Wraps a favourite deletion as a no-argument callback that can be passed directly as an onClick,
 * forwarding the tile and column count to deleteFavorite.
 */
package ch.quadevel.android.ui.screens.favorites

internal class FavoritesDeleteAction internal constructor(
    private val favoritesViewModel: FavoritesViewModel,
    private val item: FavoritesScreenBuilderItems,
    private val columnsCount: Int
) : () -> Unit {

    override operator fun invoke() {
        delete(favoritesViewModel, item, columnsCount)
    }

    /**
     * item must be a FavoriteItemView, or the cast throws ClassCastException.
     */
    private fun delete(
        favoritesViewModel: FavoritesViewModel,
        item: FavoritesScreenBuilderItems,
        columnsCount: Int,
    ) = favoritesViewModel.deleteFavorite(item as FavoritesScreenBuilderItems.FavoriteItemView, columnsCount)
}
