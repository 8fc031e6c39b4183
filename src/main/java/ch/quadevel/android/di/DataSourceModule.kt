/*
 * Builds the app's data-access objects: a Retrofit client for the REST API, a Room database with
 * its three DAOs, and a preferences helper. provideRetrofit reads the base URL from string
 * resources and passes it to createRetrofit, and restDataSource turns the result into the API
 * implementation. dbDataSource builds the database that the DAO methods read from. Nothing is
 * cached here, so a second call to dbDataSource or provideRetrofit builds a second database or
 * client.
 */
package ch.quadevel.android.di

import android.content.Context

import androidx.room.Room

import ch.quadevel.android.R
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.datasource.RestDataSource
import ch.quadevel.android.models.AdjustItemDao
import ch.quadevel.android.models.db.FavoriteItemDao
import ch.quadevel.android.models.db.MoreMenuItemDao
import ch.quadevel.android.utils.AuthInterceptor
import ch.quadevel.android.utils.PreferencesHelper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DataSourceModule {

    fun restDataSource(retrofit: Retrofit): RestDataSource = retrofit.create(RestDataSource::class.java)

    fun provideRetrofit(context: Context, authInterceptor: AuthInterceptor): Retrofit =
            createRetrofit(context.getString(R.string.BASE_URL), context, authInterceptor)

    fun dbDataSource(context: Context): DbDataSource =
            Room.databaseBuilder(context, DbDataSource::class.java, context.getString(R.string.db_name))
                    .build()

    fun adjustItemDao(db: DbDataSource): AdjustItemDao = db.adjustItemDao()

    fun favoriteItemDao(db: DbDataSource): FavoriteItemDao = db.favoriteItemDao()

    fun moreMenuItemDao(db: DbDataSource): MoreMenuItemDao = db.moreMenuItemDao()

    fun preferencesHelper(context: Context) = PreferencesHelper(context)

    private fun createRetrofit(baseUrl: String, context: Context, authInterceptor: AuthInterceptor): Retrofit {
        // This is 10 × 1024 × 1024 = 10,485,760 bytes, kept in the app's cache directory and
        // widened to Long for Cache.
        val cacheSize = 10 * 1024 * 1024 // 10 MB
        val cache = Cache(context.cacheDir, cacheSize.toLong())

        val httpClient = OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(authInterceptor)
                .build()

        val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }
}
