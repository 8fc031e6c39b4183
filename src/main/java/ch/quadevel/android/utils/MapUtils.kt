/*
 * Stateless map helpers: degree-minute-second text, loading warning polygons and city locations
 * from bundled JSON, tap hit-testing, and projection of latitude/longitude into the plane of the
 * two corner constants. Both loaders swallow IOException and return an empty list. loadLocations
 * projects every parsed city through convertToSwissGrid, which relies on getSexagesimalsekunden
 * for arc seconds.
 */
package ch.quadevel.android.utils

import android.content.Context
import android.graphics.PointF

import ch.quadevel.android.R
import ch.quadevel.android.models.SwissMapLocationModel
import ch.quadevel.android.models.WarnPolygonModel

import com.google.android.gms.maps.model.LatLng

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.nio.charset.Charset

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign

object MapUtils {

    /**
     * Corners in convertToSwissGrid's space: x grows to the right (461742 to 862110) while y
     * shrinks downward (330406 to 64135).
     */
    val SWISS_MAP_TOP_LEFT_SWISS_GRID_COORDINATES = PointF(461742.97F, 330406.0F)
    val SWISS_MAP_BOTTOM_RIGHT_SWISS_GRID_COORDINATES = PointF(862110.5F, 64135.824F)

    fun latLongToDMS(lat: Double, lng: Double): String {
        val latTemp = if (lat < 0) "S" else "N"
        val lngTemp = if (lng < 0) "W" else "E"

        // Negative input keeps its minus sign and also gets S or W, e.g. (-7.25, 8.5) gives " -7°
        // 15' 0'' S 8° 30' 0'' E".
        return "${degreeToDMS(lat)}${latTemp}${degreeToDMS(lng)}${lngTemp}"
    }

    /**
     * Truncates to whole degrees and whole minutes, then sums everything as arc seconds, e.g. 46.5
     * gives 46*3600 + 30*60 + 0 = 167400.
     */
    private fun getSexagesimalsekunden(decimal: Double): Double {
        val grad = decimal.toInt()
        val minutenDecimal = (decimal - grad) * 60
        val minuten = minutenDecimal.toInt()
        val sekundenDecimal = (minutenDecimal - minuten) * 60
        return minuten * 60 + grad * 3600 + sekundenDecimal
    }

    private fun degreeToDMS(decimal: Double): String {
        val uD = floor(abs(decimal))
        val grad = uD * sign(decimal)
        val minutenDecimal = (abs(decimal) - uD) * 60
        val minuten = floor(minutenDecimal)
        // Seconds past the whole degree; subtracting 60 per whole minute leaves the seconds, e.g.
        // 0.25° gives 900 - 15*60 = 0.
        val sekundenDecimal = 3600 * (abs(decimal) - uD)
        val sekunden = sekundenDecimal - 60 * minuten

        val dmsHelper = " ${grad.roundToInt()}° ${minuten.roundToInt()}' ${sekunden.roundToInt()}'' "
        return dmsHelper.toString()
    }


    fun loadWarnMapPolygons(context: Context): List<WarnPolygonModel> {
        var polygons: List<WarnPolygonModel> = emptyList()
        try {
            //Open the inputStream to the file
            context.resources.assets.open("warn_map_ch.json").use { `is` ->
                val size = `is`.available()
                val buffer = ByteArray(size)

                //Read text from the file
                if (`is`.read(buffer) != -1) {
                    val json = String(buffer, Charset.forName("UTF-8"))

                    // Convert GSON
                    val foo = object : TypeToken<List<WarnPolygonModel?>?>() {}.type
                    // The underscore policy maps snake_case JSON keys onto camelCase fields;
                    // loadLocations uses default Gson, so its keys must match field names exactly.
                    polygons = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                        .fromJson(json, foo)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return polygons
    }

    fun loadLocations(context: Context): List<SwissMapLocationModel> {
        var locations: List<SwissMapLocationModel> = emptyList()
        try {
            //Open the inputStream to the file
            context.resources.openRawResource(R.raw.swiss_map_cities).use { `is` ->
                val size = `is`.available()
                val buffer = ByteArray(size)

                //Read text from the file
                if (`is`.read(buffer) != -1) {
                    val json = String(buffer, Charset.forName("UTF-8"))

                    // Convert GSON
                    val foo = object : TypeToken<List<SwissMapLocationModel?>?>() {}.type
                    locations = Gson().fromJson(json, foo)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        // Runs after the try, so after an IOException it loops over the empty list.
        locations.forEach {
            it.swissGridPoint = convertToSwissGrid(it.lat, it.lon)
        }

        return locations
    }

    /**
     * Even-odd rule: an odd count of edges crossed by a ray from the tap toward increasing
     * longitude means inside. Only consecutive pairs are tested, so the closing edge counts only
     * if the last vertex repeats the first; fewer than two vertices give false.
     */
    fun isPointInPolygon(tap: LatLng, vertices: List<LatLng>): Boolean {
        var intersectCount = 0
        for (j in 0 until vertices.size - 1) {
            if (rayCastIntersect(tap, vertices[j], vertices[j + 1])) {
                intersectCount++
            }
        }

        return intersectCount % 2 == 1
    }

    private fun rayCastIntersect(tap: LatLng, vertA: LatLng, vertB: LatLng): Boolean {
        val aY = vertA.latitude
        val bY = vertB.latitude
        val aX = vertA.longitude
        val bX = vertB.longitude
        val pY = tap.latitude
        val pX = tap.longitude

        if (aY > pY && bY > pY
            || aY < pY && bY < pY
            || aX < pX && bX < pX) { // Both on sides
            return false // No intersection
        }

        val m = (aY - bY) / (aX - bX) // Compute slope
        val bee = -aX * m + aY // Compute y-intercept

        // E.g. tap (lat 1, lng 0) and edge (lat, lng) (0,1)-(2,3): m = 1, bee = -1, x = 2 > 0, so
        // the edge is crossed.
        val x = (pY - bee) / m // Intersection x-coordinate

        return x > pX
    }

    fun convertToSwissGrid(latParam: Double, lonParam: Double): PointF {
        // The arc seconds are shifted by fixed offsets and scaled by 10000 before they enter the
        // polynomials.
        val lat = getSexagesimalsekunden(latParam)
        val lon = getSexagesimalsekunden(lonParam)
        //Berechnet Y
        val lat_aux = (lat - 169028.66) / 10000
        val lng_aux = (lon - 26782.5) / 10000

        val resy = 200147.07 +
                308807.95 * lat_aux +
                3745.25 * lng_aux.pow(2)+
                76.63 * lat_aux.pow( 2) +
                119.79 * lat_aux.pow( 3) -
                194.56 * lng_aux.pow( 2) * lat_aux

        //Berechnet X
        val resx = 600072.37 +
                211455.93 * lng_aux -
                10938.51 * lng_aux * lat_aux -
                0.36 * lng_aux * lat_aux.pow( 2)-
                44.54 * lng_aux.pow( 3)

        // x comes from the longitude-led polynomial and y from the latitude-led one.
        return PointF(resx.toFloat(), resy.toFloat())
    }

}
