/*
 * Draws a weather detail chart made of equal-width columns, one for each TemperatureAndPrecipInfo
 * entry. The chart has a row of time labels, a temperature band and a precipitation band. The
 * temperature band shows a smoothed average-temperature curve under weather icons and temperature
 * texts. The precipitation band shows bars and texts. DetailTemperatureAndPrecipGraph collects the
 * list from DetailViewModel, works out one column width, and passes the list and width to
 * DetailTemperatureGraph and DetailPrecipGraph, so their canvases and text rows line up column for
 * column. DetailTemperatureGraph scales the temperatures and hands the curve and its gradient fill
 * to drawAverageTemperatureCubic, while the precipitation band adds a section for the
 * fiveCentimetersBelowSurface and fiveCentimetersAboveSurface texts when detailedMode is true.
 */
package ch.quadevel.android.ui.screens.detail

import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.TemperatureAndPrecipInfo
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.Point
import ch.quadevel.android.utils.WeatherImageHelper
import ch.quadevel.android.utils.dpToSp
import java.util.ArrayList

/**
 * Stacks one canvas and up to three text rows in a single Box, each using widthItem per entry so
 * the layers share columns. The band is 75dp tall, or 155dp in detailed mode, where the part below
 * 75dp holds the two surface values. Expects a non-empty list, because the largest precipitation
 * value is read starting from the first entry.
 */
@Composable
private fun DetailPrecipGraph(
    graphInfo: List<TemperatureAndPrecipInfo>,
    widthItem: Dp,
    detailedMode: Boolean
) {
    val colorBlue = colorResource(id = R.color.rain_border_color)
    val colorDetailArea = colorResource(id = R.color.landi_green)
    val colorDetailLine = colorResource(id = R.color.landi_green_dark)
    // 75dp holds the 35dp bar zone plus the precipitation texts; detailed mode adds 80dp, the same
    // height as the rectangle drawn from 75dp.
    val height = if (detailedMode) 155.dp else 75.dp

    // Children of the Box are drawn in order, so each text row lies on top of the canvas.
    Box(modifier = Modifier
        .height(height)
    ) {
        // Canvas
        Canvas(
            modifier = Modifier
                .padding(top = 3.dp)
                .width(widthItem * graphInfo.size)
                .fillMaxHeight()
                .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
                .background(colorResource(id = R.color.landi_green_dark_2))
        ) {
            // Shadows the Dp height above: from here on height is the canvas height in pixels, 3dp
            // less than the Box because of the top padding.
            val height = size.height
            val width = size.width

            for (i in 1..5) {
                // Five grid lines split the top 35dp bar zone into six equal steps; the same 35dp
                // is the baseline the bars stand on.
                val heightForOffset = 35.dp.toPx()
                drawLine(
                    color = colorBlue,
                    start = Offset(0f, heightForOffset / 6f * i),
                    end = Offset(width, 35.dp.toPx() / 6f * i),
                )
            }

            // Bereich für Detailed Mode
            if (detailedMode) {
                // Background of the detailed section, from 75dp down to the bottom of the canvas.
                drawRect(
                    color = colorDetailArea,
                    topLeft = Offset(0f, 75.dp.toPx()),
                    size = Size(width, 80.dp.toPx())
                )
            }

            // Vertical line
            for (i in 1 until graphInfo.size) {
                // Separators go only between entries, so i starts at 1 and no line sits on either
                // outer edge; in the upper part they stop at 75dp.
                drawLine(
                    color = colorBlue,
                    start = Offset(width / graphInfo.size * i.toFloat(), 0f),
                    end = Offset(width / graphInfo.size * i.toFloat(), 75.dp.toPx())
                )

                // Bereich für Detailed Mode
                if (detailedMode) {
                    // In detailed mode the separators continue through the lower section in its
                    // own color.
                    drawLine(
                        color = colorDetailLine,
                        start = Offset(width / graphInfo.size * i.toFloat(), 75.dp.toPx()),
                        end = Offset(width / graphInfo.size * i.toFloat(), height)
                    )
                }
            }

            val heightLine = 35.dp.toPx()
            // Thicker baseline at 35dp; bars grow upward from it, so a bar's top is heightLine
            // minus its scaled height.
            drawLine(
                color = colorBlue,
                start = Offset(0f, heightLine),
                end = Offset(width, heightLine),
                strokeWidth = 2.dp.toPx()
            )

            // Bereich für Detailed Mode
            if (detailedMode) {
                // The lines at 75dp and 115dp split the detailed section into two 40dp rows, which
                // the 44dp and 4dp bottom paddings of the surface-value rows below are chosen to
                // fit.
                drawLine(
                    color = colorDetailLine,
                    start = Offset(0f, 75.dp.toPx()),
                    end = Offset(width, 75.dp.toPx())
                )

                drawLine(
                    color = colorDetailLine,
                    start = Offset(0f, 115.dp.toPx()),
                    end = Offset(width, 115.dp.toPx())
                )
            }

            //=====================
            // Niederschlagsbalken
            //=====================
            val listPrecip = graphInfo.map { it.precip }
            // Largest precip value, found by a fold that starts from the first entry; first()
            // throws on an empty list.
            val precipMax = listPrecip.first().let { first ->
                listPrecip.drop(1).fold(
                    first
                ) { max, item ->
                    if (max < item)
                        item
                    else
                        max
                }
            }

            // Adding 3 to the maximum keeps every bar below the top of the 35dp zone: with a
            // maximum of 6 the tallest bar gets ratio 6 / 9 ≈ 0.67, about 23dp, and an entry of 3
            // gets 3 / 9 ≈ 0.33. When all values are 0, every bar has zero height.
            graphInfo.forEachIndexed { index, item ->
                val precipRatio = 1f / (precipMax + 3) * item.precip
                drawRect(
                    alpha = 0.5f,
                    color = colorBlue,
                    topLeft = Offset(widthItem.toPx() * index, heightLine - (heightLine * precipRatio)),
                    size = Size(widthItem.toPx(), heightLine * precipRatio)
                )
            }
        }

        // Texte darunter
        Row {
            // Text layer for the bar zone: each column is pushed to the bottom and lifted by 4dp,
            // or by 84dp in detailed mode, so the texts end at 71dp, just above the 75dp line.
            graphInfo.forEach { item ->
                Column(
                    modifier = Modifier
                        .width(widthItem)
                        .fillMaxHeight()
                        .padding(bottom = if (detailedMode) 84.dp else 4.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NullableText(
                        text = item.precipText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 10.dp.dpToSp(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    NullableText(
                        text = item.precipProbability,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 10.dp.dpToSp(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Bereich für Detailed Mode
        if (detailedMode) {
            // Second text layer, padded 44dp from the bottom so it ends at 111dp, inside the upper
            // detailed row and above the 115dp line.
            Row {
                graphInfo.forEach { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(widthItem)
                            .padding(bottom = 44.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each column shows the entry's value with a fixed label from string
                        // resources beneath it.
                        NullableText(
                            text = item.fiveCentimetersBelowSurface,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 10.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        NullableText(
                            text = stringResource(id = R.string.detail_temperature_and_precip_below_surface_description),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 10.dp.dpToSp(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Third text layer, at the bottom of the band in the lower detailed row, with the same
            // value-plus-label layout.
            Row {
                graphInfo.forEach { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(widthItem)
                            .padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        NullableText(
                            text = item.fiveCentimetersAboveSurface,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 10.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        NullableText(
                            text = stringResource(id = R.string.detail_temperature_and_precip_above_surface_description),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 10.dp.dpToSp(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out time labels, the temperature band and the precipitation band in one Column from the
 * list held by detailViewModel, and recomposes whenever temperatureAndPrecipGraphInfo emits a new
 * value.
 */
@Composable
fun DetailTemperatureAndPrecipGraph(
    detailViewModel: DetailViewModel,
    widthGraph: Dp
) {
    val temperatureAndPrecipGraphInfo by detailViewModel.temperatureAndPrecipGraphInfo.collectAsState()
    val heightTemperature = 65.dp
    // Nothing is composed until the view model has delivered a non-empty list.
    val list = temperatureAndPrecipGraphInfo?.takeIf { it.isNotEmpty() } ?: return
    // Splits widthGraph evenly among the entries; list is known to be non-empty here.
    val widthGraphItem = try {
        widthGraph / list.size
    } catch (ex: Exception){
        60.dp
    }
    // Columns never get narrower than the 60dp icon. With widthGraph 360dp and 8 entries the share
    // is 45dp, so widthItem becomes 60dp and the chart is 480dp wide; with 4 entries each column
    // is 90dp.
    val heightImage = 60.dp
    // Jedes Element mindestens so breit wie das Wettersymbol
    val widthItem = maxOf(heightImage, widthGraphItem)

    Column {
        // Text Label
        Row {
            // Each label is shifted right by half a column, so it is centered on the border
            // between its column and the next, where the canvases draw separators; the last entry
            // gets an empty label since no border follows it.
            list.forEach { info ->
                Text(
                    text = if (list.indexOf(info) != list.lastIndex) info.time else "",
                    modifier = Modifier
                        .width(widthItem)
                        .padding(vertical = 2.dp)
                        .offset(x = widthItem / 2),
                    color = Color.White,
                    fontSize = 10.dp.dpToSp(),
                    textAlign = TextAlign.Center
                )
            }
        }

        // The temperature canvas is drawn first and the Row of icons and texts is laid over it,
        // both 65dp tall.
        Box {
            DetailTemperatureGraph(list, widthItem, heightTemperature)
            Row {
                list.forEach { info ->
                    Box(
                        modifier = Modifier
                            .width(widthItem)
                            .height(heightTemperature)
                    ) {
                        // An entry whose symbol and isNight give no image resource shows only its
                        // temperature text.
                        WeatherImageHelper.getWeatherImageRes(info.symbol, info.isNight)?.let { weatherRes ->
                            Image(
                                painter = painterResource(id = weatherRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(heightImage)
                                    .offset(y = (-5).dp)
                                    .align(Alignment.Center)
                            )
                        }

                        NullableText(
                            text = info.averageTemperatureText,
                            modifier = Modifier.align(Alignment.BottomCenter),
                            color = Color.White,
                            fontSize = 20.dp.dpToSp()
                        )
                    }
                }
            }
        }
        // Detailed mode is on whenever the normalLevelOfDetail preference is false.
        DetailPrecipGraph(
            list,
            widthItem,
            !detailViewModel.getPreferencesHelper().normalLevelOfDetail
        )
    }
}

/**
 * Draws the grid, separators and curve, with rounded top corners that meet the rounded bottom
 * corners of the precipitation canvas. The curve is scaled between the lowest temperature minus 5
 * and the highest plus 5, so the range is at least 10 and never zero even when all entries are
 * equal; temperatures from 10 to 20 give a scale from 5 to 25.
 */
@Composable
private fun DetailTemperatureGraph(temperatureAndPrecipGraphInfos: List<TemperatureAndPrecipInfo>, widthItem: Dp, heightGraph: Dp) {
    val colorBlue = colorResource(id = R.color.landi_green)
    Canvas(
        modifier = Modifier
            .width(widthItem * temperatureAndPrecipGraphInfos.size)
            .height(heightGraph)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(colorResource(id = R.color.landi_green_dark_2))
    ) {
        val height = size.height
        val width = size.width

        // Five lines split the full canvas height into six equal rows.
        for (i in 1..5) {
            drawLine(
                color = colorBlue,
                start = Offset(0f, height / 6 * i),
                end = Offset(width, height / 6 * i),
            )
        }

        // Vertical line
        for (i in 1 until temperatureAndPrecipGraphInfos.size) {
            drawLine(
                color = colorBlue,
                start = Offset(width / temperatureAndPrecipGraphInfos.size * i.toFloat(), 0f),
                end = Offset(width / temperatureAndPrecipGraphInfos.size * i.toFloat(), height),
            )
        }

        //Hilfswerte

        val minAverageTemperature = temperatureAndPrecipGraphInfos.first().averageTemperature.let { first ->
            temperatureAndPrecipGraphInfos.drop(1).fold(
                first
            ) { min, item ->
                if (min > item.averageTemperature)
                    item.averageTemperature
                else
                    min
            }
        } - 5

        val maxAverageTemperature = temperatureAndPrecipGraphInfos.first().averageTemperature.let { first ->
            temperatureAndPrecipGraphInfos.drop(1).fold(
                first
            ) { max, item ->
                if (max < item.averageTemperature)
                    item.averageTemperature
                else
                    max
            }
        } + 5

        // The canvas scope itself is passed so the helper can read its size and draw into it.
        drawAverageTemperatureCubic(
            d = this,
            min = minAverageTemperature,
            max = maxAverageTemperature,
            list = temperatureAndPrecipGraphInfos,
            colorBlue = colorBlue
        )
    }
}

/**
 * Plots one point per entry, spread from x = 0 to the full width as index × width / (size − 1), so
 * the first and last points sit on the canvas edges; a single entry is placed at x = 0. The y
 * value maps min to the bottom and max to the top: with min 5, max 25 and a temperature of 10,
 * progress is 0.25.
 */
private fun drawAverageTemperatureCubic(
    d: DrawScope,
    min: Int,
    max: Int,
    list: List<TemperatureAndPrecipInfo>,
    colorBlue: Color,
) {
    val height = d.size.height
    val width = d.size.width

    val listPoints: MutableList<Point> = ArrayList(list.size)
    list.forEachIndexed { index, item ->
        val progress = 1f / (max - min) * (item.averageTemperature - min)
        // Canvas y grows downward, so the scaled value is subtracted from the height; the point
        // from the example above lands 75% of the height down from the top.
        val realY = height - (height * progress)
        listPoints.add(Point(if (list.size > 1) width / (list.size - 1) * index.toFloat() else 0f, realY))
    }

    // Kontrollpunkte für die kubischen Kurven zwischen den Punkten
    val p1: MutableList<PointF> = ArrayList()
    val p2: MutableList<PointF> = ArrayList()
    try {
        // Both control points of segment i take the x halfway between its two points; the first
        // keeps the previous y and the second the next y. The curve therefore leaves and reaches
        // each point horizontally and stays between the two y values without overshooting. p1 and
        // p2 hold one entry fewer than listPoints and are read with index i − 1 below.
        for (i in 1 until listPoints.size) {
            p1.add(PointF((listPoints[i].x + listPoints[i - 1].x) / 2, listPoints[i - 1].y))
            p2.add(PointF((listPoints[i].x + listPoints[i - 1].x) / 2, listPoints[i].y))
        }
    } catch (ex: java.lang.Exception) {
    }
    // Fill outline: the curve, then down to the bottom-right corner and along the bottom to the
    // bottom-left; filling closes the shape back to the first point.
    val path = Path()
    path.moveTo(listPoints.first().x, listPoints.first().y)
    for (i in 1 until listPoints.size) {
        path.cubicTo(p1[i - 1].x, p1[i - 1].y, p2[i - 1].x, p2[i - 1].y, listPoints[i].x, listPoints[i].y)
    }

    path.lineTo(width, height)
    path.lineTo(0f, height)

    // Gradient stops in order from the top to the bottom of the canvas, applied to the area under
    // the curve.
    val colors = listOf(Color(0x6400A967), Color(0x320CAB6D), Color(0x00C4C4C4))

    d.drawPath(
        path, brush = Brush.verticalGradient(colors),
        style = Fill
    )

    /**
     * Draw the graph
     */
    val pathForGraph = Path()
    // Rebuilt from the same points without the closing lines, so the 3dp stroke traces only the
    // curve and not the right and bottom edges.
    pathForGraph.moveTo(listPoints.first().x, listPoints.first().y)
    for (i in 1 until listPoints.size) {
        pathForGraph.cubicTo(p1[i - 1].x, p1[i - 1].y, p2[i - 1].x, p2[i - 1].y, listPoints[i].x, listPoints[i].y)
    }

    d.drawPath(pathForGraph, colorBlue, style = Stroke(width = with(d) { 3.dp.toPx() }))
}
