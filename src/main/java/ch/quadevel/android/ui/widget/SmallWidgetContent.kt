/*
 * Renders the small home-screen widget with Glance from the same state keys as the large layout,
 * without thumbnails. A weather icon for the current symbol is centered and sized from the
 * widget's height. A padded column stacks the small top image, the temperature, and then the
 * location name and description. Text sizes go through this file's own private dpToSp, which
 * matches the one in LargeWidgetContent.kt.
 */
package ch.quadevel.android.ui.widget

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import ch.quadevel.android.R
import ch.quadevel.android.utils.WeatherImageHelper

@SuppressLint("RestrictedApi")
@Composable
fun SmallWidgetContent() {
    // Missing state values fall back to empty strings, so the texts render blank until the state
    // is filled.
    val favoriteName = currentState(AppWidgetSmall.favoriteNameKey) ?: ""
    val currentSmybol = currentState(AppWidgetSmall.favoriteSymbolKey) ?: ""
    val currentTemperature = currentState(AppWidgetSmall.currentTemperatureKey) ?: ""
    val currentTemperatureDescription = currentState(AppWidgetSmall.currentTemperatureDescription) ?: ""

    val size = LocalSize.current

    Image(
        provider = ImageProvider(R.drawable.img_widget_background),
        contentDescription = null,
        modifier = GlanceModifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        val weatherImageRes = WeatherImageHelper.getWeatherImageRes(currentSmybol);

        // Null means the symbol has no drawable, and no icon is drawn.
        weatherImageRes?.let {

            // Narrow widgets get a smaller icon: a 120x110dp widget gives 110 * 0.65 = 71.5dp,
            // while a 200x110dp widget uses the full 110dp height. The threshold tests width, but
            // the size always follows height.
            val calculatedSize = if(size.width.value < 150){
                size.height.value * 0.65f
             } else {
               size.height.value;
            }

            Image(
                provider = ImageProvider(weatherImageRes),
                contentDescription = null,
                modifier = GlanceModifier
                    .size(calculatedSize.dp)
            )
        }
    }
    // fillMaxHeight gives the weighted spacers below free vertical space to share.
    Column(
        modifier = GlanceModifier.fillMaxHeight().padding(16.dp).padding(bottom = 5.dp).fillMaxHeight()
    ) {
        Image(
            provider = ImageProvider(R.drawable.thunderstorm),
            contentDescription = null,
            modifier = GlanceModifier.background(Color.Black).size(20.dp, 11.dp)
        )
        // This spacer and the one after the temperature split the free height equally, placing the
        // temperature between the top image and the bottom text pair.
        Spacer(
            modifier = GlanceModifier.defaultWeight()
        )

        Text(
            text = currentTemperature,
            style = TextStyle(
                color = ColorProvider(Color.Black), // Konstante Farbe
                fontSize = dpToSp(25f),             // 25dp in SP umrechnen
                fontWeight = FontWeight.Medium

            )
        )
        Spacer(
            modifier = GlanceModifier.defaultWeight()
        )

        // maxLines 1 keeps long names and descriptions on a single line at the bottom.
        Text(
            text = favoriteName,
            style = TextStyle(
                color = ColorProvider(Color.Black), // Konstante Farbe
                fontSize = dpToSp(14f),            // 14dp in SP umrechnen
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )

        Text(
            text = currentTemperatureDescription,
            style = TextStyle(
                color = ColorProvider(Color.Black), // Konstante Farbe
                fontSize = dpToSp(7f),             // 7dp in SP umrechnen
                fontWeight = FontWeight.Normal
            ),
            maxLines = 1
        )
    }
}

@SuppressLint("RestrictedApi", "ConfigurationScreenWidthHeight")
@Composable
private fun dpToSp(dp: Float): TextUnit {
    // dp is multiplied by density, truncated to whole pixels and divided by scaledDensity. At
    // density 3 and font scale 1, 7dp gives 21px and then 7sp. With a larger font scale the sp
    // value shrinks, so with linear font scaling the rendered size stays tied to dp.
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val scaledDensity = displayMetrics.scaledDensity
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        displayMetrics
    ).toInt()

    return (px / scaledDensity).sp
}
