/*
 * Holds one webcam record deserialized by Gson, and lets it be both drawn as a clustered Google
 * Maps marker and listed in a filter bottom sheet.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.ui.shared.FilterBottomSheetItem
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class WebcamItem(
    val id: String,
    override val name: String?,
    val latitude: Double,
    val longitude: Double,
    val imageUrl: String?,
    val takenAt: Long?,
    val status: String?,
    val altitude: String?,
    val angle: String?,
    @SerializedName("current_interval")
    val interval: String?,
    val canton: String?,
    val region: String?,
    val customerName: String?,
    val customerAddress: String?,
    val town: String?,
    val website: String?,
    val camUrl: String?

) : ClusterItem, FilterBottomSheetItem {

    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }
    /**
     * The title is the id, not the name, so anything reading the marker title gets the id.
     */
    override fun getTitle(): String {
        return id
    }
    /**
     * The return type Nothing? allows only null, so no item ever has a snippet.
     */
    override fun getSnippet(): Nothing? {
        return null
    }

    /**
     * Returning null gives this item no z-index of its own.
     */
    override fun getZIndex(): Float? = null

}
