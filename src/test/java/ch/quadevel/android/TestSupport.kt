package ch.quadevel.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * What the tests share: the API stand-in from stubs/ on the port that the BASE_URL resource names,
 * letting the app's background work finish, and reading what a Compose screen shows.
 */
object TestSupport {
    const val STUB_URL = "http://127.0.0.1:8089/"

    /** Starts the stand-in once for the test JVM, unless one already answers. */
    fun startStub() {
        if (answers("_state")) return
        val dir = System.getProperty("stub.dir") ?: "stubs"
        val process = ProcessBuilder("python3", File(dir, "api_stub.py").path, "--port", "8089", "--quiet")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        process.inputStream.bufferedReader().readLine()
    }

    fun answers(path: String): Boolean = try {
        (URL(STUB_URL + path).openConnection() as HttpURLConnection).run { connectTimeout = 500; responseCode } == 200
    } catch (e: Exception) {
        false
    }

    fun stubState(): String = URL(STUB_URL + "_state").readText()

    /**
     * Compose's main dispatcher lives as long as the JVM; a frame or task that it posted before the
     * last test ended went with that test's looper queue, so it is told that none is pending.
     * AppTestRunner calls this before each test.
     */
    @JvmStatic
    fun forgetPendingFrames() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]!!
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    /** Runs the main looper until [done] holds, giving the app's IO threads time in between. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The texts (and content descriptions) of every Compose node the activity shows. */
    fun texts(activity: Activity): List<String> =
        roots(activity.window.decorView).flatMap { collect(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { collect(it) })
}
