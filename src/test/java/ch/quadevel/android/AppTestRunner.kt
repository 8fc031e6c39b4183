package ch.quadevel.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, starting the app as Android does: the manifest's content providers (Firebase's
 * FirebaseInitProvider, androidx.startup) are installed before Application.onCreate. Robolectric
 * runs no bound services: Firebase Sessions' service is declared unbindable, so its client takes
 * the path it takes on a device where binding fails, instead of receiving a null binder. The
 * application is created lazily (package-info), after that declaration. Compose's dispatcher is
 * told that no frame from an earlier test is pending.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val loader = sandbox.robolectricClassLoader
        val instrumentation = loader.loadClass("androidx.test.platform.app.InstrumentationRegistry")
            .getMethod("getInstrumentation").invoke(null)
        val shadow = loader.loadClass("org.robolectric.shadow.api.Shadow")
            .getMethod("extract", Any::class.java).invoke(null, instrumentation)
        val componentName = loader.loadClass("android.content.ComponentName")
        shadow.javaClass.getDeclaredMethod("declareComponentUnbindable", componentName).apply { isAccessible = true }
            .invoke(shadow, componentName.getConstructor(String::class.java, String::class.java)
                .newInstance("ch.quadevel.android", "com.google.firebase.sessions.SessionLifecycleService"))
        loader.loadClass(TestSupport::class.java.name).getMethod("forgetPendingFrames").invoke(null)
    }
}
