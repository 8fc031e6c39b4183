package ch.quadevel.android

import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Reading and clicking Compose nodes in every window the app shows (its dialogs included). */
object Ui {
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun allNodes() = WindowInspector.getGlobalWindowViews().filter { it.isAttachedToWindow }
        .flatMap { roots(it) }.flatMap {
            // Robolectric draws nothing, and Compose measures changed content in its draw pass.
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Like TestSupport.idleUntil, for screens with an endless animation (a progress indicator):
     * call ShadowChoreographer.setPaused(true) first, since an unpaused Choreographer advances the
     * clock on each frame and idling never ends. Each step advances the clock by 100 ms.
     */
    fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Ends a test run with a paused Choreographer: destroys the activity and lets its last frame
     * run, or the frame it still awaits stays pending and the next test's screens never draw.
     */
    fun finish(activity: ActivityController<*>) {
        activity.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The texts and content descriptions on screen, in every window. */
    fun texts(): List<String> = allNodes().flatMap { labels(it) }

    /** Whether a progress indicator (the loading dialog's) is on screen. */
    fun showsProgress(): Boolean = allNodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /** Clicks the innermost clickable node that shows [label]. */
    fun click(label: String) {
        val node = allNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { n -> nodes(n).any { label in labels(it) } }
            .minByOrNull { nodes(it).size } ?: throw AssertionError("nothing clickable shows $label: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the nearest clickable node without any text (an image tile) around the one showing [label]. */
    fun clickBeside(label: String) {
        val start = allNodes().first { label in labels(it) }
        var node: SemanticsNode? = start
        while (node != null) {
            // Of the tiles around, the one nearest the label in screen order (not a header above it).
            val around = nodes(node)
            val at = around.indexOfFirst { it.id == start.id }
            around.withIndex().filter { (_, n) -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { labels(it).isEmpty() } }
                .minByOrNull { kotlin.math.abs(it.index - at) }
                ?.let { it.value.config[SemanticsActions.OnClick].action!!.invoke(); return }
            node = node.parent
        }
        throw AssertionError("nothing clickable beside $label")
    }
}
