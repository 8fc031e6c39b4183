/*
 * Renders the large home-screen widget with Glance from the widget's current state: location name,
 * weather symbol, temperature, description and a set of image file names. The symbol picks a
 * weather icon centered over a stretched background. The text values fill a header row. Up to
 * seven stored images are drawn side by side in a row that is scaled to the widget's current size.
 * dpToSp converts the fixed text sizes, and getImageProvider turns each image path into a
 * provider, with a blank bitmap as a fallback. The same state keys are read by SmallWidgetContent.
 */
package ch.quadevel.android.ui.widget

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.BitmapImageProvider
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.ImageProvider
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import ch.quadevel.android.R
import ch.quadevel.android.utils.WeatherImageHelper
import androidx.glance.GlanceModifier
import androidx.compose.ui.unit.dp
import kotlin.math.min

@SuppressLint("RestrictedApi")
@Composable
fun LargeWidgetContent() {
    // Every state value falls back to an empty string, so before the first state update the texts
    // render empty instead of failing.
    val favoriteName = currentState(AppWidgetSmall.favoriteNameKey) ?: ""
    val currentSmybol = currentState(AppWidgetSmall.favoriteSymbolKey) ?: ""
    val currentTemperature = currentState(AppWidgetSmall.currentTemperatureKey) ?: ""
    val currentTemperatureDescription = currentState(AppWidgetSmall.currentTemperatureDescription) ?: ""
    // With no stored names the set is empty and the thumbnail row stays blank.
    val imageFileNames = currentState(AppWidgetSmall.imageNames) ?: emptySet()
    val context = LocalContext.current

    // LocalSize gives the dp size the widget is currently laid out at, and the thumbnail sizing
    // below depends on it.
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

        // A null result means the symbol has no drawable, and no icon is drawn over the
        // background.
        weatherImageRes?.let {
            Image(
                provider = ImageProvider(weatherImageRes),
                contentDescription = null,
                modifier = GlanceModifier
                    .padding(top =(-20).dp, start = 11.dp)
                    .size(60.dp)
            )
        }
    }
    Column(
        modifier = GlanceModifier.fillMaxSize()
    ) {
        Row(
            modifier = GlanceModifier.padding(16.dp).height(30.dp).fillMaxWidth()
        ) {
            Image(
                provider = ImageProvider(R.drawable.thunderstorm),
                contentDescription = null,
                modifier = GlanceModifier.background(Color.Black).size(20.dp, 11.dp)
            )
            Spacer(
                modifier = GlanceModifier.width(10.dp)
            )
            Text(
                text = currentTemperature,
                style = TextStyle(
                    color = ColorProvider(Color.Black), // Konstante Farbe
                    fontSize = dpToSp(22f),             // 22dp in SP umrechnen
                    fontWeight = FontWeight.Medium

                )
            )
            Spacer(
                modifier = GlanceModifier.width(5.dp)
            )
            // defaultWeight lets this column take the width left after the top image, the
            // temperature and the spacers, and maxLines 1 keeps long names and descriptions on one
            // line.
            Column(
                modifier = GlanceModifier.defaultWeight().fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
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

        // defaultWeight gives this row the height left below the padded 30dp header row.
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(top = 2.dp, bottom = 2.dp).defaultWeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For a 300x200dp widget, availableHeight is 160, availableWidth is 268 and maxWidth
            // is 784, so the width limits and sizeX = 268/7 ≈ 38.3 and sizeY ≈ 54.7. For a
            // 400x100dp widget, maxWidth 294 is below 368, giving sizeX 42 and sizeY 60, exactly
            // the available height.
            val availableHeight = size.height.value - 40
            val availableWidth = size.width.value - 32
            // Gesamtbreite von sieben Bildern bei voller verfügbarer Höhe (7 * 210 / 300 = 4.9)
            val maxWidth = availableHeight * 4.9f
            val assumedOrigImageX = 210
            val assumedOrigImageY = 300
            val allowedSizeX = assumedOrigImageX.toFloat();
            val allowedSizeY = assumedOrigImageY.toFloat();

            val sizeX = min(maxWidth, availableWidth) / 7;
            // sizeY keeps the 210:300 ratio of sizeX, and sizeX is at most availableHeight * 0.7,
            // so seven images fit both the available width and the available height.
            val sizeY = (sizeX / allowedSizeX) * allowedSizeY;

            // At most seven images are shown, the first seven days by the epoch seconds that end
            // the file names ("widget-<id>-<seconds>.png"); the set itself has no order.
            for (imageFileName in imageFileNames.sortedBy { it.substringAfterLast('-').substringBefore('.').toLongOrNull() }.take(7)) {
                // The path is absolute under filesDir, so getImageProvider always takes its file
                // branch here. The width sizeY * 210 / 300 works out to sizeX. Names whose seconds
                // part doesn't parse give null in sortedBy and sort ahead of all dated names.
                Image(  provider = getImageProvider("${context.filesDir.path}/$imageFileName"),
                    contentDescription = null,
                    modifier = GlanceModifier.size((sizeY * allowedSizeX / allowedSizeY).dp, sizeY.dp).padding(1.dp))
            }
        }
    }
}

@SuppressLint("RestrictedApi", "ConfigurationScreenWidthHeight")
@Composable
private fun dpToSp(dp: Float): TextUnit {
    // The dp value is multiplied by density, truncated to whole pixels, then divided by
    // scaledDensity, which includes the user font scale. At density 2 and font scale 1.3, 22dp
    // becomes 44px and then 44 / 2.6 ≈ 16.9sp, which with linear font scaling renders back to
    // 44px.
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val scaledDensity = displayMetrics.scaledDensity
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        displayMetrics
    ).toInt()

    return (px / scaledDensity).sp
}

@SuppressLint("RestrictedApi")
fun getImageProvider(path: String): ImageProvider = when {
    path.startsWith("content://") -> {
        val uri = Uri.parse(path)
        ImageProvider(uri)
    }
    else -> {
        // decodeFile returns null for a missing or undecodable file. A 1x1 transparent bitmap then
        // stands in, so the image still takes its slot in the row.
        val bitmap = BitmapFactory.decodeFile(path) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        BitmapImageProvider(bitmap)
    }
}
