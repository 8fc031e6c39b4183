package ch.quadevel.android.ui.screens.radar

import A3.o_2
import android.content.Context
import android.graphics.drawable.Drawable
import ch.quadevel.android.models.apiResponses.RadarDataModel
import com.bumptech.glide.Glide
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import E3.h_2
import A3.x_2
import Q3.g_2

class RadarLoader(private val context: Context) {

    /**
     * Suspends until Glide finishes. A null model or a failed load resumes with null instead of
     * throwing.
     */
    suspend fun loadImage(model: RadarDataModel?) = suspendCoroutine<Drawable?> {
        if (model == null) {
            it.resume(null)
        } else {
            // A continuation may be resumed only once; a second resume throws
            // IllegalStateException.
            var resumed = false
            Glide.with(context)
                .asDrawable()
                .load(object : h_2(URL(model.file)) {
                    // Cache key built from the frame's date and file
                    override fun getCacheKey(): String {
                        // Keying on date plus file keeps frames cached apart even when they share
                        // a file.
                        return model.date.toString() + model.file
                    }
                })
                .diskCacheStrategy(o_2.b)
                .addListener(object : g_2<Drawable> {
                    override fun onLoadFailed(
                        e: x_2?,
                        model: Any?,
                        target: R3.a_2<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!resumed) {
                            it.resume(null)
                            resumed = true
                        }
                        // Returning true marks the event handled, so Glide does not also notify a
                        // target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: R3.a_2<Drawable>?,
                        dataSource: y3.a_2?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!resumed) {
                            it.resume(resource)
                            resumed = true
                        }
                        return true
                    }

                })
                .submit()
        }
    }

}
