package ch.quadevel.android.ui.shared

/**
 * Key function for the indexed items of OverviewSlider.
 */
class OverviewSliderKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * The index must be within items, and the key receives both the index and its item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
