/*
 * Draws a wind chart for the detail screen from the view model's temperature and precipitation
 * list: a row of time labels, then a 90dp green panel with a grid and a smoothed wind force curve,
 * and over it one column per entry with a direction arrow, force text and degrees. DetailWindGraph
 * works out a shared column width and passes it to DetailWindGraphCanvas as the step, so the
 * canvas columns and the overlaid text columns line up. The canvas is only built for a non-empty
 * list, which its use of the first point relies on.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ch.quadevel.android.R
import ch.quadevel.android.models.TemperatureAndPrecipInfo
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.Point
import ch.quadevel.android.utils.dpToSp

@Composable
fun DetailWindGraph(
    detailViewModel: DetailViewModel,
    totalWidth: Dp
) {
    // Collected as state, so the whole graph recomposes whenever the view model emits a new list;
    // a null list draws only empty rows.
    val graphInfo = detailViewModel.temperatureAndPrecipGraphInfo.collectAsState()

    // Splits the available width evenly over the entries, falling back to 60dp if the division
    // throws.
    val itemWidth = try {
        totalWidth / (graphInfo.value?.size ?: 0)
    } catch (e: Exception) {
        60.dp
    }

    // every entry is at least 60dp wide
    val itemWidthDp = maxOf(60.dp, itemWidth)

    Column {
        Row {
            graphInfo.value?.forEach {
                // indexOf finds the first equal entry, so only the entry at the last index gets an
                // empty label.
                val showInfo = graphInfo.value?.indexOf(it) != graphInfo.value?.lastIndex
                val text = if (showInfo) it.time else ""
                // Each label is shifted right by half a column, so a time sits over the boundary
                // between its column and the next. For example, with 60dp columns the first label
                // is centred at 60dp.
                Text(
                    text = text,
                    modifier = Modifier
                        .width(itemWidthDp)
                        .padding(vertical = 2.dp)
                        .offset(x = itemWidthDp / 2),
                    color = Color.DarkGray,
                    fontSize = 10.dp.dpToSp(),
                    textAlign = TextAlign.Center
                )
            }
        }

        Box {
            // Only a non-empty list reaches the canvas, so windPoints.first() there always has an
            // element.
            graphInfo.value?.takeIf { it.isNotEmpty() }?.let { wind ->
                DetailWindGraphCanvas(
                    graphInfos = wind,
                    step = itemWidthDp
                )
            }

            // Drawn after the canvas inside the same Box, so these columns overlay the panel, one
            // per entry with the same width as a canvas column.
            Row {
                graphInfo.value?.forEach {
                    Box {
                        // A missing or non-numeric windDir gives null, and no arrow is drawn for
                        // that entry.
                        val windDirectionDegree = try {
                            it.windDir?.toFloat()
                        } catch (e: Exception) {
                            null
                        }

                        if (windDirectionDegree != null) {
                            // A fixed 270° is added to the direction before rotating the icon. For
                            // example, windDir "90" rotates it by 360°.
                            val degree = windDirectionDegree + 270f
                            val windImage = painterResource(id = R.drawable.ic_wind_dir)
                            val arrowWidth = 18.dp
                            Image(
                                painter = windImage, contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .size(arrowWidth)
                                    .align(Alignment.TopCenter)
                                    .rotate(degree)
                            )
                        }

                        // Same 90dp height as the canvas, with the content pushed to the bottom so
                        // the texts sit below the 55dp curve area.
                        Column(
                            Modifier
                                .width(itemWidthDp)
                                .height(90.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            NullableText(
                                text = it.windForceText,
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.DarkGray,
                                fontSize = 10.dp.dpToSp(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            // A missing direction still shows a placeholder, so the text reads
                            // "-°".
                            NullableText(
                                text = (it.windDir ?: "-") + "°",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 3.dp),
                                color = Color.DarkGray,
                                fontSize = 10.dp.dpToSp(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DetailWindGraphCanvas(
    graphInfos: List<TemperatureAndPrecipInfo>,
    step: Dp
) {
    // One colour is shared by the grid lines and the curve stroke.
    val color = colorResource(id = R.color.landi_green)

    Canvas(modifier = Modifier
        .width(graphInfos.size * step)
        .height(90.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(colorResource(id = R.color.landi_green_dark_2))) {

        // grid lines within the 55dp high graph area
        for (i in 1 until 6) {
            // Five lines at i × 55dp / 6 for i = 1..5, which is about 9.2dp, 18.3dp and so on down
            // to 45.8dp.
            drawLine(
                color = color,
                start = Offset(0f, 55.dp.toPx() / 6f * i.toFloat()),
                end = Offset(size.width, 55.dp.toPx() / 6f * i.toFloat()),
            )
        }
        // A thicker 1dp baseline at 55dp marks wind force zero.
        drawLine(
            color = color,
            start = Offset(0f, 55.dp.toPx()),
            end = Offset(size.width, 55.dp.toPx()),
            strokeWidth = 1.dp.toPx(),
        )

        // Vertical separators at width / count × i. Since the width is count × step, each cell
        // matches one text column.
        for (i in 1 until graphInfos.count()) {
            drawLine(
                color = color,
                start = Offset(((size.width / graphInfos.count()) * (i.toFloat())), 0f),
                end = Offset(((size.width / graphInfos.count()) * (i.toFloat())), size.height),
            )
        }

        // Adding 5 to the largest force keeps the peak below the top edge. For example, forces 3,
        // 7 and 10 give max 15, and force 10 plots at 55 − 55 × 10/15 ≈ 18.3dp.
        val max = graphInfos.maxOf { it.windForce } + 5

        var windPoints = graphInfos.mapIndexed { index, tempInfo ->
            val ratio = 1f / max * tempInfo.windForce
            // Points run from x = 0 to the right edge; maxOf avoids dividing by zero for a single
            // entry. For example, 4 entries on 240px give x = 0, 80, 160 and 240.
            Point(
                x = (size.width / maxOf(graphInfos.count() - 1, 1)) * index,
                y = 55.dp.toPx() - 55.dp.toPx() * ratio
            )
        }

        // For each segment, both handles sit at the horizontal midpoint, one at the previous
        // point's height and one at the next point's height. This gives flat tangents at every
        // data point and an S-shaped join between them.
        val firstHandlePoints = mutableListOf<PointF>()
        val secondHandlePoints = mutableListOf<PointF>()

        try {
            for (i in 1 until windPoints.size) {
                firstHandlePoints.add(
                    PointF((windPoints[i].x + windPoints[i - 1].x) / 2f, windPoints[i - 1].y)
                )
                secondHandlePoints.add(
                    PointF((windPoints[i].x + windPoints[i - 1].x) / 2f, windPoints[i].y)
                )
            }
        } catch (ex: Exception) {
            // handles that could not be computed are left out
        }

        val firstPoint = windPoints.first()

        val windBezierG = Path()

        // The fill path follows the curve, drops to the baseline at the right edge and returns to
        // x = 0. Closing it this way makes the gradient fill only the area under the curve.
        val windGradientPath = windBezierG.apply {
            moveTo(firstPoint.x, firstPoint.y)

            for (i in 1 until windPoints.size) {
                cubicTo(
                    firstHandlePoints[i - 1].x,
                    firstHandlePoints[i - 1].y,
                    secondHandlePoints[i - 1].x,
                    secondHandlePoints[i - 1].y,
                    windPoints[i].x,
                    windPoints[i].y
                )
            }

            lineTo(x = size.width, y = 55.dp.toPx())
            lineTo(x = 0f, y = 55.dp.toPx())
        }

        // The fill is drawn before the stroke so the line stays on top of the gradient.
        drawPath(
            path = windGradientPath,
            brush = Brush.verticalGradient(
                listOf(
                    Color(0x6400A967),
                    Color(0x320CAB6D),
                    Color(0x00C4C4C4)
                )
            )
        )

        // This is a separate open path with the same curve but no closing lines, so the baseline
        // and right edge are not stroked.
        val windBezier = Path()

        val windPath = windBezier.apply {
            moveTo(firstPoint.x, firstPoint.y)

            for (i in 1 until windPoints.size) {
                cubicTo(
                    firstHandlePoints[i - 1].x, firstHandlePoints[i - 1].y,
                    secondHandlePoints[i - 1].x, secondHandlePoints[i - 1].y,
                    windPoints[i].x, windPoints[i].y
                )
            }
        }

        // The 3dp stroke uses the same green as the grid.
        drawPath(
            path = windPath, color = color,
            style = Stroke(width = 3.dp.toPx())
        )
    }
}
