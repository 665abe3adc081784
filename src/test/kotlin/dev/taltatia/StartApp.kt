/*
 * Launches the app through the shared test harness, prints the server's API URL, the current
 * destination and the visible screen text, then draws the window's decor view into a bitmap and
 * saves it as a PNG under target.
 */
package dev.taltatia

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The start command (see README): boots the app against the server stand-in and prints the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        println("Server stand-in: ${server.apiUrl}")
        // Falls back to the numeric destination id when the destination has no label.
        println("Screen: ${navController.currentDestination?.label ?: navController.currentDestination?.id}")
        screenText().forEach { println("  $it") }
        val root = activity.window.decorView
        // The bitmap takes the decor view's size after launch, so a view with zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
