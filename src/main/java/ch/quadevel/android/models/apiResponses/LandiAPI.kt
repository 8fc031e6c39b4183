/*
 * Holds a version string and ten URL strings, all nullable, so any of them may be absent and
 * callers must null-check each one before use.
 */
package ch.quadevel.android.models.apiResponses

data class LandiAPI (
    val apiVersion: String?,
    val mainUrl: String?,
    val wetterTvUrl: String?,
    val coordinateUrl: String?,
    val searchUrl: String?,
    val dataUrl: String?,
    val pushRegisterUrl: String?,
    val warnRegisterUrl: String?,
    val warnUnregisterUrl: String?,
    val warnListUrl: String?,
    val tileUrl: String?
)
