/*
 * Gson-mapped data holder whose accessors turn an empty string into null, or into "-" for the open
 * value.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("total") private val totalValue: String?,
    val unit: String?,
    private val string: String?,
    @SerializedName("open") private val openValue: String?
) {

    // Empty values are treated as missing
    val total: String? get() = if (totalValue.isNullOrEmpty()) null else totalValue

    fun getString(): String? = if (string.isNullOrEmpty()) null else string

    /**
     * Unlike total, this is never null: a null or empty value gives "-".
     */
    val open: String get() = if (openValue.isNullOrEmpty()) "-" else openValue
}
