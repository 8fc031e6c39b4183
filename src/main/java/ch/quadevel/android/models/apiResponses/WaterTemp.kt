/*
 * Gson maps the JSON key water_temp onto temp; both may be null.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class WaterTemp(val timestamp: Long?, @SerializedName("water_temp") val temp: String?) {
}
