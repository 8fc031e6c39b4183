package ch.quadevel.android

import androidx.test.core.app.ApplicationProvider
import ch.quadevel.android.utils.PreferencesHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch

/**
 * Splash and config with the API out of reach. Other test JVMs may share the stand-in on 8089, so
 * it stays up: the app's HTTP client (built after this test installs the JVM's ProxySelector)
 * reaches 8089 through a port nobody listens on while the API is "down", then holds the next call
 * until the test lets it through to the stand-in.
 */
@RunWith(AppTestRunner::class)
class CoreConfigTest {
    private val original: ProxySelector? = ProxySelector.getDefault()
    private val deadPort = ServerSocket(0).use { it.localPort }
    @Volatile private var down = true
    private val release = CountDownLatch(1)
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        TestSupport.startStub()
        ShadowChoreographer.setPaused(true)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = when {
                uri.port != 8089 -> original?.select(uri) ?: listOf(Proxy.NO_PROXY)
                down -> listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", deadPort)))
                else -> listOf(Proxy.NO_PROXY).also { release.await() }
            }

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
    }

    @After
    fun tearDown() {
        release.countDown()
        activity?.let { Ui.finish(it) }
        ProxySelector.setDefault(original)
    }

    @Test
    fun configErrorShowsTheDialogAndRetryLoadsAgainOnceTheApiAnswers() {
        PreferencesHelper(ApplicationProvider.getApplicationContext()).finishedOnBoarding = true
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(Ui.idleUntil { "Erneut versuchen" in Ui.texts() })
        assertTrue(Ui.texts().containsAll(listOf("Fehler", "Die Einstellungen konnten nicht geladen werden. Bitte prüfen Sie Ihre Internetverbindung.")))
        assertFalse("Radar" in Ui.texts())

        down = false
        Ui.click("Erneut versuchen")
        // While the retry is under way (after the splash) the loading dialog shows.
        assertTrue(Ui.idleUntil { Ui.showsProgress() && "Erneut versuchen" !in Ui.texts() })
        release.countDown()
        assertTrue(Ui.idleUntil { "Radar" in Ui.texts() && "Ort oder PLZ suchen" in Ui.texts() })
    }
}
