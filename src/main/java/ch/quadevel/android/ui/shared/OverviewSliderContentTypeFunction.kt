package ch.quadevel.android.ui.shared

/**
 * Content type function for the indexed items of OverviewSlider.
 * Every item has the same (null) content type.
 */
class OverviewSliderContentTypeFunction(private val items: List<Any>) : (Int) -> Any? {
    /**
     * Still reads items, so an index outside the list throws here.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
