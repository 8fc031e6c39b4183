/*
 * Draws one day of weather data into a 210 by 300 bitmap and saves it as a PNG in the app's
 * private files. Layers go down in order: background, five grid lines, a gradient-filled
 * temperature curve built from cubic segments, the weather icon over the top square, then the
 * date, maximum and minimum text near the bottom. One Paint is reused for the three texts, so each
 * later text keeps any setting not changed before it. The saved file name is returned.
 */
package ch.quadevel.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import ch.quadevel.android.R
import ch.quadevel.android.models.DailyWeatherData
import ch.quadevel.android.ui.shared.Point
import java.io.ByteArrayOutputStream

object WidgetHelper {
    fun saveWeatherDataToImage(
        context: Context,
        dailyWeatherData: DailyWeatherData,
        id: String
    ): String {
        val height = 300
        val width = 210
        val verticalLines = 5
        val primaryColor = context.getColor(R.color.white_secondary)

        val linePaint = Paint().apply {
            color = primaryColor
        }

        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        val backgroundPaint = Paint().apply {
            color = context.getColor(R.color.blue_secondary)
        }
        canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), backgroundPaint)
        canvas.drawPaint(backgroundPaint)

        //draw horizontal lines
        for (line in 1 until verticalLines + 1) {
            // Lines sit at height / 6 steps, which gives 50, 100, 150, 200 and 250 px.
            canvas.drawLine(
                0f,
                canvas.height.toFloat() / (verticalLines + 1) * line,
                canvas.width.toFloat(),
                canvas.height.toFloat() / (verticalLines + 1) * line,
                linePaint
            )
        }

        // x uses integer division, so 9 values give a step of 26 and the last point ends at 208,
        // not at the right edge.
        val points = dailyWeatherData.average3hTemperatures.mapIndexed { index, _ ->
            val y = (dailyWeatherData.average3hTemperatures[index] + 30) * 0.014285714f
            Point(
                // One value alone would divide by zero: it sits at x 0.
                (canvas.width / (dailyWeatherData.average3hTemperatures.size - 1).coerceAtLeast(1) * index).toFloat(),
                (canvas.height - canvas.height * y).toFloat()
            )
        }

        //draw curve
        val controlPointsA = mutableListOf<PointF>()
        val controlPointsB = mutableListOf<PointF>()

        try {
            for (i in 1 until points.size) {
                // Both control points share the midpoint x. A keeps the previous y and B the
                // current y, so each segment leaves and enters its points horizontally.
                controlPointsA.add(PointF((points[i].x + points[i - 1].x) / 2f, points[i - 1].y))
                controlPointsB.add(PointF((points[i].x + points[i - 1].x) / 2f, points[i].y))
            }
        } catch (e: Exception) {
        }

        // Without any value both paths stay empty and nothing is drawn for the curve.
        val pathFill = Path().apply {
            if (points.isEmpty()) return@apply
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                cubicTo(
                    controlPointsA[i - 1].x, controlPointsA[i - 1].y,
                    controlPointsB[i - 1].x, controlPointsB[i - 1].y,
                    points[i].x, points[i].y
                )
            }
            // Closes the area under the curve down to the bottom-right and bottom-left corners so
            // the fill covers it.
            lineTo(canvas.width.toFloat(), canvas.height.toFloat())
            lineTo(0f, canvas.height.toFloat())
        }

        val pathFillPaint = Paint().apply {
            style = Paint.Style.FILL
            // The gradient runs vertically from y 0 to the bottom edge and is mirrored beyond
            // that.
            shader = LinearGradient(
                0f,
                0f,0f,canvas.height.toFloat(),
                context.getColor(R.color.widget_graph_start_color),
                context.getColor(R.color.widget_graph_end_color),
                Shader.TileMode.MIRROR
            )
        }
        canvas.drawPath(pathFill, pathFillPaint)

        // Uses the same segments as the fill but leaves the path open; it is stroked 5 px wide on
        // top of the fill.
        val curvePath = Path().apply {
            if (points.isEmpty()) return@apply
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                cubicTo(
                    controlPointsA[i - 1].x, controlPointsA[i - 1].y,
                    controlPointsB[i - 1].x, controlPointsB[i - 1].y,
                    points[i].x, points[i].y
                )
            }
        }

        val curvePaint = Paint().apply {
            color = primaryColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        canvas.drawPath(curvePath, curvePaint)

        // The icon is scaled into the top 210 by 210 square. A symbol with no image resource skips
        // the icon.
        val icon = WeatherImageHelper.getWeatherImageRes(dailyWeatherData.symbol)
        icon?.let {
            context
                .resources
                .getDrawable(it, context.theme)
                ?.toBitmap()
                ?.also { weatherIcon ->
                    canvas.drawBitmap(
                        weatherIcon,
                        null,
                        RectF(0f, 0f, canvas.width.toFloat(), canvas.width.toFloat()),
                        null
                    )
                }
        }

        val weatherDataPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            textSize = 35f
            isAntiAlias = true
        }

        // (descent + ascent) / 2 is normally negative because ascent is negative. Subtracting it
        // pushes the baseline below the bottom edge by half the text height, and the fixed offsets
        // then lift each line back up.
        canvas.drawText(
            dailyWeatherData.dateText.orEmpty(),
            (canvas.width / 2).toFloat(),
            ((canvas.height - ((weatherDataPaint.descent() + weatherDataPaint.ascent()) / 2)).toInt() - 40).toFloat(),
            weatherDataPaint
        )

        weatherDataPaint.apply {
            textAlign = Paint.Align.RIGHT
            typeface = Typeface.DEFAULT_BOLD
            textSize = 60f
        }
        // The maximum is right-aligned to end at x 125, while the minimum starts left-aligned at x
        // 130, so the two values sit side by side around the centre.
        canvas.drawText(
            dailyWeatherData.maxTemperature.orEmpty(),
            (canvas.width / 2 + 20).toFloat(),
            ((canvas.height - ((weatherDataPaint.descent() + weatherDataPaint.ascent()) / 2)).toInt() - 90).toFloat(),
            weatherDataPaint
        )

        weatherDataPaint.apply {
            textSize = 36f
            // Alpha 200 dims the minimum, and the bold typeface set for the maximum is still
            // active.
            alpha = 200

            textAlign = Paint.Align.LEFT
        }
        canvas.drawText(
            dailyWeatherData.minTemperature.orEmpty(),
            (canvas.width / 2 + 25).toFloat(),
            ((canvas.height - ((weatherDataPaint.descent() + weatherDataPaint.ascent()) / 2)).toInt() - 86).toFloat(),
            weatherDataPaint
        )

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

        // A null date yields the text null, as in widget-7-null.png. The name starts with the same
        // text as WIDGET_IMAGE_PREFIX.
        val filename = "widget-" + id + "-" + dailyWeatherData.date?.toEpochSecond().toString() + ".png"
        // MODE_PRIVATE replaces any earlier file of the same name, so redrawing the same id and
        // date overwrites it.
        context.openFileOutput(filename, Context.MODE_PRIVATE).use {
            it.write(byteArrayOutputStream.toByteArray())
        }

        return filename
    }

    const val WIDGET_IMAGE_PREFIX = "widget-"

    const val WORK_MANAGER_TAG = "hourly_read_worker_tag"
}
