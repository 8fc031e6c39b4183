/*
 * Holds the navigation menu list together with the general API settings.
 */
package ch.quadevel.android.models.apiResponses

data class MainConfig(
    val navigation: List<LandiMenuConfig>,
    val general: LandiAPI
)
