package ch.quadevel.android.models.apiResponses

data class Facility(
    private val total: String?,
    val unit: String?,
    private val string: String?,
    private val open: String?
) {

    // Empty values are treated as missing
    fun getTotal(): String? = if (total.isNullOrEmpty()) null else total

    fun getString(): String? = if (string.isNullOrEmpty()) null else string

    /**
     * Unlike the other getters, this never returns null; missing values show as "-".
     */
    fun getOpen(): String = if (open.isNullOrEmpty()) "-" else open
}
