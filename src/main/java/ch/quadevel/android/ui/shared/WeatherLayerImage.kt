/*
 * Draws a weather picture by stacking, in one Box, the layers that getWeatherImageLayers maps to
 * key. Layers are drawn in list order, so later ones paint over earlier ones. Static image layers
 * go through painterResource, and a Sun layer may be swapped for a moon drawable chosen from a
 * preference flag and iconMoonPhase. Lottie layers loop forever in a square frame, and the same
 * modifier is applied to every layer.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import ch.quadevel.android.R
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.WeatherImageLayer.ImageLayer
import ch.quadevel.android.utils.WeatherImageLayer.ImageLayer.Sun
import ch.quadevel.android.utils.WeatherImageLayer.LottieAnimationLayer
import ch.quadevel.android.utils.getWeatherImageLayers
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun WeatherLayerImage(key: String?, isDay: Boolean?, iconMoonPhase: String?, modifier: Modifier, boxModifier: Modifier = Modifier) {
    // A null or unknown key yields an empty list, so only the empty Box is emitted.
    val layerItems = getWeatherImageLayers()[key] ?: emptyList()
    val context = LocalContext.current
    // The helper is built once per composition entry and kept across recompositions, so its flag
    // is read from that single instance.
    val preferences by remember { mutableStateOf(PreferencesHelper(context)) }

    Box(modifier = boxModifier) {
        layerItems.forEach {
            if (it is ImageLayer)
                Image(
                    // The sun layer is replaced by a moon phase icon
                    painter = painterResource(id = if (it is Sun && isDay == true) {
                        // With normalLevelOfDetail set, iconMoonPhase is ignored and the full moon
                        // is always used.
                        val imgRes = if (preferences.normalLevelOfDetail) {
                            R.drawable.weather_image_moon_full
                        } else {
                            // Any phase string other than the three listed, including null, falls
                            // back to the full moon drawable.
                            when (iconMoonPhase) {
                                "newmoon" -> R.drawable.weather_image_moon_new
                                "firstquartermoon" -> R.drawable.weather_image_moon_firstquarter
                                "lastquartermoon" -> R.drawable.weather_image_moon_lastquarter
                                else -> R.drawable.weather_image_moon_full
                            }
                        }
                        imgRes
                    } else it.imgRes
                    ), contentDescription = null,
                    modifier = modifier
                )
            else if (it is LottieAnimationLayer) {
                // The composition loads asynchronously and stays null until then, so this layer
                // draws nothing at first.
                val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(it.lottieRes))
                LottieAnimation(
                    composition = composition,
                    modifier = modifier.aspectRatio(1f),
                    iterations = LottieConstants.IterateForever
                )
            }
        }
    }
}
