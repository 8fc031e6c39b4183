package radar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * A loaded radar frame as Coil delivers it (the request's result drawable).
 */
typealias RadarImage = Drawable

/**
 * The frame as a bitmap, for a map ground overlay.
 */
fun RadarImage.asAndroidBitmap(): Bitmap = toBitmap()
