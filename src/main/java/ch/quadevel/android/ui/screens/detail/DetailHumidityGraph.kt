/*
 * Draws a humidity chart: a row of time labels above a box where a canvas with a grid and a
 * smoothed humidity curve sits under one text per column. DetailHumidityGraph collects the view
 * model's list and derives a single column width, which it passes to the labels, the canvas and
 * the text overlay so all three line up. The canvas maps each entry's humidity onto the top 55dp
 * of a 90dp area and builds one cubic curve. It draws that curve twice: first closed to the
 * baseline and filled with a gradient, then as a stroked line on top.
 */
package ch.quadevel.android.ui.screens.detail

import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.quadevel.android.R
import ch.quadevel.android.models.TemperatureAndPrecipInfo
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.Point
import ch.quadevel.android.utils.dpToSp

@Composable
fun DetailHumidityGraph(
    detailViewModel: DetailViewModel,
    totalWidth: Dp
) {
    // The list is nullable; a null or empty list still shows the Column, with no labels, no canvas
    // and no overlay.
    val list by detailViewModel.temperatureAndPrecipGraphInfo.collectAsState()

    // A null or empty list makes error() throw, and the catch falls back to 60dp. Otherwise the
    // total width is split evenly across the entries, e.g. 360dp over 4 entries gives 90dp.
    var width = try { totalWidth / (list?.size?.takeIf { it > 0 } ?: error("no entries")) } catch (e: Exception) { 60.dp }
    // Columns never shrink below 60dp, so 8 entries in 360dp (45dp each) become 60dp and the row
    // grows wider than totalWidth.
    if (width < 60.dp) {
        width = 60.dp
    }

    Column {
        Row {
            list?.forEach { info ->
                val i = list?.indexOf(info)
                val lastIndex = list?.lastIndex
                // Each label is shifted right by half a column, so it is centred on the boundary
                // between this column and the next. The final label is left blank because it would
                // have no boundary to its right.
                Text(
                    modifier = Modifier
                        .width(width)
                        .padding(vertical = 2.dp)
                        .offset(x = width / 2),
                    text = if (i != lastIndex) info.time else "",
                    color = Color.Unspecified,
                    fontSize = 10.dp.dpToSp(),
                    textAlign = TextAlign.Center
                )
            }
        }
        Box {
            // The canvas is skipped for an empty list, because it reads points.first() when it
            // builds the path.
            list?.takeIf { it.isNotEmpty() }?.let {
                DetailHumidityGraphCanvas(it, width)
            }
            Row {
                list?.forEach { element ->
                    Box {
                        // Each column is as tall as the canvas, and its text sits at the bottom
                        // with 10dp of padding, below the 55dp plot band.
                        Column(
                            modifier = Modifier
                                .width(width)
                                .height(90.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            NullableText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp),
                                text = element.humidityText,
                                color = Color.Unspecified,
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
private fun DetailHumidityGraphCanvas(graphInfos: List<TemperatureAndPrecipInfo>, width: Dp) {
    val lineColor = colorResource(id = R.color.graphGrey)
    val columnWidth = width

    Canvas(
        modifier = Modifier
            .width(columnWidth * graphInfos.size)
            .height(90.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.graphBackground))
    ) {
        // These width and height values are pixels of the canvas. The canvas is columnWidth times
        // the entry count wide, so it matches the label row.
        val width = size.width
        val height = size.height
        val graphHeight = 55.dp.toPx()
        var humidityValue = 0

        // Draw horizontal grid lines
        for (i in 1..5) {
            // This gives five lines at sixths of the plot band. With a 55dp band they fall at
            // about 9.2dp, 18.3dp and so on up to 45.8dp; the band's bottom edge is drawn
            // separately.
            val y = (graphHeight / 6) * i
            drawLine(
                color = lineColor,
                start = Offset(0f, y),
                end = Offset(width, y)
            )
        }

        // Draw bottom horizontal line
        drawLine(
            color = lineColor,
            start = Offset(0f, graphHeight),
            end = Offset(width, graphHeight),
            strokeWidth = 1.dp.toPx()
        )

        // Draw vertical grid lines
        val step = width / graphInfos.size
        // The vertical lines sit on column boundaries, so there is one fewer line than there are
        // entries.
        for (i in 1 until graphInfos.size) {
            val x = step * i
            drawLine(
                color = lineColor,
                start = Offset(x, 0f),
                end = Offset(x, height)
            )
        }

        // Generate points for the graph
        val points = mutableListOf<Point>()
        val controlPoints1 = mutableListOf<PointF>()
        val controlPoints2 = mutableListOf<PointF>()

        for (i in graphInfos.indices) {
            // A missing humidity counts as 0 and is drawn on the baseline.
            humidityValue = graphInfos[i].humidity ?: 0
            val humidityRatio = 1f / 100 * humidityValue
            // The y axis is inverted: 75% gives y = 55dp - 41.25dp = 13.75dp from the top, and
            // 100% reaches the top of the canvas.
            val y = graphHeight - (graphHeight * humidityRatio)
            // Points run from the left edge to the right edge rather than through column centres:
            // 4 entries on 360px give x = 0, 120, 240, 360. The maxOf keeps a single entry from
            // dividing by zero and places it at x = 0.
            val x = (width / maxOf(graphInfos.size - 1, 1)) * i

            points.add(Point(x, y))
        }

        try {
            for (i in 1 until points.size) {
                // Both control points share the midpoint x and copy the y of the neighbouring
                // point. This makes every segment leave and arrive horizontally, so the curve has
                // no overshoot between samples.
                val controlX = (points[i].x + points[i - 1].x) / 2
                val controlY1 = points[i - 1].y
                val controlY2 = points[i].y
                controlPoints1.add(PointF(controlX, controlY1))
                controlPoints2.add(PointF(controlX, controlY2))
            }
        } catch (e: Exception) {
            // try catch for index out of bounds
        }

        // Draw graph
        val path = Path().apply {
            // With one point, the loop adds nothing, and the path is just the start point plus the
            // two baseline segments.
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                cubicTo(
                    controlPoints1[i - 1].x, controlPoints1[i - 1].y,
                    controlPoints2[i - 1].x, controlPoints2[i - 1].y,
                    points[i].x, points[i].y
                )
            }
            // These two lines drop from the last point to the bottom-right of the band and run
            // back along the baseline, giving the fill its lower edge; drawPath with Fill closes
            // the shape back to the start.
            lineTo(width, graphHeight)
            lineTo(0f, graphHeight)
        }

        val colors = listOf(
            Color(0x6400A967),
            Color(0x320CAB6D),
            Color(0x00C4C4C4)
        )

        // The gradient starts at the top of the canvas and runs through the three colour stops.
        drawPath(
            path = path,
            brush = Brush.verticalGradient(colors = colors, startY = 0f),
            style = Fill
        )

        // The curve is rebuilt without the baseline segments, so that the stroke outlines only the
        // humidity line and not the fill's bottom edge.
        val finishedGraphPath = Path().apply {
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                cubicTo(
                    controlPoints1[i - 1].x, controlPoints1[i - 1].y,
                    controlPoints2[i - 1].x, controlPoints2[i - 1].y,
                    points[i].x, points[i].y
                )
            }
        }

        // This path is drawn after the fill, so the 3dp line stays visible on top of it.
        drawPath(
            path = finishedGraphPath,
            color = lineColor,
            style = Stroke(width = 3.dp.toPx())
        )
    }
}
