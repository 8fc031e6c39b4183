package map

import com.google.maps.android.clustering.ClusterItem

/**
 * An item that the map's clustering can place as a marker: its position, title and snippet come
 * from ClusterItem. No marker asks for its own z-index, so the clustering's default order applies.
 */
interface MarkerItem : ClusterItem {
    override fun getZIndex(): Float? = null
}
