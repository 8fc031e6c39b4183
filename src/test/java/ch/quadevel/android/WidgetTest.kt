/*
 * Checks the home-screen widget from end to end against the stub server. Setup seeds two
 * favourites in the app's Room database. The test then binds a widget, opens its configuration
 * activity, and picks a place. It checks the activity's result, the Glance state stored under the
 * widget's id, and the rendered view. Finally it runs the hourly worker once and checks that it
 * rewrote the stored temperature from the API.
 */
package ch.quadevel.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.repository.DbRepositoryImp
import ch.quadevel.android.ui.widget.AppWidgetReceiver
import ch.quadevel.android.ui.widget.AppWidgetSmall
import ch.quadevel.android.ui.widget.HourlyReadWeatherTask
import ch.quadevel.android.ui.widget.WidgetSmallConfigActivity
import ch.quadevel.android.utils.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.URL

/** The Glance widget: its configuration screen, what it shows, and the hourly update. */
@RunWith(AppTestRunner::class)
class WidgetTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use takes the shadow of the current AppWidgetManager instance.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun setUp() = runBlocking {
        TestSupport.startStub()
        ShadowChoreographer.setPaused(true)   // the tiles' loading indicators never idle
        // Built under the app's own database name, so the configuration screen later reads these
        // favourites; closed again before any app code runs.
        val db = Room.databaseBuilder(app, DbDataSource::class.java, app.getString(R.string.db_name)).build()
        with(DbRepositoryImp(db.moreMenuItemDao(), db.favoriteItemDao(), PreferencesHelper(app), db.adjustItemDao())) {
            addFavorite(FavoriteItem("bern", "Bern", false))
            addFavorite(FavoriteItem("chur", "Chur", false))
        }
        db.close()
    }

    /**
     * Gathers TextView texts depth-first, for the view the shadow inflates from the widget's
     * RemoteViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Blocks until the widget's Glance preferences for this id are read.
     */
    private fun state(id: Int) = runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, AppWidgetId(id)) }

    /**
     * Builds the expected value the same way from the stub's JSON: if observation.temp is "12",
     * the result is "12°".
     */
    private fun temperature(id: String) =
        JSONObject(URL(TestSupport.STUB_URL + "api/de/weather/id/$id").readText()).getJSONObject("observation").getString("temp") + "°"

    @Test
    fun configuringAWidgetStoresTheChosenPlaceShowsItAndTheHourlyTaskRenewsIt() {
        // The test needs only that side effect, so the main activity is finished at once.
        WarningsUi.start().finish()   // the app has run once and stored its service URLs
        // This last known location is the GPS place the configuration screen lists; the assertion
        // below expects it named "Zürich".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.37; longitude = 8.54; altitude = 408.0; time = System.currentTimeMillis() })
        // The launcher binds a new widget and sends its receiver the first update.
        val id = 7
        val receiver = ComponentName(app, AppWidgetReceiver::class.java)
        // The provider must be the receiver, or the update broadcast and getViewFor would not
        // match this widget.
        widgets.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = receiver })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The configuration activity gets the widget id as a launcher hands it over.
        val activity = Robolectric.buildActivity(WidgetSmallConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // The GPS place and both favourites, each with its weather.
        assertTrue(Ui.idleUntil { Ui.texts().containsAll(listOf("Zürich", "Bern", "Chur")) })
        Ui.click("Chur")

        assertTrue(Ui.idleUntil { activity.isFinishing })
        // A launcher keeps a new widget only if configuration ends with RESULT_OK and the same id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val stored = state(id)
        // Choosing "Chur" stores its favourite id and display name together.
        assertEquals("chur" to "Chur", stored[AppWidgetSmall.favoriteIdKey] to stored[AppWidgetSmall.favoriteNameKey])
        assertTrue(stored[AppWidgetSmall.imageNames].orEmpty().isNotEmpty())
        assertTrue(Ui.idleUntil { widgets.getViewFor(id)?.let { "Chur" in texts(it) } == true })

        // The hourly task (here run once, as WorkManager runs it) reloads the widget's place from the API.
        runBlocking { updateAppWidgetState(app, AppWidgetId(id)) { it[AppWidgetSmall.currentTemperatureKey] = "old" } }
        val run = OneTimeWorkRequest.from(HourlyReadWeatherTask::class.java)
        WorkManager.getInstance(app).enqueue(run)
        // Polls until WorkManager reports the one-off run as SUCCEEDED; a failed run never matches
        // and ends in the timeout.
        assertTrue(TestSupport.idleUntil { WorkManager.getInstance(app).getWorkInfoById(run.id).get()?.state == WorkInfo.State.SUCCEEDED })
        // The temperature was set to "old" just before the run, so a match shows that the task
        // replaced it with the API's value.
        assertEquals(temperature("chur"), state(id)[AppWidgetSmall.currentTemperatureKey])
    }
}
