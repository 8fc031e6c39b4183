package ch.quadevel.android.utils

import android.content.Context
import ch.quadevel.android.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API access token (the API_ACCESS_TOKEN setting) to every request as its Authorization
 * header.
 */
class AuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Authorization", context.getString(R.string.API_ACCESS_TOKEN))
            .build()
        return chain.proceed(request)
    }
}
