/*
 * Checks what application start-up leaves behind under Robolectric: a unique periodic hourly
 * WorkManager job, default card rows for Home, text prognosis and detail in Room, and the
 * service_notice value in Firebase Remote Config. Start-up work finishes asynchronously, so each
 * check polls with TestSupport.idleUntil until the state appears. The second test rewrites the
 * card table as an older install would hold it, runs onCreate again, and checks that new cards
 * land at fixed slots while the user's order, enabled flags and the existing job's id stay.
 */
package ch.quadevel.android

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemCategory.DETAIL
import ch.quadevel.android.models.AdjustItemCategory.HOME
import ch.quadevel.android.models.AdjustItemCategory.TEXT_PROGNOSIS
import ch.quadevel.android.models.AdjustItemType.*
import ch.quadevel.android.models.getDefaultDetailAdjustItems
import ch.quadevel.android.models.getDefaultHomeAdjustItems
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit

/** LandiWetterApplication.onCreate: the hourly worker, the default card settings, Remote Config. */
@RunWith(AppTestRunner::class)
class CoreStartTest {
    private val app: LandiWetterApplication = ApplicationProvider.getApplicationContext()
    /**
     * Opens the app's own database file by name, so these queries see the rows start-up wrote.
     */
    private val db = Room.databaseBuilder(app, DbDataSource::class.java, app.getString(R.string.db_name)).build()

    private fun cards(category: AdjustItemCategory) = runBlocking { db.adjustItemDao().getAll(category) }
    private fun types(category: AdjustItemCategory) = cards(category).map { it.type }
    /**
     * Looks the job up by its unique work name; the result lists every job enqueued under it.
     */
    private fun hourlyWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("hourly_read_worker_tag").get()
    /**
     * Start-up counts as done at 5 Home, 3 text prognosis and 11 detail cards; idleUntil returns
     * false if that never happens.
     */
    private fun cardsFilled() = TestSupport.idleUntil {
        types(HOME).size == 5 && types(TEXT_PROGNOSIS).size == 3 && types(DETAIL).size == 11
    }

    @Test
    fun startEnqueuesTheHourlyWorkerAndStoresTheDefaultCards() {
        assertTrue(cardsFilled())
        assertTrue(TestSupport.idleUntil { hourlyWork().isNotEmpty() })
        val work = hourlyWork().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.HOURS.toMillis(1), work.periodicityInfo?.repeatIntervalMillis)
        assertTrue("hourly_read_worker_tag" in work.tags)

        // A new webcams card goes first on Home and fourth on the detail screen.
        assertEquals(listOf(HOME_WEBCAMS, HOME_MULTI_MAP, HOME_FAVORITE_MAP, HOME_TEXT_PROGNOSIS, HOME_WEATHER_TV), types(HOME))
        assertEquals(listOf(TEXT_PROGNOSIS_NORTH_EAST, TEXT_PROGNOSIS_WEST, TEXT_PROGNOSIS_SOUTH), types(TEXT_PROGNOSIS))
        assertEquals(DETAIL_WEBCAMS, types(DETAIL)[3])
        assertTrue(cards(DETAIL).all { it.enabled })

        assertTrue(TestSupport.idleUntil {
            // Waits until Remote Config returns exactly this JSON for service_notice.
            FirebaseRemoteConfig.getInstance().getString("service_notice") == """{"status":true,"message_de":"","message_fr":""}"""
        })
    }

    @Test
    fun nextStartKeepsTheWorkerAndMergesNewCardsIntoTheUsersOrder() {
        assertTrue(cardsFilled() && TestSupport.idleUntil { hourlyWork().isNotEmpty() })
        // The job's id is kept to prove the second start reuses the job instead of replacing it.
        val work = hourlyWork().single().id

        // Cards as an older version left them: no webcams, the user's own order, one switched off.
        val home = listOf(HOME_TEXT_PROGNOSIS, HOME_WEATHER_TV, HOME_MULTI_MAP, HOME_FAVORITE_MAP)
        // The detail defaults without webcams, reversed to mimic an order the user chose.
        val detail = getDefaultDetailAdjustItems().map { it.type }.filter { it != DETAIL_WEBCAMS }.reversed()
        // Run on the IO dispatcher, since Room refuses clearAllTables on the main thread.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        val defaults = (getDefaultHomeAdjustItems() + getDefaultDetailAdjustItems()).associateBy { it.type }
        runBlocking {
            // Each card is rebuilt from its default's category and name, enabled except
            // HOME_TEXT_PROGNOSIS.
            db.adjustItemDao().insertAll(*(home + detail).map { type ->
                defaults.getValue(type).let { AdjustItem(it.category, it.name, type != HOME_TEXT_PROGNOSIS, type) }
            }.toTypedArray())
        }

        app.onCreate()
        assertTrue(cardsFilled())
        assertEquals(listOf(HOME_WEBCAMS) + home, types(HOME))
        // With ten old detail cards d0 to d9 the result is d0, d1, d2, DETAIL_WEBCAMS, d3 to d9:
        // eleven, as cardsFilled expects.
        assertEquals(detail.take(3) + DETAIL_WEBCAMS + detail.drop(3), types(DETAIL))
        assertEquals(listOf(HOME_TEXT_PROGNOSIS), cards(HOME).filter { !it.enabled }.map { it.type })
        assertEquals(work, hourlyWork().single().id)
    }
}
