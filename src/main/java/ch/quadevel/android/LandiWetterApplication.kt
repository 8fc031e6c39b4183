/*
 * Sets up app-wide services when the process starts and serves as the Hilt entry point. It hands
 * Hilt's worker factory to WorkManager and gives Coil a single image loader with memory and disk
 * caches. onCreate then, in order, turns on Crashlytics and Analytics and starts OneSignal. It
 * next migrates legacy favorites into Room once, schedules the hourly weather worker, and seeds or
 * updates the adjustable card items. Last, it sets Remote Config settings and defaults.
 */
package ch.quadevel.android

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemDao
import ch.quadevel.android.models.AdjustItemType
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.models.getDefaultDetailAdjustItems
import ch.quadevel.android.models.getDefaultHomeAdjustItems
import ch.quadevel.android.models.defaultTextPrognosisAdjustItems
import ch.quadevel.android.models.weather.WeatherItemConfig
import ch.quadevel.android.ui.widget.HourlyReadWeatherTask
import ch.quadevel.android.utils.ObjectStorage
import ch.quadevel.android.utils.PreferencesHelper
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import okio.Path.Companion.toOkioPath
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class LandiWetterApplication : Hilt_LandiWetterApplication(), SingletonImageLoader.Factory, Configuration.Provider {

    /**
     * Read by the workManagerConfiguration getter, so it is only usable after Hilt has injected it
     * during super.onCreate().
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * The context argument is ignored and the application itself is used, so both caches are tied
     * to the application's lifetime and directories.
     */
    override fun newImageLoader(context: PlatformContext) : ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache { createMemoryCache(this) }
            .diskCache { createDiskCache(this) }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs right after super.onCreate(), before any other startup step below.
        ch.quadevel.android.utils.LandiAppContext.setUp(this)

        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        setUpOneSignal()
        migrateFavoritesOfPreviousAppVerions()
        enqueueWorker()
        fillDBWithAdjustableCardItems()

        // Remote Config fetches are throttled to at most one per 3600 seconds, and in-app defaults
        // come from the XML resource; neither async call is awaited.
        val remoteConfigPath = R.xml.remote_config_defaults
        val mFirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigPath)
    }

    private fun enqueueWorker() {
        val workManager = WorkManager.getInstance(this)
        // The work only runs with a network connection. Because the unique name is paired with
        // KEEP, a relaunch leaves an already scheduled hourly job and its timing untouched instead
        // of replacing it.
        val periodicRequest = PeriodicWorkRequestBuilder<HourlyReadWeatherTask>(1, TimeUnit.HOURS)
            .addTag("hourly_read_worker_tag")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        workManager.enqueueUniquePeriodicWork(
            "hourly_read_worker_tag",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicRequest
        )
    }

    private fun fillDBWithAdjustableCardItems() {
        // Builds a separate Room instance on each call, using the same database name as the
        // favorites migration.
        val db = Room.databaseBuilder(this, DbDataSource::class.java, getString(R.string.db_name)).build()
        val dao = db.adjustItemDao()

        // The three categories are processed one after another on the main dispatcher, and the
        // launched coroutine is not awaited by onCreate.
        MainScope().launch {
            compareAndFillAdjustableCardItem(dao, AdjustItemCategory.HOME, getDefaultHomeAdjustItems())
            compareAndFillAdjustableCardItem(dao, AdjustItemCategory.TEXT_PROGNOSIS, defaultTextPrognosisAdjustItems)
            compareAndFillAdjustableCardItem(dao, AdjustItemCategory.DETAIL, getDefaultDetailAdjustItems())
        }
    }

    private suspend fun compareAndFillAdjustableCardItem(dao: AdjustItemDao, category: AdjustItemCategory, defaultItems: List<AdjustItem>) {
        // Works on a mutable copy of the stored items so new defaults can be spliced in at fixed
        // positions before the whole list is written back.
        val currentItems = dao.getAll(category).toMutableList()
        // Default items whose category and type are not stored yet
        val newItems = defaultItems.filter { defaultItem ->
            currentItems.none { it.category == defaultItem.category && it.type == defaultItem.type }
        }

        newItems.forEach { newItem ->
            when {
                // Webcam defaults are placed at set positions: HOME_WEBCAMS first, and
                // DETAIL_WEBCAMS at index 3. For example, stored [A,B,C,D] becomes [A,B,C,W,D].
                // Index 3 requires at least three items already in the list, or add throws.
                newItem.category == AdjustItemCategory.HOME && newItem.type == AdjustItemType.HOME_WEBCAMS -> currentItems.add(0, newItem)
                newItem.category == AdjustItemCategory.DETAIL && newItem.type == AdjustItemType.DETAIL_WEBCAMS -> currentItems.add(3, newItem)
                else -> currentItems.add(newItem)
            }
        }

        // Writes every item, both previously stored and newly added, in its current list order.
        dao.insertAll(*currentItems.toTypedArray())

        // Default items without an exact match in the stored list
        val itemsToUpdate = defaultItems.filter { newItem ->
            currentItems.none { it.name == newItem.name && it.category == newItem.category && it.type == newItem.type }
        }

        dao.updateAll(*itemsToUpdate.toTypedArray())
    }

    private fun migrateFavoritesOfPreviousAppVerions() {
        if (!PreferencesHelper(this).hasMigratedFavorites) {
            // Reads the legacy serialized favorites list. A null result, or a value that is not
            // this list, means nothing is inserted.
            ObjectStorage.load(this, "WeatherDataManager.Data").also {
                val weatherItemConfigs = it as List<WeatherItemConfig>?

                if (weatherItemConfigs != null) {
                    // The insert runs on the IO dispatcher without being awaited, so the migrated
                    // flag below is set before it completes.
                    CoroutineScope(Dispatchers.IO).launch {
                        val db = Room.databaseBuilder(this@LandiWetterApplication, DbDataSource::class.java, getString(R.string.db_name)).build()
                        db.favoriteItemDao().insertAll(*weatherItemConfigs.mapNotNull {
                            // Legacy entries missing either an id or a name are skipped rather
                            // than migrated.
                            val id = it.mId ?: return@mapNotNull null
                            val name = it.mName ?: return@mapNotNull null
                            return@mapNotNull FavoriteItem(id, name, true)
                        }.toTypedArray())
                    }
                }

                PreferencesHelper(this).hasMigratedFavorites = true
            }
        }
    }

    private fun setUpOneSignal() {
        val oneSignalAppID = getString(R.string.ONE_SIGNAL_APP_ID)

        // OneSignal Initialization
        OneSignal.initWithContext(this, oneSignalAppID)
    }

    private companion object {
        /**
         * Limits the in-memory image cache to 60% of the memory Coil considers available to the
         * app.
         */
        private fun createMemoryCache(application: LandiWetterApplication) =
            MemoryCache.Builder()
            .maxSizePercent(application, 0.6)
            .build()

        /**
         * The percentage is zeroed so the fixed cap in cacheDir/image_cache applies: 20 * 1024 *
         * 1024 = 20,971,520 bytes.
         */
        private fun createDiskCache(application: LandiWetterApplication) =
            DiskCache.Builder()
            .directory(application.cacheDir.resolve("image_cache").toOkioPath())
            .maxSizePercent(0.0)
            .maxSizeBytes(20 * 1024 * 1024)
            .build()
    }
}
