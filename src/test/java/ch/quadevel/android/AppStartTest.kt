/*
 * A Robolectric test of a first start against the stub server: the main activity must reach the
 * onboarding welcome text, store the main and search URLs built from the stub's address, and fill
 * the more-menu table of the Room database.
 */
package ch.quadevel.android

import androidx.room.Room
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.utils.PreferencesHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The program's start: Application, splash and config load, first screen. */
@RunWith(AppTestRunner::class)
class AppStartTest {
    @Before
    fun stub() = TestSupport.startStub()

    @Test
    fun firstRunLoadsTheConfigAndShowsTheOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This waits until the welcome text is on screen, and fails if it never appears.
        assertTrue(TestSupport.idleUntil { "Willkommen bei LANDI Wetter" in TestSupport.texts(activity) })

        val preferences = PreferencesHelper(activity)
        assertEquals(TestSupport.STUB_URL + "api/de", preferences.mainUrl())
        assertEquals(TestSupport.STUB_URL + "api/de/search", preferences.searchUrl())
        // The same database file is opened by its resource name; main-thread queries are allowed
        // because the test reads on its own thread.
        val db = Room.databaseBuilder(activity, DbDataSource::class.java, activity.getString(R.string.db_name))
            .allowMainThreadQueries().build()
        assertTrue(runBlocking { db.moreMenuItemDao().getAllFlow().first() }.isNotEmpty())
    }
}
