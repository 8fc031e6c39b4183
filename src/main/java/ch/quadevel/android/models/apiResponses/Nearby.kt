/*
 * Groups nearby places by kind, where each list may be null and Gson fills stores from the JSON
 * key locations.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class Nearby(
    @SerializedName("locations")
    val stores: List<LocationStore>?,
    val waters: List<LocationWater>?,
    val wintersports: List<LocationWinterSport>?,
    val webcams: List<LocationWebcam>?
)
