/*
 * Turns a per-item key lambda into an index-based one; keys may not be null.
 */
package ch.quadevel.android.ui.screens.favorites

internal class FavoritesItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
