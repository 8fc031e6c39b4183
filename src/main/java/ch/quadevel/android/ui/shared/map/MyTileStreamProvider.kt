/*
 * Loads map tiles from a URL template held in preferences and hands them to a Google map as a
 * TileProvider. Map tile coordinates are shifted into a frame relative to a minimum x, y and zoom
 * set through setInitValues, and shifted back when the URL is built. Each tile is fetched as a
 * bitmap through Glide without disk caching, recoloured with the combined colour filter in dark
 * mode and re-encoded as PNG; any failure yields no tile.
 */
package ch.quadevel.android.ui.shared.map

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import ch.quadevel.android.utils.PreferencesHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.FutureTarget
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlin.math.pow

class MyTileStreamProvider @Inject constructor(@ApplicationContext private val context: Context, private val preferencesHelper: PreferencesHelper) {

    /**
     * Tile offsets at the minimum zoom level; they are scaled by 2^zoom at deeper levels and
     * replaced by setInitValues.
     */
    private var minX: Double = 65.0
    private var minY: Double = 43.0
    private var minZoomLevel: Int = 7

    private val hueRotationMatrix = ColorMatrix(
        floatArrayOf(
            -0.5748f, 1.4304f, 0.1444f, 0.0f, 50.0f,
            0.4252f, 0.4304f, 0.1444f, 0.0f, 50.0f,
            0.4252f, 1.4304f, -0.8556f, 0.0f, 50.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
    )
    private val invertMatrix = ColorMatrix(
        floatArrayOf(
            -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
            0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
            0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
    )

    init {
        // postConcat places the hue matrix after the inversion, so colours are inverted first and
        // then passed through the hue matrix.
        invertMatrix.postConcat(hueRotationMatrix)
    }

    /**
     * Declared after the init block, so it is built from the already combined matrix.
     */
    val colorFilter: ColorFilter = ColorMatrixColorFilter(invertMatrix)

    private fun createInvertedBitmap(originalBitmap: Bitmap): Bitmap {
        val invertedBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(invertedBitmap)
        val paint = Paint()
        paint.colorFilter = colorFilter
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
        return invertedBitmap
    }

    /**
     * Takes coordinates relative to the minimum; with the defaults, y=1, x=1, zoom=1 requests x
     * 1+130=131 and y 1+86=87 at zoom 8.
     */
    suspend fun getTileStream(y: Int, x: Int, zoom: Int): InputStream? {
        val adjustedX: Int = x + (2.0.pow(zoom) * this.minX).toInt()
        val adjustedY: Int = y + (2.0.pow(zoom) * this.minY).toInt()
        val currentZoomLevel: Int = zoom + minZoomLevel

        val tileUrl = preferencesHelper.tileUrl ?: return null

        val formattedTileUrl = tileUrl
            .replace("{zoom}", currentZoomLevel.toString())
            .replace("{x}", adjustedX.toString())
            .replace("{y}", adjustedY.toString())

        var submittedTarget: FutureTarget<Bitmap>? = null
        try {
            val url = GlideUrl(formattedTileUrl, LazyHeaders.Builder().build())

            val futureBitmap: FutureTarget<Bitmap> = Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url)
                .submit()
                .also { submittedTarget = it }

            // get blocks until the bitmap is ready, so it runs on the IO dispatcher.
            val bitmap = withContext(Dispatchers.IO) {
                futureBitmap.get()
            }

            // Only the night bits of uiMode are compared.
            val newBitmap = if (Configuration.UI_MODE_NIGHT_YES == context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // dark mode
                createInvertedBitmap(bitmap)
            } else {
                // light mode
                bitmap
            }

            return ByteArrayOutputStream().run {
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                ByteArrayInputStream(toByteArray())
            }
        } catch(ex: Exception) {
            // a tile that cannot be loaded is left empty
        } finally {
            // Clearing releases the Glide request after success or failure; the target is null
            // only if building or submitting the request threw.
            submittedTarget?.let { Glide.with(context).clear(it) }
        }

        return null
    }

    /**
     * Until this is called the defaults above are used; both the tile provider and getTileStream
     * read these fields on every tile.
     */
    fun setInitValues(minX: Double, minY: Double, minZoomLevel: Int) {
        this.minX = minX
        this.minY = minY
        this.minZoomLevel = minZoomLevel
    }

    /**
     * These tiles for a Google map: a map tile (x, y, zoom) is this provider's tile relative to its
     * minimum and zoom level, and there is none west, north or above of them.
     */
    val tileProvider = TileProvider { x, y, zoom ->
        val relativeZoom = zoom - minZoomLevel
        // Inverse of the shift in getTileStream: with the defaults, map tile zoom 8, x 131, y 87
        // becomes relative zoom 1, x 1, y 1.
        val relativeX = x - (2.0.pow(relativeZoom) * minX).toInt()
        val relativeY = y - (2.0.pow(relativeZoom) * minY).toInt()
        if (relativeZoom < 0 || relativeX < 0 || relativeY < 0) return@TileProvider TileProvider.NO_TILE
        // The TileProvider callback is synchronous, so the suspend loader runs under runBlocking,
        // and use closes the stream once its bytes are read.
        runBlocking { getTileStream(relativeY, relativeX, relativeZoom) }?.use { Tile(256, 256, it.readBytes()) }
            ?: TileProvider.NO_TILE
    }
}
