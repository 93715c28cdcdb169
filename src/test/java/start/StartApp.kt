package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velmeren.MainActivity
import com.velmeren.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.TestBackend
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the backend stand-in, then the app in Robolectric as the
 * manifest declares it (VelmerenApplication, then MainActivity's launch), and shows the first
 * screen: prints its visible text and writes a PNG of the window to target/first-screen.png.
 *
 *     mvn -B -q -o test-compile exec:java
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(FirstScreen::class.java)
        result.failures.forEach { println(it.trace) }
        // Robolectric leaves threads running: end the JVM here.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Run by [StartApp]; not a test (surefire does not pick it up). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstScreen {

    @Test
    fun show() {
        val backend = TestBackend.start()
        println("Backend stand-in: ${backend.baseUrl()}")
        // No browser here offers custom tabs; unbinding calls nothing back, as on a device.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        app.setUnbindServiceCallsOnServiceDisconnected(false)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        settle()
        println("Application: ${activity.application.javaClass.name}, activity: ${activity.javaClass.name}")
        println("Screen: ${currentDestination(activity)}")
        val root = activity.window.decorView
        visibleText(root).forEach { println("  $it") }
        val png = File("target/first-screen.png")
        if (writePng(root, png)) println("Window: ${png.absolutePath}") else println("Window: no native graphics here")
    }

    /** Runs the main looper until the screen stops changing (background loads included). */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun currentDestination(activity: FragmentActivity): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        val destination = host.navController.currentDestination ?: return "none"
        return activity.resources.getResourceEntryName(destination.id)
    }

    private fun visibleText(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun writePng(view: View, file: File): Boolean = try {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Throwable) {
        false
    }
}
