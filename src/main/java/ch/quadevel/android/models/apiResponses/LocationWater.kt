/*
 * Holds one water body from a JSON response that Gson fills, leaving absent keys null.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class LocationWater(
    val id: String?,
    val waterType: String?,
    val name: String?,
    val waterName: String?,
    val description: String?,
    val distance: String?,
    @SerializedName("measurements")
    val waterTemps: List<WaterTemp>?
)
