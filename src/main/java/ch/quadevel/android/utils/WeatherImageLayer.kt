/*
 * Defines a closed set of singleton layers, each holding one resource id. Static layers carry a
 * drawable id and animated layers carry a raw resource id. Because the hierarchy is sealed, a when
 * over WeatherImageLayer can be checked for exhaustiveness.
 */
package ch.quadevel.android.utils

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import ch.quadevel.android.R

sealed class WeatherImageLayer {

    /**
     * Sun, LightClouds and DarkClouds point at the same drawables that getWeatherImageRes returns
     * for the day codes "1", "5" and "6".
     */
    sealed class ImageLayer(@DrawableRes val imgRes: Int) : WeatherImageLayer() {
        object Sun : ImageLayer(R.drawable.weather_1)
        object LightClouds : ImageLayer(R.drawable.weather_5)
        object DarkClouds : ImageLayer(R.drawable.weather_6)
        object Fog1 : ImageLayer(R.drawable.weather_image_fog_1)
        object Fog2 : ImageLayer(R.drawable.weather_image_fog_2)
        object Fog3 : ImageLayer(R.drawable.weather_image_fog_3)
    }

    sealed class LottieAnimationLayer(@RawRes val lottieRes: Int) : WeatherImageLayer() {
        object Rain1 : LottieAnimationLayer(R.raw.rain_1)
        object Rain2 : LottieAnimationLayer(R.raw.rain_2)
        object Rain3 : LottieAnimationLayer(R.raw.rain_3)
        object Snow1 : LottieAnimationLayer(R.raw.snow_1)
        object Snow2 : LottieAnimationLayer(R.raw.snow_2)
        object Snow3 : LottieAnimationLayer(R.raw.snow_3)
        object RainSnow1 : LottieAnimationLayer(R.raw.rain_snow_1)
        object RainSnow2 : LottieAnimationLayer(R.raw.rain_snow_2)
        object RainSnow3 : LottieAnimationLayer(R.raw.rain_snow_3)
        object RainLightning1 : LottieAnimationLayer(R.raw.rain_lightning_1)
        object RainLightning2 : LottieAnimationLayer(R.raw.rain_lightning_2)
        object RainLightning3 : LottieAnimationLayer(R.raw.rain_lightning_3)
    }

}

/**
 * The layers of each weather image code; see WeatherImageHelperKt.
 */
fun getWeatherImageLayers(): Map<String, List<WeatherImageLayer>> = WeatherImageHelperKt.getWeatherImageLayers()
