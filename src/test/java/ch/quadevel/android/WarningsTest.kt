package ch.quadevel.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ch.quadevel.android.models.WarnPolygonModel
import ch.quadevel.android.stubs.MapEngine
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.WarningsUi.click
import ch.quadevel.android.WarningsUi.shows
import ch.quadevel.android.WarningsUi.until
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The Warnings tab from the program's start: the region map, its sheet, subscriptions and the alarm settings. */
@RunWith(AppTestRunner::class)
class WarningsTest {
    private val zurich = LatLng(47.3769, 8.5417)
    private val bern = LatLng(46.9480, 7.4474)

    @Before
    fun stub() = TestSupport.startStub()

    private fun warnings(activity: MainActivity): WarningsViewModel {
        click(activity, "Warnungen")
        var model: WarningsViewModel? = null
        check(until(activity) { model = WarningsUi.viewModel(activity); model?.data?.value is Resource.Success })
        return model!!
    }

    private fun subscriptions(user: String): JSONObject =
        JSONObject(TestSupport.stubState()).getJSONObject("subscriptions").optJSONObject(user) ?: JSONObject()

    /** Taps the map at [point] and presses the sheet's subscribe/unsubscribe button. */
    private fun toggle(activity: MainActivity, model: WarningsViewModel, point: LatLng, button: String, user: String, region: String) {
        model.onMapClick(point)
        click(activity, button)
        check(until(activity) { subscriptions(user).has(region) == (button == "Warnungen abonnieren") })
    }

    @Test
    fun mapColoursEveryRegionFromTheWarningsAndATapOpensItsSheet() {
        val activity = WarningsUi.start(maps = true)
        val model = warnings(activity)
        @Suppress("UNCHECKED_CAST")
        val polygons = WarningsViewModel::class.java.getDeclaredField("polygons").apply { isAccessible = true }.get(model) as List<WarnPolygonModel>
        val warnings = model.data.value.data!!.warningsData!!
        assertEquals(26, polygons.size)
        // Each polygon finds its region's warning, whose colour the map fills it with: "#" + hex, or the default for none.
        assertEquals(polygons.map { "P${it.id}" }.toSet(), warnings.map { it.regionId }.toSet())
        warnings.filter { it.color.isNotEmpty() }.forEach { android.graphics.Color.parseColor("#${it.color}") }

        model.onMapClick(zurich)
        assertEquals(1, model.selectedRegion.value?.id)
        assertTrue(shows(activity, "Zürich") && shows(activity, "Warnungen abonnieren"))
        model.onMapClick(LatLng(46.2331, 7.3606))   // Sion: Wallis, though level with Graubünden's eastern edge
        assertTrue(shows(activity, "Wallis"))
        model.onMapClick(LatLng(48.5, 5.0))   // outside Switzerland: the sheet closes
        assertTrue(until(activity) { "Warnungen abonnieren" !in TestSupport.texts(activity) })

        // One marker, its main warning type's icon, at the centre of each region with a warning; a tap opens its sheet.
        assertTrue(until(activity) { MapEngine.markers.size == warnings.count { it.types.isNotEmpty() } })
        val warned = polygons.first { p -> warnings.first { it.regionId == "P${p.id}" }.types.isNotEmpty() }
        MapEngine.tap(MapEngine.markers.first { it.position == warned.polygonCenter })
        assertEquals(warned.id, model.selectedRegion.value?.id)
        Ui.finish(WarningsUi.controller!!)   // or the map's listeners outlive the test
    }

    @Test
    fun subscribingTwoRegionsAndUnsubscribingOneShowsInTheAlarmOverview() {
        val activity = WarningsUi.start()
        val user = WarningsUi.registerUser()
        val model = warnings(activity)
        toggle(activity, model, zurich, "Warnungen abonnieren", user, "P1")
        toggle(activity, model, bern, "Warnungen abonnieren", user, "P2")
        toggle(activity, model, zurich, "Warnungen abbestellen", user, "P1")
        assertEquals(listOf("P2"), subscriptions(user).keys().asSequence().toList())

        click(activity, "Meine Alarme")
        assertTrue(shows(activity, "Bern"))
        assertFalse("Zürich" in TestSupport.texts(activity))
    }

    @Test
    fun alarmLevelsReachTheStandIn() {
        val activity = WarningsUi.start()
        val user = WarningsUi.registerUser()
        toggle(activity, warnings(activity), bern, "Warnungen abonnieren", user, "P2")
        click(activity, "Meine Alarme")
        click(activity, "Allgemeine Einstellungen")
        WarningsUi.slide(activity, 0, 3f)
        assertTrue(until(activity) { JSONObject(TestSupport.stubState()).getJSONObject("main_levels").optInt(user) == 3 })
        assertEquals(3, WarningsUi.preferences.mainAlertLevel)

        activity.onBackPressedDispatcher.onBackPressed()
        click(activity, "Bern")
        WarningsUi.slide(activity, 1, 4f)   // the first warning type's slider: rain
        assertTrue(until(activity) { subscriptions(user).getJSONObject("P2").getJSONObject("levels").getInt("1") == 4 })
    }

    @Test
    fun aLevelTheServerRefusesShowsTheStoredLevelAgain() {
        val activity = WarningsUi.start()
        val user = WarningsUi.registerUser()
        toggle(activity, warnings(activity), bern, "Warnungen abonnieren", user, "P2")
        click(activity, "Meine Alarme")
        click(activity, "Bern")
        val stored = subscriptions(user).getJSONObject("P2").getJSONObject("levels").getInt("1")
        // The rain row (the first warning type's, after the main level): its number and slider.
        fun rain(): Pair<String, Float> {
            val all = WarningsUi.nodes(activity)
            val slider = all.filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }[1]
            val number = all.take(all.indexOf(slider)).last { it.config.getOrNull(SemanticsProperties.Text) != null }
            return number.config[SemanticsProperties.Text].single().text to slider.config[SemanticsProperties.ProgressBarRangeInfo].current
        }
        // The address that updates go to leads nowhere, as an API that fails; the levels still load.
        val settings = activity.getSharedPreferences("landi-wetter-android", 0)
        settings.edit().putString("PREF_WARN_REGISTER_URL", settings.getString("PREF_WARN_REGISTER_URL", null) + "-missing").commit()
        WarningsUi.slide(activity, 1, 4f)
        assertTrue(shows(activity, "Die Alarmeinstellung konnte nicht gespeichert werden."))
        until(activity) { rain() == "$stored" to stored.toFloat() }
        assertEquals("$stored" to stored.toFloat(), rain())
    }

    @Test
    fun subscribingWithAnUnknownUserRenewsThePushRegistration() {
        WarningsUi.preferences.userId = "unknown-user"
        val activity = WarningsUi.start()
        val model = warnings(activity)
        // Without Play services FirebaseMessaging has no token to renew with: the subscription fails and says so.
        model.onMapClick(zurich)
        click(activity, "Warnungen abonnieren")
        assertTrue(shows(activity, "Das Abo konnte nicht geändert werden."))

        // With the token Firebase cached on an earlier run, the registration is renewed and the subscription retried.
        val iid = FirebaseInstanceId.getInstance()
        fun field(name: String) = FirebaseInstanceId::class.java.getDeclaredField(name).apply { isAccessible = true }
        val metadata = field("metadata").get(iid)
        val sender = metadata.javaClass.getMethod("getDefaultSenderId", FirebaseApp::class.java).invoke(null, FirebaseApp.getInstance())
        val store = field("store").get(null)
        store.javaClass.getMethod("saveToken", *Array(5) { String::class.java }).apply { isAccessible = true }
            .invoke(store, "", sender, "*", "cached-token", metadata.javaClass.getMethod("getAppVersionCode").invoke(metadata))
        click(activity, "Warnungen abonnieren")
        assertTrue(shows(activity, "Warnungen abbestellen"))
        val user = WarningsUi.preferences.userId!!
        assertTrue(subscriptions(user).has("P1"))
        assertEquals("cached-token", JSONObject(TestSupport.stubState()).getJSONObject("users").getJSONObject(user).getString("token"))
    }
}
