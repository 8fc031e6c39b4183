/*
 * Holds a set of optional URLs, any of which may be null.
 */
package ch.quadevel.android.models.apiResponses

data class MenuUrlData(
    val textUrl: String?,
    val overviewUrl: String?,
    val typesUrl: String?,
    val url: String?,
    val gustUrl: String?,
    val cloudUrl: String?,
    val windUrl: String?
)
