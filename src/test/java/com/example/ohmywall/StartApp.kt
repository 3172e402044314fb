/*
 * The waitUntil check does the capturing. Each time the destination changes, it idles for one
 * simulated second, draws the window's decor view into a bitmap and saves it as a PNG. It returns
 * true only once the destination is no longer the splash.
 */
package com.example.ohmywall

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the backend stand-in on a free port, then the app as a launcher starts it
 * (MyApplication, then MainActivity), run through the splash to its first screen. It prints each
 * destination reached and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test fun start() {
        val app = AppDriver().launch()
        println("backend stand-in: ${app.server.baseUrl()}")
        val dir = File("target/screens").apply { mkdirs() }
        var shown: Int? = null
        var n = 0
        app.waitUntil("the first screen after the splash", 60_000) {
            val now = app.destination
            if (now != shown) {
                shown = now
                // Gives the new screen a simulated second to lay out and load before it is drawn.
                app.idle(1_000)
                val name = app.activity.resources.getResourceEntryName(now!!)
                val root = app.activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // n counts captures from 1, so the first file is named like 1-splashFragment.png.
                val png = File(dir, "${++n}-$name.png")
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("reached $name -> ${png.absolutePath}")
            }
            // Evaluated after the capture, so the first screen past the splash is saved too.
            now != R.id.splashFragment
        }
        app.close()
    }
}
