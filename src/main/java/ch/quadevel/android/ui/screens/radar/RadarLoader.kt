/*
 * Turns a radar frame description into a Drawable by bridging Glide's callback-based loading into
 * a suspend function. The frame's file string becomes the URL, and the request skips the disk
 * cache. Each frame gets its own cache key from its date and file. Whichever listener callback
 * fires first resumes the coroutine with the image or with null, so a failed load reaches the
 * caller as a null result.
 */
package ch.quadevel.android.ui.screens.radar

import android.content.Context
import android.graphics.drawable.Drawable
import ch.quadevel.android.models.apiResponses.RadarDataModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RadarLoader @Inject constructor(@ApplicationContext private val context: Context) {

    suspend fun loadImage(model: RadarDataModel?) = suspendCoroutine<Drawable?> {
        // A null model resumes at once with null and never starts a Glide request.
        if (model == null) {
            it.resume(null)
        } else {
            // Guards the continuation against a second resume, which Kotlin rejects with an
            // IllegalStateException.
            var resumed = false
            Glide.with(context)
                .asDrawable()
                .load(object : GlideUrl(URL(model.file)) {
                    // Cache key built from the frame's date and file
                    override fun getCacheKey(): String {
                        // Prefixing the date gives two frames that share a file string separate
                        // keys in Glide's memory cache.
                        return model.date.toString() + model.file
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!resumed) {
                            it.resume(null)
                            resumed = true
                        }
                        // Returning true marks the failure as handled, so Glide does not also call
                        // the target's own failure callback.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!resumed) {
                            it.resume(resource)
                            resumed = true
                        }
                        // Returning true stops Glide from also handing the resource to the
                        // submitted target. The drawable reaches the caller only through the
                        // continuation.
                        return true
                    }

                })
                .submit()
        }
    }

}
