/*
 * Describes one region's warnings: its name, colour, highest level and per-type models.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class WarnDataModel(
    @SerializedName("id")
    val regionId: String,
    val name: String,
    val color: String,
    val maxLevel: Int,
    val types: List<WarnTypeModel>
)
