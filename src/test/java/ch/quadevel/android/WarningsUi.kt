package ch.quadevel.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.stubs.MapEngine
import ch.quadevel.android.utils.MessagingService
import ch.quadevel.android.utils.PreferencesHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The warnings area's test helpers: start past the onboarding, let frames run, find and click Compose nodes. */
object WarningsUi {
    val preferences get() = PreferencesHelper(ApplicationProvider.getApplicationContext())

    /** Play services would load Google's map engine into the maps; without them a stand-in does ([maps]: for map views too). */
    fun standInMapEngine(maps: Boolean = false) = MapEngine.install(ApplicationProvider.getApplicationContext(), maps)

    /** The device stands at [lat]/[lon] with location allowed. */
    fun standAt(lat: Double, lon: Double) {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis() })
    }

    /** The last start's activity. */
    var controller: ActivityController<MainActivity>? = null

    /** Starts the app past the onboarding. */
    fun start(intent: Intent? = null, maps: Boolean = false): MainActivity {
        preferences.finishedOnBoarding = true
        standInMapEngine(maps)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller!!.get().also { check(shows(it, "Warnungen")) }
    }

    /** A new FCM token, delivered to the app's messaging service as Firebase does: the app registers its push user. */
    fun registerUser(token: String = "token-1"): String {
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken(token)
        check(until { preferences.userId != null })
        return preferences.userId!!
    }

    /** Like TestSupport.idleUntil, but the clock moves and the activity lays out, so frames and animations run. */
    fun until(activity: Activity? = null, timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity?.let { a -> roots(a.window.decorView).forEach { it.measureAndLayoutForTest() } }
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun shows(activity: Activity, text: String) = until(activity) { text in TestSupport.texts(activity) }

    fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Clicks the nearest clickable node holding [text] (the last one shown, e.g. a sheet over the map). */
    fun click(activity: Activity, text: String) {
        check(shows(activity, text)) { "'$text' not in ${TestSupport.texts(activity)}" }
        var node = nodes(activity).last { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
        until(activity, 500) { false }
    }

    /**
     * Clicks the picture (map, video) of the card that [label] titles or captions: the last clickable node without
     * text before it (a card's header is drawn above its content, so its semantics come after the content's).
     */
    fun clickPicture(activity: Activity, label: String) {
        fun labelled(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { labelled(it) }
        val all = nodes(activity)
        val from = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        all.take(from).last { it.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(it) }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Moves the [index]th slider on screen to [value], as a drag that ends there. */
    fun slide(activity: Activity, index: Int, value: Float) {
        check(until(activity) { nodes(activity).count { it.config.getOrNull(SemanticsActions.SetProgress) != null } > index })
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }[index]
            .config[SemanticsActions.SetProgress].action!!(value)
        until(activity, 300) { false }
    }

    /** The view model of type [T] held by one of the activity's navigation entries. */
    inline fun <reified T : ViewModel> viewModel(activity: ComponentActivity): T? {
        val store = activity.viewModelStore
        val nav = store.keys().map { store[it]!! }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>
        return stores.values.flatMap { s -> (s as ViewModelStore).let { st -> st.keys().map { st[it] } } }.filterIsInstance<T>().firstOrNull()
    }
}
