package com.zallafen.card.holder

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.splash.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Starts the app as Android does, with Robolectric as the host: the server stand-in runs and the
 * app points at it, the launcher screen (SplashActivity) opens, and the screen it moves on to is
 * opened in turn and saved as target/start.png. Run by the README's start command, not by the
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        // The server starts first because startServer writes the base URLs that the app's first
        // requests read.
        val server = TestApp.startServer()
        println("Server stand-in at http://localhost:${server.address.port}/")
        TestApp.startSdks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // Splash moves on only after its own posted work. waitFor keeps running delayed posts
        // until the next screen is started, and fails after 10 s.
        TestApp.waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Passing the intent splash started opens Home with whatever extras splash put in it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        TestApp.idle()
        val screen = home.window.decorView
        // The @Config screen is 360x640 dp, and xhdpi is 2 px per dp, so the screen is 720x1280
        // px.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${home.localClassName}; screen saved to target/start.png")
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0)
    }
}
