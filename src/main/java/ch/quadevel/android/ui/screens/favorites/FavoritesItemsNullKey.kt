package ch.quadevel.android.ui.screens.favorites

// Default content type of a grid item: none.
internal object FavoritesItemsNullKey : Function1<Any?, Void?> {
    /**
     * Always null, so every item falls into one content-type group.
     */
    override fun invoke(item: Any?): Void? = null
}
