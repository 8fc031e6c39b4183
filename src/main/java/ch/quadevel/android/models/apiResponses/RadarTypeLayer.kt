/*
 * Defines four fixed radar layers, each pairing a string resource, a drawable resource and a
 * RadarTypeLayerEnum value. The String extension turns text into one of these layers by exact enum
 * constant name and returns Rain for null or unmatched text.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.R

sealed class RadarTypeLayer(val name: Int, val icon: Int, val type: RadarTypeLayerEnum) {

    object Rain : RadarTypeLayer(
        name = R.string.radar_layer_rain,
        icon = R.drawable.ic_umbrella,
        type = RadarTypeLayerEnum.Rain
    )

    object Clouds : RadarTypeLayer(
        name = R.string.radar_layer_clouds,
        icon = R.drawable.ic_clouds,
        type = RadarTypeLayerEnum.Clouds
    )

    object Wind : RadarTypeLayer(
        name = R.string.radar_layer_wind,
        icon = R.drawable.ic_wind,
        type = RadarTypeLayerEnum.Wind
    )

    object Gust : RadarTypeLayer(
        name = R.string.radar_layer_gust,
        icon = R.drawable.ic_gust,
        type = RadarTypeLayerEnum.Gust
    )

    // Unknown or missing values fall back to Rain
    fun String?.toRadarTypeLayer(): RadarTypeLayer {
        if (this == null) {
            return Rain
        }

        try {
            // valueOf is case-sensitive and throws on any name it does not know, and the catch
            // turns that into Rain. For example, "Wind" gives Wind, but "wind" or "" gives Rain.
            return when (RadarTypeLayerEnum.valueOf(this)) {
                RadarTypeLayerEnum.Rain -> Rain
                RadarTypeLayerEnum.Clouds -> Clouds
                RadarTypeLayerEnum.Wind -> Wind
                RadarTypeLayerEnum.Gust -> Gust
            }
        } catch (e: Exception) {
            return Rain
        }
    }
}
