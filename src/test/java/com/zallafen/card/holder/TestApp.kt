package com.zallafen.card.holder

import CardServer
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.sun.net.httpserver.HttpServer
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Path
import java.time.Duration

/** What the host does for the app here: the server stand-in, the SDKs' start, and waiting. */
object TestApp {
    /**
     * This is a getter, not a stored value, because each test gets a new Application and a cached
     * one would be the previous test's.
     */
    val context get() = RuntimeEnvironment.getApplication()

    /** The server stand-in on a free port, with the app's base URLs pointed at it; [ads] is its ad config file. */
    fun startServer(ads: Path = File("stubs/server/ads.json").toPath()): HttpServer {
        // Port 0 lets the system pick a free port, and the real one is read back from the server.
        val server = CardServer.start(0, ads)
        val base = "http://localhost:${server.address.port}/"
        // Both URLs are set before any app request, since the app builds its request URLs from
        // these prefs.
        Utils.setPref(context, "base_url", base)
        Utils.setPref(context, "ads_base_url", base + "ads/")
        return server
    }

    /**
     * What Android does before the first screen and Robolectric does not: the manifest's providers
     * run, the installed app carries its signing certificate, and view models and FileProvider
     * get this process's Application.
     */
    fun startSdks() {
        // One process has one Application; tests have one each, so the factory that keeps the first must forget it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Likewise FileProvider keeps the folders of the first test's app.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature(byteArrayOf(0x30, 0x01)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zallafen.card.holder.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.zallafen.card.holder.FacebookInitProvider")
    }

    /**
     * This runs only tasks due now. Delayed posts stay queued, which is why waitFor exists.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, delayed posts included, until done() or 10 s have passed. */
    fun waitFor(done: () -> Boolean) {
        // The condition is checked before looping, so one already met costs no wait.
        var isDone = done()
        // 500 rounds give 50 s of looper time for delayed posts, and 500 × 20 ms = 10 s of real
        // sleep for network threads to answer.
        for (i in 1..500) {
            if (isDone) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            isDone = done()
        }
        // It fails the test rather than returning, so callers never go on with the condition
        // unmet.
        assertTrue("not done in time", isDone)
    }

    /** The first value the LiveData gets, waiting for it as waitFor does. */
    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // A null emission counts as no value, so await keeps waiting past it.
        observeForever { value = it }
        waitFor { value != null }
        return value!!
    }

    /** Every text the screen shows, its dialogs left aside. */
    fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A user logged in on this device, as registration and the profile fetch leave one. */
    fun logIn(userId: Int, name: String, mobile: String = "", email: String = "") {
        Utils.setPref(context, "KeyUserId", userId)
        Utils.setPref(context, "isLogin", true)
        Utils.setPref(context, Constant.PROFILE_DATA, Gson().toJson(ProfileData.Data().apply {
            this.userId = userId; this.name = name; this.mobile = mobile; emailId = email; userImage = ""
        }))
    }

    /**
     * first throws if no category has exactly this name, case included.
     */
    fun category(name: String): CategoryClass = DataBaseHelper(context).getAllCategoryList("", "All").first { it.categoryName == name }

    /** A card stored as the add-card sheet stores one, with a real picture file as its front. */
    fun addCard(name: String, categoryName: String, number: String = "", note: String = "", syncCode: Int = 0): CardClass {
        val category = category(categoryName)
        // Each file is named after its card, so two cards in one test get separate files.
        val front = File(context.cacheDir, "$name.jpg").apply { writeBytes(TestApp::class.java.getResource("/card.jpg")!!.readBytes()) }
        // Card id 0 and sync id 0 make a new, never-synced card. The category's sync id is copied
        // from the stored category.
        val card = CardClass(
            0, name, number, note, "file://" + front.path, "", "2026-12-01 10:00:00", category.categoryId,
            category.categoryName, category.categorySyncId, 0, syncCode, "2026-12-01 10:00:00"
        )
        // insertCard returns the new row id. Keeping it on the card lets later updates and deletes
        // find the row.
        card.cardId = DataBaseHelper(context).insertCard(card).toInt()
        return card
    }

    /** Starts a screen with the intent its caller sends, as Android would, and runs what it posts. */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get().also { idle() }
}
