/*
 * Opens each View-based screen of the old app in its host activity under Robolectric, against the
 * stub server, and checks what it lists, what it sends and which activity it starts. Fragments are
 * hosted through OldViewSupport.dialogFragment, which starts DialogFragmentActivity for a fragment
 * class with optional extras. Error cases wrap a test in OldViewSupport.withMissing: requests for
 * the named resource then go to a missing path that appears in the log. Server effects are checked
 * in the text of TestSupport.stubState(), and started activities through the shadow's
 * nextStartedActivity. The last test starts every old activity and fragment host once and gathers
 * all failures into one message.
 */
package ch.quadevel.android

import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.core.common.config.ApiUrls
import app.core.shared.data.warn.WarnRepository
import ch.quadevel.android.activities.DetailActivity
import ch.quadevel.android.activities.DialogFragmentActivity
import ch.quadevel.android.activities.OverviewActivity
import ch.quadevel.android.activities.PreConfigModeActivity
import ch.quadevel.android.activities.StartActivity
import ch.quadevel.android.activities.TVActivity
import ch.quadevel.android.activities.Tutorial3_2Activity
import ch.quadevel.android.activities.WebActivity
import ch.quadevel.android.activities.WidgetConfigActivity
import ch.quadevel.android.fragments.*
import ch.quadevel.android.models.TextPrognosisModel
import ch.quadevel.android.views.widgets.AppWidgetLarge
import ch.quadevel.android.views.widgets.AppWidgetSmall
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import weather.app.core.managers.WeatherManager
import java.net.URL
import java.util.concurrent.TimeUnit

/** The old View version's screens in their hosts, its push service and widget, against the stand-in. */
@RunWith(AppTestRunner::class)
class OldScreensTest : OldViewTest() {
    @Test
    fun moreListsTheMenuConfigAndOpensTheShop() {
        val more = OldViewSupport.dialogFragment(MoreFragment::class.java).get()
        // The menu rows take time to appear, so the test waits for them before clicking.
        assertTrue(OldViewSupport.runUntil { "Standorte" in OldViewSupport.texts(more) })
        OldViewSupport.click(more, "Standorte")
        val next = shadowOf(more).nextStartedActivity
        // Standorte opens another DialogFragmentActivity whose FragmentName extra names
        // ShopFragment.
        assertEquals(ShopFragment::class.java.name, next.getStringExtra("DialogFragmentActivity.FragmentName"))
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun moreSaysSoWhenNoAppOpensTheShopApp() {
        // With checkActivities(true), starting an intent that no app handles throws, so the
        // shop-app row must catch it and show the toast.
        shadowOf(OldViewSupport.app as Application).checkActivities(true)
        val more = OldViewSupport.dialogFragment(MoreFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Shop-App" in OldViewSupport.texts(more) })
        OldViewSupport.click(more, "Shop-App")
        assertEquals("Es wurde keine App zum Öffnen des Links gefunden.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shopSearchFindsAShop() {
        val shop = OldViewSupport.dialogFragment(ShopFragment::class.java).get()
        shop.findViewById<View>(R.id.action_search)!!.performClick()
        val search = shop.findViewById<View>(R.id.searchFragment)!!
        // Searching by the district finds the shop, and its postcode and town appear as a separate
        // text.
        search.findViewById<EditText>(R.id.searchET)!!.setText("Altstetten")
        assertTrue(OldViewSupport.runUntil { "Markt Zürich-Altstetten" in search.texts() })
        assertTrue("8048 Zürich" in search.texts())
    }

    @Test
    fun shopOpensThoughTheServerAnswersItsListWithAnError() = OldViewSupport.withMissing("locations") {
        // The map engine is set up with maps available before the screen starts.
        WarningsUi.standInMapEngine(maps = true)
        val shop = OldViewSupport.dialogFragment(ShopFragment::class.java).get()
        // The list request went to the missing path, so it received the error answer.
        assertTrue(OldViewSupport.runUntil { "GET /api/de/missing/locations" in TestSupport.stubState() })
        // Allows two more seconds for the error to be handled; the map must still be shown
        // afterwards.
        OldViewSupport.runUntil(2_000) { false }
        assertTrue(shop.findViewById<View>(R.id.mapView)!!.isShown)
    }

    @Test
    fun topOffersListTheStandInsOffersAndOpenTheirLinks() {
        val offers = JSONObject(URL(TestSupport.STUB_URL + "api/de/top-offers").readText()).getJSONArray("items")
        val first = offers.getJSONObject(0)
        val activity = OldViewSupport.dialogFragment(TopOffersFragment::class.java) {
            putExtra("DialogFragmentActivity.FragmentTheme", R.style.AppTheme_Dialog_Blue)
        }.get()
        assertTrue(OldViewSupport.runUntil { first.getString("title") in OldViewSupport.texts(activity) })
        val list = activity.findViewById<ListView>(R.id.listView)!!
        // Header and footer rows are subtracted, so the count covers offer rows only and must
        // equal the server's items.
        assertEquals(offers.length(), list.adapter.count - list.headerViewsCount - list.footerViewsCount)
        // Position 1 is clicked, and it must start the first offer's link.
        list.performItemClick(list.getChildAt(1), 1, 0)
        assertEquals(first.getString("link"), shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * The same host as above: top offers are opened with the blue dialog theme passed as an extra.
     */
    private fun topOffers() = OldViewSupport.dialogFragment(TopOffersFragment::class.java) {
        putExtra("DialogFragmentActivity.FragmentTheme", R.style.AppTheme_Dialog_Blue)
    }.get()

    @Test
    fun topOffersShowTheirErrorPanelWhenTheServerAnswersWithAnError() = OldViewSupport.withMissing("top_offers") {
        val activity = topOffers()
        assertTrue(OldViewSupport.runUntil { activity.findViewById<View>(R.id.errorCont)!!.isShown })
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun tappingTheTopOffersFooterBesideItsButtonDoesNothing() {
        val activity = topOffers()
        val list = activity.findViewById<ListView>(R.id.listView)!!
        // Waits until the footer exists and the last adapter row is on screen, so the last child
        // is the footer.
        assertTrue(OldViewSupport.runUntil { list.footerViewsCount == 1 && list.lastVisiblePosition == list.adapter.count - 1 })
        val footer = list.getChildAt(list.childCount - 1)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and up at the same moment, 5 pixels in from the left and 5 below the footer's
            // top, which is a tap beside its button.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 5f, footer.top + 5f, 0))
        // Runs the main looper one second ahead, so any delayed click handling would have started
        // an activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun winSendsAnEntryOnceTheFormIsComplete() {
        val win = OldViewSupport.dialogFragment(WinFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Wetterstation" in OldViewSupport.texts(win) })
        val email = win.findViewById<EditText>(R.id.emailET)!!
        // An e-mail without a domain and no salutation: Senden must mark both fields with an
        // error.
        email.setText("anna@")
        OldViewSupport.click(win, "Senden")
        assertTrue(email.error != null && win.findViewById<EditText>(R.id.titleET)!!.error != null)
        OldViewSupport.click(win, "Wetterstation")
        mapOf(R.id.titleET to "Frau", R.id.firstNameET to "Anna", R.id.lastNameET to "Muster", R.id.emailET to "anna@example.ch")
            .forEach { (id, text) -> win.findViewById<EditText>(id)!!.setText(text) }
        OldViewSupport.click(win, "Senden")
        // The sent entry must contain price 1, subscribe_newsletter 0 and the salutation, matched
        // as the exact text the stub server logs, spacing included.
        assertTrue(OldViewSupport.runUntil { "\"price\": \"1\", \"subscribe_newsletter\": \"0\", \"gender\": \"Frau\"" in TestSupport.stubState() })
        // The form is emptied after a successful send.
        assertTrue(OldViewSupport.runUntil { email.text.isEmpty() })
    }

    @Test
    fun winKeepsTheEntryWhenTheServerRefusesIt() {
        val win = OldViewSupport.dialogFragment(WinFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Wetterstation" in OldViewSupport.texts(win) })
        OldViewSupport.click(win, "Wetterstation")
        // A first name of one space gets past the form and is refused by the server, which brings
        // up the error dialog.
        mapOf(R.id.titleET to "Frau", R.id.firstNameET to " ", R.id.lastNameET to "Muster", R.id.emailET to "anna@example.ch")
            .forEach { (id, text) -> win.findViewById<EditText>(id)!!.setText(text) }
        OldViewSupport.click(win, "Senden")
        assertTrue(OldViewSupport.runUntil { ShadowDialog.getLatestDialog() != null })
        assertEquals("Das Formular konnte nicht gesendet werden. Bitte versuche es später erneut.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The fields keep their values after a refused send.
        assertEquals("anna@example.ch", win.findViewById<EditText>(R.id.emailET)!!.text.toString())
    }

    @Test
    fun warnSettingsUnsubscribesOnLongPress() {
        // Registers a push user at the stub server and takes its user_id from the JSON reply.
        val user = Regex("\"user_id\": *\"([^\"]+)\"").find(OldViewSupport.post("push/register", "token=old"))!!.groupValues[1]
        OldViewSupport.post("warn/register", "user_id=$user&regio_id=P2")
        // The user id is stored under userId in the default preferences; commit() writes it before
        // the screen opens.
        PreferenceManager.getDefaultSharedPreferences(OldViewSupport.app).edit().putString("userId", user).commit()
        val settings = OldViewSupport.dialogFragment(WarnSettingsFragment::class.java).get()
        assertTrue(OldViewSupport.runUntil { "Bern" in OldViewSupport.texts(settings) })
        val list = settings.findViewById<ListView>(R.id.listView)!!
        // The long-press listener is called directly on position 2, the row for region P2, shown
        // as Bern.
        list.onItemLongClickListener.onItemLongClick(list, list.getChildAt(2), 2, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming sends a DELETE for that user and region.
        assertTrue(OldViewSupport.runUntil { "DELETE /api/de/warn/unregister/$user/P2" in TestSupport.stubState() })
        assertTrue(OldViewSupport.runUntil { "Bern" !in OldViewSupport.texts(settings) })
        // The user's entry in the server state is empty afterwards.
        assertTrue("\"$user\": {}" in TestSupport.stubState())

        // More regions than the screen holds: scrolled down step by step, each region row keeps the region cell.
        (3..14).forEach { WarnRepository.getInstance(OldViewSupport.app).subscribe("P$it") }
        // Twelve more regions give 14 rows, where positions 0 and 1 are not region rows (the loop
        // below skips them); fewer than 14 children means the list must scroll.
        assertTrue(OldViewSupport.runUntil { list.count == 14 && list.childCount in 3 until 14 })
        // Forty half-row scrolls move the list in small steps, so rows are reused one after
        // another.
        repeat(40) { list.scrollListBy(list.getChildAt(0).height / 2) }
        // The last row, position 13, is reached.
        assertEquals(13, list.lastVisiblePosition)
        // Drawables from the same resource share a constant state, so comparing it checks that
        // every region row, reused or not, shows the region icon.
        val region = settings.getDrawable(R.drawable.ic_detail_warnings)!!.constantState
        for (row in (0 until list.childCount).filter { list.firstVisiblePosition + it >= 2 }.map { list.getChildAt(it) as ViewGroup })
            assertEquals(region, (row.getChildAt(0) as ImageView).drawable.constantState)
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun detailShowsAFavouriteAndChangesDay() {
        val intent = Intent(OldViewSupport.app, DetailActivity::class.java)
            .putExtra("DetailActivity.ItemConfig", place("Luzern") as Parcelable)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertTrue(OldViewSupport.runUntil { OldViewSupport.texts(detail).any { it.startsWith("Heute, ") } })
        assertTrue("Luzern" in OldViewSupport.texts(detail))
        // The second forecast cell selects tomorrow.
        detail.findViewById<ViewGroup>(R.id.forecastCont)!!.getChildAt(1).performClick()
        val tomorrow = LocalDate.now().plusDays(1).toString("EE d. MMMM YYYY")
        // The detail header for tomorrow starts with its date in this format.
        assertTrue(OldViewSupport.runUntil { OldViewSupport.texts(detail).any { it.startsWith(tomorrow) } })
    }

    @Test
    fun oldPushServicePostsItsNotifications() {
        // The push service is created as the system would create it.
        val service = Robolectric.buildService(ch.quadevel.android.fcm.MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "message"); putString("message", "Hallo") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "warning"); putString("message", "Sturm"); putString("regio_id", "P12"); putString("type_id", "3")
        }))
        val posted = shadowOf(OldViewSupport.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A plain message is posted with notification id 0 on the OTHER channel.
        assertEquals("Hallo", shadowOf(posted.getNotification(0)).contentText)
        assertEquals("OTHER", posted.getNotification(0).channelId)
        // A warning's notification id is the number in its region id: P12 gives 12. It goes to the
        // WARNING channel.
        assertEquals("Sturm", shadowOf(posted.getNotification(12)).contentText)
        assertEquals("WARNING", posted.getNotification(12).channelId)
    }

    @Test
    fun pollenShowsItsDaysAndEachDaysOverlayFromTheStandIn() {
        val activity = OldViewSupport.dialogFragment(PollenFragment::class.java).get()
        val days = activity.findViewById<ViewGroup>(R.id.dayCont)!!
        // The screen shows four days.
        assertTrue(OldViewSupport.runUntil { days.childCount == 4 })
        assertTrue("Heute" in days.getChildAt(0).texts())
        // The map's overlay is read from its private overlayBitmap field.
        val map = (activity.currentFragment as PollenFragment).swissMapView
        fun overlay() = map.javaClass.getDeclaredField("overlayBitmap").apply { isAccessible = true }.get(map) as android.graphics.Bitmap?
        fun fetched(day: Int) = "/pollen/general/" + LocalDate.now().plusDays(day).toString("yyyyMMdd") + ".png" in TestSupport.stubState()
        // A day counts as fetched when its PNG path, with the date as yyyyMMdd, appears in the
        // log.
        assertTrue(OldViewSupport.runUntil { fetched(0) && overlay() != null })
        val first = overlay()
        days.getChildAt(1).performClick()
        // A different Bitmap instance (!==) shows the overlay was replaced for the next day, not
        // reused.
        assertTrue(OldViewSupport.runUntil { fetched(1) && overlay() !== first && overlay() != null })
    }

    @Test
    fun pollenShowsItsErrorPanelWhenTheServerAnswersWithAnError() = OldViewSupport.withMissing("pollen") {
        val activity = OldViewSupport.dialogFragment(PollenFragment::class.java).get()
        // The error panel shows when the pollen request fails.
        assertTrue(OldViewSupport.runUntil { activity.findViewById<View>(R.id.errorCont)!!.isShown })
    }

    @Test
    fun eachOldActivityStartsAndEachFragmentShowsInDialogFragmentActivity() {
        val manager = WeatherManager.getInstance(OldViewSupport.app)
        manager.addItem(place("Luzern"), false)
        // Detail, the wintersport screen and the header page read favourite 0, so its weather must
        // be loaded first.
        assertTrue(OldViewSupport.runUntil { manager.items[0].weatherData != null })
        val widgets = AppWidgetManager.getInstance(OldViewSupport.app)
        fun open(type: Class<*>, extras: Intent.() -> Unit = {}) = Intent(OldViewSupport.app, type).apply(extras)
        // Each widget config intent creates its own widget id.
        fun widget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): Intent.() -> Unit =
            { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, shadowOf(widgets).createWidget(provider, layout)) }
        // Fragments are opened inside DialogFragmentActivity by class name, with any extras they
        // need added after it.
        fun show(fragment: Class<*>, extras: Intent.() -> Unit = {}) =
            open(DialogFragmentActivity::class.java) { putExtra("DialogFragmentActivity.FragmentName", fragment.name); extras() }
        val starts = listOf(
            open(StartActivity::class.java), open(PreConfigModeActivity::class.java), open(Tutorial3_2Activity::class.java),
            open(OverviewActivity::class.java), open(DetailActivity::class.java) { putExtra("DetailActivity.ItemIndex", 0) },
            open(TVActivity::class.java) { data = Uri.parse(ApiUrls.getUrl(5)) },
            open(WebActivity::class.java) { putExtra("WebActivity.URL", TestSupport.STUB_URL + "_state") },
            open(WidgetConfigActivity.WidgetSmallConfigActivity::class.java, widget(AppWidgetSmall::class.java, R.layout.appwidget_small)),
            open(WidgetConfigActivity.WidgetLargeConfigActivity::class.java, widget(AppWidgetLarge::class.java, R.layout.appwidget_large)),
            show(HomeFragment::class.java), show(FavoritesFragment::class.java), show(MoreFragment::class.java),
            show(SearchFragment::class.java), show(ShopFragment::class.java), show(WinFragment::class.java), show(SettingsFragment::class.java),
            show(FormFragment::class.java) { putExtra("FormFragment.FormType", FormFragment.FormType.Newsletter) },
            show(TopOffersFragment::class.java) { putExtra("DialogFragmentActivity.FragmentTheme", R.style.AppTheme_Dialog_Blue) },
            show(PrivacyFragment::class.java), show(AboutFragment::class.java), show(RadarFragment::class.java), show(PollenFragment::class.java),
            show(WarnMapFragment::class.java), show(WarnSettingsFragment::class.java),
            show(WarnCustomizeFragment::class.java) { putExtra("WarnCustomizeFragment.SubscriberTitle", "Allgemein") },
            show(TextPrognosisFragment::class.java) { putParcelableArrayListExtra("TextPrognosisFragment.TextPrognosisList", ArrayList<TextPrognosisModel>()) },
            show(WintersportFragment::class.java) { putExtra("WintersportFragment.Location", manager.items[0].weatherData.nearby.wintersports[0]) },
            show(DetailCustomizeFragment::class.java),
            show(WeatherHeaderPageFragment::class.java) { putExtra("WeatherHeaderPageFragment.WeatherIndex", 0); putExtra("WeatherHeaderPageFragment.DayIndex", 0) })
        // MenuFragment is left out: its class has no view of its own (no onCreateView), only the field its binding fills.
        val failures = starts.mapNotNull { intent ->
            val name = intent.getStringExtra("DialogFragmentActivity.FragmentName") ?: intent.component!!.className
            try {
                // The activity is built from the class in the intent's component, so the same loop
                // starts both plain activities and fragment hosts.
                val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<ComponentActivity>, intent).setup()
                // Gives each screen a second to load before it is checked.
                OldViewSupport.runUntil(1_000) { false }
                val activity = controller.get()
                val fragment = (activity as? DialogFragmentActivity)?.currentFragment
                // A screen counts as shown when its activity is resumed and, for a fragment host,
                // the current fragment is resumed with a visible view.
                val shown = activity.lifecycle.currentState == Lifecycle.State.RESUMED &&
                    (activity !is DialogFragmentActivity || fragment?.isResumed == true && fragment.view?.isShown == true)
                // Each controller is taken down before the next screen starts.
                controller.pause().stop().destroy()
                if (shown) null else "$name not shown"
            } catch (e: Throwable) { "$name: " + e.stackTraceToString().lines().take(12).joinToString("\n") }
        }
        // Every failure is listed in the message, each with the first 12 lines of its stack trace,
        // so one run names every broken screen.
        assertTrue(failures.joinToString("\n\n"), failures.isEmpty())
    }
}
