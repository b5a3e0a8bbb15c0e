/*
 * Prints the account server's port and builds MainActivity. It polls until start-up registration
 * has produced a user, then draws the decor view into an ARGB bitmap. The bitmap is written as a
 * PNG at quality 100, and the file's absolute path is printed.
 */
package com.renvonix.torch

import android.graphics.Bitmap
import android.graphics.Canvas
import com.renvonix.torch.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start command (not a test; surefire skips it unless named with -Dtest):
 * the account stand-in on a free localhost port with the app pointed at it, MainActivity launched
 * under Robolectric, and its screen drawn into target/torch-home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart : WithAccountServer() {
    @Test
    fun start() {
        println("Account stand-in: http://localhost:${TestServer.server.port()}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets registration reach the stand-in and the screen settle.
        waitUntil { activity.userManager.getUserInfo() != null }
        val root = activity.window.decorView
        // The decor view's size comes from the @Config screen: 411x891dp at xxhdpi's 3x density.
        // NATIVE graphics mode is what lets the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/torch-home.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of the torch home: $file")
    }
}
