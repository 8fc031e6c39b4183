/*
 * Tests the warning map, warning settings, forms and settings screens, each hosted in
 * DialogFragmentActivity through OldViewSupport. Results are checked on screen and in the server's
 * recorded state, parsed as JSON from stubState. pushUser registers the device for push and stores
 * the returned user id in the default preferences. subscription then looks up that user's entry
 * for one region. Several tests poll that state with runUntil, because the screens send their
 * requests asynchronously.
 */
package ch.quadevel.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Region
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import app.core.shared.data.warn.WarnRepository
import ch.quadevel.android.activities.DialogFragmentActivity
import ch.quadevel.android.fragments.FormFragment
import ch.quadevel.android.fragments.PrivacyFragment
import ch.quadevel.android.fragments.SettingsFragment
import ch.quadevel.android.fragments.WarnCustomizeFragment
import ch.quadevel.android.fragments.WarnMapFragment
import ch.quadevel.android.fragments.WarnSettingsFragment
import ch.quadevel.android.models.warn.WarnTypeModel
import ch.quadevel.android.views.widgets.WarnMapView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** The old View version's warnings, settings and forms in DialogFragmentActivity, against the stand-in. */
@RunWith(AppTestRunner::class)
class OldWarnScreensTest : OldViewTest() {
    /** Registers for push at the stand-in and keeps the user id, as the old push registration does. */
    private fun pushUser(): String {
        // Takes user_id from the JSON answer; if the pattern does not match, the !! throws.
        val user = Regex("\"user_id\": *\"([^\"]+)\"").find(OldViewSupport.post("push/register", "token=old"))!!.groupValues[1]
        // commit writes synchronously, so the id is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(OldViewSupport.app).edit().putString("userId", user).commit()
        return user
    }

    /**
     * Returns null when the user or the region has no entry, so callers can poll until it appears.
     */
    private fun subscription(user: String, region: String): JSONObject? =
        JSONObject(TestSupport.stubState()).getJSONObject("subscriptions").optJSONObject(user)?.optJSONObject(region)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun warnMapShowsATappedRegionsWarningsAndSubscribesIt() {
        val user = pushUser()
        val activity = OldViewSupport.dialogFragment(WarnMapFragment::class.java).get()
        val map = activity.findViewById<WarnMapView>(R.id.warnMapView)!!
        // The fragment's regionList is read by reflection; it stays null until the regions are
        // loaded.
        fun regions() = WarnMapFragment::class.java.getDeclaredField("regionList").apply { isAccessible = true }
            .get(activity.currentFragment) as List<Region>?
        assertTrue(OldViewSupport.runUntil { regions() != null && map.height > 0 })
        // Robolectric draws no frames: the map is drawn, as the screen would, until it knows where the image lies.
        val drawn = Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)
        // The map is drawn again on each step until sourceToViewCoord can place the source point
        // (0, 0) in the view.
        assertTrue(OldViewSupport.runUntil { map.draw(Canvas(drawn)); map.sourceToViewCoord(0f, 0f) != null })
        // The region with the most warnings (polygon i is region "P" + (i + 1)), tapped well inside its outline.
        val warned = WarnRepository.getInstance(OldViewSupport.app).warnData.maxBy { it.types.size }
        // For example, regionId "P5" selects polygon index 4.
        val region = regions()!![warned.regionId.removePrefix("P").toInt() - 1]
        // Scans the region's bounds in 4-pixel steps. It picks the first point that stays inside
        // the region 12 pixels away along both axes, and where no earlier region in the list also
        // contains that point.
        val (x, y) = (region.bounds.left..region.bounds.right step 4).flatMap { x -> (region.bounds.top..region.bounds.bottom step 4).map { x to it } }
            .first { (x, y) -> listOf(-12, 12).all { region.contains(x + it, y) && region.contains(x, y + it) } &&
                regions()!!.first { it.contains(x, y) } === region }
        // It is tapped as a finger would: through the window, at its place on screen, where the window shows what the map draws.
        val at = map.sourceToViewCoord(x.toFloat(), y.toFloat())!!
        // The map's offset in the window turns view coordinates into window coordinates for the
        // touch.
        val origin = IntArray(2).also { map.getLocationInWindow(it) }
        val screen = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        map.draw(Canvas(drawn))
        activity.window.decorView.draw(Canvas(screen))
        // Equal pixels show that, at the tap point, the window shows the map's own drawing and
        // nothing covers it.
        assertEquals(drawn.getPixel(at.x.toInt(), at.y.toInt()), screen.getPixel(origin[0] + at.x.toInt(), origin[1] + at.y.toInt()))
        val time = SystemClock.uptimeMillis()
        for ((action, eventTime) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50))
            // Down and up share a downTime and a position, with up 50 ms later. They are sent to
            // the decor view, so normal hit-testing picks the target view.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, eventTime, action, origin[0] + at.x, origin[1] + at.y, 0))
        // take(1) requires only the first type's name; with no types, only the region name is
        // awaited.
        assertTrue(OldViewSupport.runUntil { (listOf(warned.name) + warned.types.take(1).map { it.name }).all { it in OldViewSupport.texts(activity) } })
        val list = activity.findViewById<ListView>(R.id.warnListView)!!.adapter
        // The list must hold the region's types in the repository's order.
        assertEquals(warned.types.map { it.name }, (0 until list.count).map { (list.getItem(it) as WarnTypeModel).name })
        val count = warned.types.size
        // For example, 0 types gives "Keine Warnungen", 1 gives "1 Warnung" and 3 gives "3
        // Warnungen".
        assertEquals(if (count == 0) "Keine Warnungen" else if (count == 1) "1 Warnung" else "$count Warnungen",
            activity.findViewById<TextView>(R.id.rightFooterTV)!!.text.toString())
        activity.findViewById<View>(R.id.alarmBtn)!!.performClick()
        // The subscribe request is asynchronous, so the server state is polled until the region
        // appears under the user.
        assertTrue(OldViewSupport.runUntil { subscription(user, warned.regionId) != null })
        assertEquals("Alarm ausschalten", activity.findViewById<TextView>(R.id.alarmBtnTV)!!.text.toString())
    }

    @Test
    fun warnSettingsOpenASubscriptionWhoseLevelChangeReachesTheStandIn() {
        val user = pushUser()
        // The subscription is made at the server before the screen opens, so the settings list
        // loads it.
        OldViewSupport.post("warn/register", "user_id=$user&regio_id=P2")
        val settings = OldViewSupport.dialogFragment(WarnSettingsFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Bern" in OldViewSupport.texts(settings) })
        val list = settings.findViewById<ListView>(R.id.listView)!!
        // The item at position 2 is clicked; it is expected to open the customize screen.
        list.performItemClick(list.getChildAt(2), 2, 0)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(WarnCustomizeFragment::class.java.name, next.getStringExtra("DialogFragmentActivity.FragmentName"))
        // The started intent is built into a new DialogFragmentActivity, so the customize fragment
        // runs with the extras it was given.
        val controller = Robolectric.buildActivity(DialogFragmentActivity::class.java, next).setup()
        val rows = controller.get().findViewById<ListView>(R.id.listView)!!
        // More than two children guarantees that row 2 exists.
        assertTrue(OldViewSupport.runUntil { "Bern" in OldViewSupport.texts(controller.get()) && rows.childCount > 2 })
        // The first warning type's row (after the header and the general row), one step up from the stand-in's level 2.
        val row = rows.getChildAt(2)
        // A right key on the SeekBar moves it one step.
        row.findViewById<SeekBar>(R.id.seekBar)!!.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals("Ab Stufe 3", row.findViewById<TextView>(R.id.levelTV)!!.text.toString())
        assertEquals("Erhebliche Gefahr", row.findViewById<TextView>(R.id.titleTV)!!.text.toString())   // level 3's alert
        // Pausing the screen is what sends the changed levels; the poll waits for the server to
        // record them.
        controller.pause()
        assertTrue(OldViewSupport.runUntil { subscription(user, "P2")!!.getJSONObject("levels").getInt("1") == 3 })
        // Key "2" keeps its level 2, so only the changed row's level was written.
        assertEquals(2, subscription(user, "P2")!!.getJSONObject("levels").getInt("2"))
    }

    @Test
    fun contactAndNewsletterFormsAreRefusedIncompleteAndReachTheStandInFilled() {
        // Each triple holds a form type, its key in the server's "forms" record, and its submit
        // label.
        val forms = listOf(Triple(FormFragment.FormType.Contact, "contact", "Senden"), Triple(FormFragment.FormType.Newsletter, "newsletter", "Anmelden"))
        for ((type, kind, submit) in forms) {
            fun sent() = JSONObject(TestSupport.stubState()).getJSONObject("forms").getJSONArray(kind)
            // Entries are counted first, so the check does not depend on earlier submissions.
            val before = sent().length()
            val activity = OldViewSupport.dialogFragment(FormFragment::class.java) { putExtra("FormFragment.FormType", type) }.get()
            val fields = OldViewSupport.views(activity.window.decorView).filterIsInstance<EditText>()
            OldViewSupport.click(activity, submit)
            // Submitting empty fields must mark exactly four of them with an error.
            assertEquals(kind, 4, fields.count { it.error != null })
            // zip pairs the fields in view order with the texts; any extra on either side is left
            // out.
            fields.zip(listOf("Frau", "Anna", "Muster", "anna@example.ch", "Grüezi")).forEach { (field, text) -> field.setText(text) }
            OldViewSupport.click(activity, submit)
            // A cleared second field shows the form was reset after a successful send.
            assertTrue(kind, OldViewSupport.runUntil { sent().length() == before + 1 && fields[1].text.isEmpty() })
            // The new entry sits at the old count's index.
            assertEquals("anna@example.ch", sent().getJSONObject(before).getString("email"))
        }
    }

    @Test
    fun settingsStoreTheTooltipsSwitchAndPrivacyShowsTheStandInsPage() {
        val switch = OldViewSupport.dialogFragment(SettingsFragment::class.java).get().findViewById<Switch>(R.id.switchTooltips)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning the switch off stores false under this key; true is the default read back when
        // the key is missing.
        assertFalse(OldViewSupport.app.getSharedPreferences("HintPresenter", Context.MODE_PRIVATE).getBoolean("HintPresenter.Enabled", true))
        // A freshly opened settings screen reads the stored value and shows the switch off.
        assertFalse(OldViewSupport.dialogFragment(SettingsFragment::class.java).get().findViewById<Switch>(R.id.switchTooltips)!!.isChecked)
        val privacy = OldViewSupport.dialogFragment(PrivacyFragment::class.java).get()
        val url = shadowOf(privacy.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
        // The URL the WebView last loaded is fetched directly, to check that the privacy page's
        // content comes from the server.
        assertTrue(url, URL(url).readText().contains("<h1>privacy</h1>"))
    }
}
