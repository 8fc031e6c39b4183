package ch.quadevel.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.common.config.ApiUrls
import app.core.common.config.AppConfig
import app.core.shared.data.warn.WarnRepository
import app.data.local.widgets.WidgetStore
import ch.quadevel.android.activities.DialogFragmentActivity
import ch.quadevel.android.models.search.LocationSearchResult
import ch.quadevel.android.models.weather.WeatherData
import ch.quadevel.android.models.weather.WeatherItemConfig
import ch.quadevel.android.utils.HttpClientFactory
import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.app.data.common.detail.DetailSettingsRepository
import weather.app.core.events.BusProvider
import weather.app.core.managers.HintPresenter
import weather.app.core.managers.WeatherManager
import weather.core.common.settings.MenuConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone

/**
 * For the old View version's tests. Its screens wait on the clock (animations, delays), so the
 * looper's clock is advanced. Its singletons keep the Application they were made with; the test
 * JVM runs many Applications, so [freshProcess] forgets them, as a new process would.
 */
object OldViewSupport {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** The device's zone: the old screens compare the forecast's days with today there. */
    fun inZurich(run: Boolean) {
        if (run) saved = TimeZone.getDefault()
        TimeZone.setDefault(if (run) TimeZone.getTimeZone("Europe/Zurich") else saved)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }
    private var saved: TimeZone? = null

    fun freshProcess() {
        WarnRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            get(null)?.let { BusProvider.getInstance().unregister(it) }
            set(null, null)
        }
        for (type in listOf(WeatherManager::class.java, WidgetStore::class.java, DetailSettingsRepository::class.java, HintPresenter::class.java))
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        runUntil { MenuConfig.getInstance(app).isReady() }
    }

    /** Runs the main looper, advancing its clock 100 ms a step, until [done] holds. */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean = Ui.idleUntil(timeoutMs, done)

    /** DialogFragmentActivity showing the fragment class [fragment], with [extras]. */
    fun dialogFragment(fragment: Class<*>, extras: Intent.() -> Unit = {}): ActivityController<DialogFragmentActivity> =
        Robolectric.buildActivity(DialogFragmentActivity::class.java, Intent(app, DialogFragmentActivity::class.java)
            .putExtra("DialogFragmentActivity.FragmentName", fragment.name).apply(extras)).setup()

    /** The shown TextViews' texts. */
    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the nearest clickable view around the shown text [text]. */
    fun click(activity: Activity, text: String) {
        var view: View? = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs [run] while the configured address of menu element [type] (or its data's, [data]) is a
     * path the stand-in answers with 404, as if the server had lost it; then restores the address.
     */
    fun withMissing(type: String, data: Boolean = false, run: () -> Unit) {
        var loaded = false
        AppConfig.load(app) { loaded = true }         // queued after the start's load, so ends after it
        runUntil { loaded }
        val element = ApiUrls.getMainConfig().menuConfig.flatMap { it.elements.orEmpty() }.first { it.type == type }
        val target: Any = if (data) element.urlData else element
        val url = target.javaClass.getDeclaredField("url").apply { isAccessible = true }
        val address = url.get(target)
        url.set(target, "/missing/$type")
        try { run() } finally { url.set(target, address) }
    }

    /** POSTs a form to the stand-in's API; returns the answer. */
    fun post(path: String, form: String): String =
        (URL(TestSupport.STUB_URL + "api/de/" + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
}

/** The old View version's tests: the stand-in runs, the process is fresh and the device in Zurich. */
abstract class OldViewTest {
    @Before
    fun setUp() {
        TestSupport.startStub()
        OldViewSupport.freshProcess()
        OldViewSupport.inZurich(true)
    }

    @After
    fun tearDown() = OldViewSupport.inZurich(false)

    /** A place as the old search gives it, made a favourite's config. */
    protected fun place(name: String): WeatherItemConfig = WeatherItemConfig(HttpClientFactory.createGson()
        .fromJson(URL(TestSupport.STUB_URL + "api/de/search/" + name).readText(), Array<LocationSearchResult>::class.java)[0])

    /** The stand-in's weather for [place] as it answers on a day when the place's region has no warning: an empty warning list. */
    protected fun weatherWithoutWarnings(place: WeatherItemConfig): WeatherData = HttpClientFactory.createGson().fromJson(
        JSONObject(URL(TestSupport.STUB_URL + "api/de/weather/id/" + place.id).readText()).put("warning", JSONArray()).toString(), WeatherData::class.java)

    protected fun View.texts() = OldViewSupport.views(this).filterIsInstance<TextView>().map { it.text.toString() }
}
