/*
 * Adapts a per-item content-type lambda to the grid's index-based form by looking the item up
 * first.
 */
package ch.quadevel.android.ui.screens.favorites

internal class FavoritesItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
