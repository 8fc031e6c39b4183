/*
 * Exercises the data layer under Robolectric: RestRepository calls go to the local stub server
 * started before each test, and DbRepositoryImp writes through Room, which is closed, reopened and
 * read back. The REST repository is taken from a MessagingService that Robolectric builds, so it
 * carries the app's injected wiring. Every result passes through ok, which fails the test on any
 * Resource that is not Success. The stub records requests and submitted forms, and stubState
 * returns that record as JSON, which the tests query for paths, levels and form fields.
 */
package ch.quadevel.android

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.datasource.DbDataSource
import ch.quadevel.android.models.AdjustItem
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemType
import ch.quadevel.android.models.apiResponses.RadarTypeLayer
import ch.quadevel.android.models.apiResponses.UserSubscribedWarningLevel
import ch.quadevel.android.models.db.FavoriteItem
import ch.quadevel.android.models.db.MoreMenuItem
import ch.quadevel.android.repository.DbRepositoryImp
import ch.quadevel.android.repository.RestRepository
import ch.quadevel.android.ui.shared.SalutationOption
import ch.quadevel.android.utils.MessagingService
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import retrofit2.HttpException

/** The data layer: RestRepository against the stand-in, DbRepository through Room across a restart. */
@RunWith(AppTestRunner::class)
class CoreRepositoryTest {
    /**
     * Application context from Robolectric, used for PreferencesHelper and for opening Room under
     * the app's database name.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The app's own RestRepository, as Hilt injects it into the messaging service. */
    private val rest: RestRepository by lazy { Robolectric.buildService(MessagingService::class.java).create().get().restRepository }

    /**
     * Starts the stub server before each test so the REST calls have something to answer them.
     */
    @Before
    fun stub() = TestSupport.startStub()

    /**
     * Asserts Success, with the error's text as the failure message, then returns data; the !!
     * also fails the test if a Success carries null data.
     */
    private fun <T> ok(result: Resource<T>): T {
        assertTrue("${result.e}", result is Resource.Success)
        return result.data!!
    }

    /**
     * Picks, among the stub's recorded forms of kind name, the one whose lastname equals lastName;
     * single throws on none or on several, so a duplicate submission also fails.
     */
    private fun form(state: JSONObject, name: String, lastName: String): JSONObject =
        state.getJSONObject("forms").getJSONArray(name).let { forms ->
            (0 until forms.length()).map { forms.getJSONObject(it) }.single { it.getString("lastname") == lastName }
        }

    @Test
    fun eachRestCallReachesTheStandInAndReturnsItsAnswer() = runBlocking {
        val preferences = PreferencesHelper(context)
        with(rest) {
            ok(loadMainConfig())
            // The first hit must be bern; its id then drives the by-id weather and widget calls.
            val bern = ok(searchForLocation("Bern")).first()
            assertEquals("bern" to "Bern", bern.id to bern.name)
            assertEquals("Bern", ok(loadWeatherDataById(bern.id)).geoData?.name)
            // Arguments go latitude, longitude, altitude, but the request path must put longitude
            // first: 46.95, 7.45 become coords/7.45/46.95/540.0.
            assertEquals("Bern", ok(loadWeatherDataByLocation(46.95, 7.45, 540.0)).geoData?.name)
            assertTrue("longitude first", "GET /api/de/weather/coords/7.45/46.95/540.0" in TestSupport.stubState())
            assertEquals("Bern", ok(loadWidgetData(bern.id)).geoData?.name)
            assertTrue(ok(getTextPrognosis()).isNotEmpty())
            ok(loadPollenData())
            // All frames in date order; "previously" keeps the measured ones only, at most 25.
            val frames = ok(loadRadarData(RadarTypeLayer.Rain))
            // Comparing with a copy sorted by date proves the list already comes in ascending date
            // order.
            assertEquals(frames.sortedBy { it.date }, frames)
            val measured = ok(loadRadarData(RadarTypeLayer.Rain, true))
            // The true flag must yield 1 to 25 frames, fewer than the full list, each of type pre.
            assertTrue(measured.size in 1..25 && measured.size < frames.size && measured.all { it.type == "pre" })
            ok(loadTopOffers())
            assertTrue(ok(loadShops()).isNotEmpty())
            assertTrue(ok(loadCurrentWarnings()).isNotEmpty())
            assertTrue(ok(getWarningsTypes()).isNotEmpty())

            // Registration stores a user id in preferences; the !! below fails the test if it did
            // not.
            ok(registerPush("token-1"))
            val userId = preferences.userId!!
            ok(subscribeToRegion("P2"))
            // Sets level 4 for warning type 1 in P2; the region list must then hold exactly P2
            // with that level.
            ok(updateWarnLevel("P2", listOf(UserSubscribedWarningLevel(1, 4))))
            ok(updateMainLevel(3))
            val region = ok(getSubscribedUserRegions()).single()
            assertEquals("P2", region.regioId)
            assertEquals(4, region.levels.first { it.type_id == 1 }.level)
            ok(unsubscribeToRegion("P2"))
            assertTrue(ok(getSubscribedUserRegions()).isEmpty())

            // The user id goes in the last-name field of both forms, so form() can find them in
            // the stub state.
            ok(submitNewsletter(SalutationOption.FEMALE, "Anna", userId, "anna@example.ch", true, false))
            ok(submitContactForm(SalutationOption.MALE, "Beat", userId, "beat@example.ch", "0790000000",
                "Weg 1", "3000", "Bern", "Hallo"))
            // main_levels is keyed by user id; the salutations are recorded as German words,
            // FEMALE as Frau and MALE as Herr.
            val state = JSONObject(TestSupport.stubState())
            assertEquals(3, state.getJSONObject("main_levels").getInt(userId))
            assertEquals("Frau", form(state, "newsletter", userId).getString("gender"))
            assertEquals("Herr" to "Hallo", form(state, "contact", userId).run { getString("gender") to getString("message") })
        }
    }

    @Test
    fun rejectedCallsBecomeErrorsAndAFailedRegistrationForgetsTheUser() = runBlocking {
        val preferences = PreferencesHelper(context)
        with(rest) {
            ok(loadMainConfig())
            // A successful registration first, so a user id exists that the failing call must then
            // clear.
            ok(registerPush("token-1"))
            // The stand-in requires a token and a message: 400 answers come back as errors.
            assertEquals(400, (registerPush("") as Resource.Error).e.let { (it as HttpException).code() })
            assertNull(preferences.userId)
            // An empty message and address fields are rejected with 400 as well.
            val form = submitContactForm(SalutationOption.MALE, "Beat", "Muster", "beat@example.ch", "", "", "", "", "")
            assertEquals(400, ((form as Resource.Error).e as HttpException).code())
            // Earlier errors leave the repository usable: a later search still succeeds, and an
            // unknown id is an Error.
            assertTrue(searchForLocation("Bern") is Resource.Success)
            assertTrue(loadWeatherDataById("nowhere") is Resource.Error)
        }
    }

    @Test
    fun favouritesCardSettingsAndMenuRowsSurviveARestart() = runBlocking {
        // Each call builds a new Room instance on the same named database file, so the second open
        // reads what the first wrote.
        fun open() = Room.databaseBuilder(context, DbDataSource::class.java, context.getString(R.string.db_name)).build()
        fun repository(db: DbDataSource) =
            DbRepositoryImp(db.moreMenuItemDao(), db.favoriteItemDao(), PreferencesHelper(context), db.adjustItemDao())

        val db = open()
        with(repository(db)) {
            addFavorite(FavoriteItem("bern", "Bern", false))
            addFavorite(FavoriteItem("chur", "Chur", false))
            // A home-screen favourite goes after the other home-screen ones, before the rest.
            addFavorite(FavoriteItem("zuerich", "Zürich", true))
            // Re-adding bern with a new name and the home flag must change nothing: it ends named
            // Bern, last and off the home screen.
            addFavorite(FavoriteItem("bern", "Bern again", true))
            // Chur joins the home group after Zürich, giving zuerich, chur, bern.
            setFavoriteHomeScreenItem("chur", "Chur", true)
            // The Home webcams card is stored switched off; after the reopen it must still read
            // enabled false.
            setAdjustItems(listOf(AdjustItem(AdjustItemCategory.HOME, R.string.menu_home, false, AdjustItemType.HOME_WEBCAMS)))
            updateAllMoreMenuItems(listOf(MoreMenuItem(0), MoreMenuItem(1).apply { type = MoreMenuItem.Type.Locations; url = "/old" }))
            // The second call replaces the whole menu: only the Contact row remains, and the
            // Locations row with /old is gone.
            updateAllMoreMenuItems(listOf(MoreMenuItem(0).apply { type = MoreMenuItem.Type.Contact; submitUrl = "/forms/contact" }))
        }
        // Closes the first instance before a second one opens the same file.
        db.close()

        val restarted = open()
        with(repository(restarted)) {
            assertEquals(listOf("zuerich", "chur", "bern"), getAllFavorites().map { it.id })
            assertEquals(listOf("zuerich", "chur"), getAllHomeScreenFavoritesFlow().first().map { it.id })
            assertEquals("Bern", getFavoriteById("bern")?.name)
            val card = getAdjustItems(AdjustItemCategory.HOME).single { it.type == AdjustItemType.HOME_WEBCAMS }
            assertEquals(false, card.enabled)
            assertEquals(listOf(MoreMenuItem.Type.Contact), getAllMoreMenuItemsFlow().first().map { it.type })
            val main = PreferencesHelper(context).mainUrl()
            // Submit URLs are joined to mainUrl from preferences: /forms/contact becomes main
            // followed by /forms/contact.
            assertEquals("$main/forms/contact", getSubmiturlByType(MoreMenuItem.Type.Contact))
            // The new menu has no Locations entry: no address, rather than "$main/null".
            assertTrue(runCatching { getUrlByType(MoreMenuItem.Type.Locations) }.isFailure)
        }
        restarted.close()
    }
}
