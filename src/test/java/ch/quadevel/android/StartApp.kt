package ch.quadevel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the API stand-in, then does the host's part, as Android would
 * (the Application, then the launcher activity), lets the app reach its first screen, draws it to
 * target/start.png and prints the texts it shows.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestSupport.startStub()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idleUntil { TestSupport.texts(activity).isNotEmpty() }
        TestSupport.idleUntil(3_000) { false }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn to target/start.png; it shows:")
        TestSupport.texts(activity).forEach { println("  $it") }
    }
}
