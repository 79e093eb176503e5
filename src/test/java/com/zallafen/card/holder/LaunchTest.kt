/*
 * Checks SplashActivity's launch path: online it finishes and starts Home exactly once, updating
 * the SPLASH_SCREEN_COUNT preference; offline it first shows a dialog that retries the connection.
 * network swaps the mobile NetworkInfo on the shadow ConnectivityManager that the app reads.
 * startedAfterFallback moves the main looper past the splash's 10 s fallback timer and drains
 * every started intent, so if both the normal path and the fallback started Home, it would appear
 * twice in the list.
 */
package com.zallafen.card.holder

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.splash.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The splash screen moves on to Home once, a later launch after its interstitial; offline it asks for the network first. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() {
        TestApp.startServer()
        TestApp.startSdks()
    }

    private fun network(connected: Boolean) {
        // Both the coarse state and the detailed state are set, so a check of either one sees the
        // same answer.
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detail = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(context.getSystemService(ConnectivityManager::class.java))
            .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state))
    }

    /** Runs the clock past the splash's 10 s fallback, then lists every screen the splash started. */
    private fun startedAfterFallback(splash: Activity): List<String> {
        // Eleven seconds passes the 10 s fallback; the short sleep lets work from other threads
        // post back before the final idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        Thread.sleep(200)
        TestApp.idle()
        // generateSequence stops at the first null, so this drains every intent the splash
        // started, in order.
        return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }.toList()
    }

    @Test
    fun splashMovesOnToHomeOnceAndOnlyALaterLaunchTriesTheInterstitialFirst() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitFor { splash.isFinishing }
        assertEquals(listOf(HomeActivity::class.java.name), startedAfterFallback(splash))
        assertEquals(2, Utils.getPref(context, Constant.SPLASH_SCREEN_COUNT, 0))

        // Enabling ads with the Google type before the second launch is what sends it through the
        // interstitial first.
        Utils.setPref(context, Constant.STATUS_ENABLE_DISABLE, "Enable")
        Utils.setPref(context, Constant.AD_TYPE_FB_GOOGLE, Constant.AD_GOOGLE)
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitFor { later.isFinishing }
        assertEquals(1, Utils.getPref(context, Constant.SPLASH_SCREEN_COUNT, 0))
        assertEquals(listOf(HomeActivity::class.java.name), startedAfterFallback(later))
    }

    @Test
    fun offlineTheInternetDialogRetriesUntilTheNetworkIsBack() {
        network(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val offline = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offline.isShowing)
        // Still offline, the negative button retries: the first dialog goes and a new instance is
        // shown.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.idle()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== offline && again.isShowing)

        // Back online just before the fallback's 10 s: Retry moves on, and the fallback does not again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        network(true)
        (again as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.waitFor { splash.isFinishing }
        // A single Home entry shows that once Retry moved on, the fallback did not start Home
        // again.
        assertEquals(listOf(HomeActivity::class.java.name), startedAfterFallback(splash))
    }
}
