/*
 * Models favorites screen entries as a sealed type with a key and type string; favorites reuse
 * their item's id as key.
 */
package ch.quadevel.android.ui.screens.favorites

import ch.quadevel.android.models.db.FavoriteItem
import java.util.UUID

sealed class FavoritesScreenBuilderItems(val key: String, val type: String) {
    class EmptyHomeScreenItemsPlaceHolder : FavoritesScreenBuilderItems("placeholder", "placeholder")

    /**
     * A random UUID gives each spacer a distinct key.
     */
    class SpacerItem: FavoritesScreenBuilderItems("spacer ${UUID.randomUUID()}", "spacer")
    class IntroText: FavoritesScreenBuilderItems("intro", "text")

    class FavoriteItemView(val favoriteItem: FavoriteItem):
            FavoritesScreenBuilderItems(favoriteItem.id, "favorite") {
        /**
         * Both row-edge flags start false and are set after construction.
         */
        var mostLeftInRow: Boolean = false
        var mostRightInRow: Boolean = false
    }
}
