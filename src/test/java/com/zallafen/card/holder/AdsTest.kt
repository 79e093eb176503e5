/*
 * Drives HomeActivity under Robolectric against an ad config that serveAds writes to a temporary
 * JSON file and hands to TestApp.startServer. The tests check that Home copies the config into
 * preferences, adds a banner of the configured network, and hides it once the banner fails. They
 * also check that adding cards keeps working through the interstitial count. Each test serves a
 * config first and then opens Home through homeWithStoredConfig, so the screen under test is a
 * second launch that reads the stored preferences. The update test serves versionCode 20 with and
 * without the force flag, and only the forced variant may prompt.
 */
package com.zallafen.card.holder

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.StandInStore
import com.google.gson.Gson
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.ui.categories.view.CategoriesActivity
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Home reads the ad config from the server; banners and the interstitial follow it, and the update prompt too. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Serving a config is left to each test, because status, network and update flags differ per
     * case.
     */
    @Before
    fun setUp() = TestApp.startSdks()

    /** The server stand-in answering with this ad config. */
    private fun serveAds(status: String, type: String = "google", versionCode: Int = 1, forced: Boolean = false) {
        // The file is removed when the JVM exits. Only its path reaches the server, so each call
        // replaces what Home receives next.
        val config = File.createTempFile("ads", ".json").apply { deleteOnExit() }
        // The JSON is a one-element array in which only status, type, versionCode and the force
        // flag vary. The fixed keys, such as g-banner and fb-banner, are what the first test reads
        // back from preferences.
        config.writeText(
            """[{"status":"$status","advertisementType":"$type","facebookBanner":"fb-banner","facebookInterstitial":"fb-interstitial",
            "facebookRewardedVideo":"","facebookMediumRectangle":"","bannerKey":"g-banner","interstitialKey":"g-interstitial",
            "rewardedVideo":"","advertiseKey":"g-app","firstClickCount":2,"versionCode":$versionCode,"isForceFullyUpdate":$forced}]"""
        )
        TestApp.startServer(config.toPath())
    }

    private fun openHome(): HomeActivity {
        // setup() runs the whole launch sequence. The idle call lets queued work, such as the
        // handling of the config response, run before the activity is used.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestApp.idle()
        return home
    }

    /**
     * An absent key reads as the empty default, so waitFor on the status keeps looping until Home
     * has written it.
     */
    private fun pref(key: String) = Utils.getPref(context, key, "")

    /** Opens Home once, so that it stores the served config (and the billing check its answer), then opens it again. */
    private fun homeWithStoredConfig(status: String): HomeActivity {
        // The first launch is discarded. Once the status preference equals the served value, the
        // response has been stored, and the returned second launch sets up its ads from that
        // stored config.
        openHome()
        TestApp.waitFor { pref(Constant.STATUS_ENABLE_DISABLE) == status }
        return openHome()
    }

    /** Adds a card through Home's add-card sheet; returns once the sheet has closed. */
    private fun addCard(home: HomeActivity, name: String) {
        // The add button opens the add-card sheet, which is then the latest dialog.
        home.findViewById<View>(R.id.fabBtn).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.edtCardName).setText(name)
        // The user allows camera and storage when asked, or Dexter would wait for an answer.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        sheet.findViewById<View>(R.id.FrameFront).performClick()
        // Each card gets its own copy of the /card.jpg resource, named after the card, in the
        // cache directory.
        val picture = File(context.cacheDir, "$name.jpg").apply { writeBytes(AdsTest::class.java.getResourceAsStream("/card.jpg")!!.readBytes()) }
        // The crop screen's answer for the front picture, as HomeActivity hands it to its view model.
        ViewModelProvider(home)[HomeViewModel::class.java].onActivityResult(203, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        sheet.findViewById<View>(R.id.edtCategory).performClick()
        // Earlier started activities are drained, and the last one aimed at CategoriesActivity is
        // answered with a Bank category serialized as JSON under CategoryData.
        val pick = generateSequence { shadowOf(home).nextStartedActivity }.last { it.component!!.className == CategoriesActivity::class.java.name }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("CategoryData", Gson().toJson(TestApp.category("Bank"))))
        sheet.findViewById<View>(R.id.btnDone).performClick()
        // Returning only after the sheet closes means the card has been handled before the caller
        // checks preferences or the list.
        TestApp.waitFor { !sheet.isShowing }
    }

    /** A banner was asked for in [container], and its failure hid it; the second added card's interstitial fails and moves on. */
    private fun assertAdsFailAndMoveOn(home: HomeActivity, container: Int, adView: Class<*>) {
        val banner = home.findViewById<ViewGroup>(container)
        // The container's first child must be an instance of the given network's AdView class, so
        // the banner was actually requested.
        assertTrue(adView.isInstance(banner.getChildAt(0)))
        // The ad request is expected to fail, and the container must then become GONE.
        TestApp.waitFor { banner.visibility == View.GONE }

        addCard(home, "Alice Smith")
        // The count stands at 2 after the first card and back at 0 after the second. The second
        // card is the one whose interstitial the doc comment says fails.
        assertEquals(2, Utils.getPref(context, Constant.START_BTN_COUNT, 0))
        addCard(home, "Bob Jones")
        assertEquals(0, Utils.getPref(context, Constant.START_BTN_COUNT, 0))
        // Both cards must reach the list, so a failed interstitial does not stop a card from being
        // saved.
        assertEquals(2, home.findViewById<RecyclerView>(R.id.rvAllCards).adapter!!.itemCount)
    }

    @Test
    fun homeStoresTheAdConfigAndFailedGoogleAdsMoveOn() {
        serveAds("Enable", "google")
        val home = homeWithStoredConfig("Enable")
        // The Facebook banner key is stored too, even though Google is the chosen type.
        assertEquals(listOf("google", "g-banner", "g-interstitial", "fb-banner"),
            listOf(Constant.AD_TYPE_FB_GOOGLE, Constant.GOOGLE_BANNER, Constant.GOOGLE_INTERSTITIAL, Constant.FB_BANNER).map { pref(it) })
        assertAdsFailAndMoveOn(home, R.id.llAdView, com.google.android.gms.ads.AdView::class.java)
    }

    @Test
    fun failedAudienceNetworkAdsMoveOn() {
        serveAds("Enable", "facebook")
        assertAdsFailAndMoveOn(homeWithStoredConfig("Enable"), R.id.llAdViewFacebook, com.facebook.ads.AdView::class.java)
    }

    @Test
    fun noAdsAreAskedForWhenDisabledOrPaid() {
        // Each container must have no child at all and be GONE, which means no AdView was even
        // created.
        fun assertNoAds(home: HomeActivity) = listOf(R.id.llAdView, R.id.llAdViewFacebook).forEach {
            val banner = home.findViewById<ViewGroup>(it)
            assertEquals(0, banner.childCount)
            assertEquals(View.GONE, banner.visibility)
        }
        serveAds("Disable")
        assertNoAds(homeWithStoredConfig("Disable"))

        serveAds("Enable")
        // The config is the same as an ad-enabled one, and only the recorded monthly_sub purchase
        // differs. The first launch's billing check must set SyncPurchase, and the second launch
        // must then skip ads.
        StandInStore.recordPurchase(context, "monthly_sub")
        val home = homeWithStoredConfig("Enable")
        assertTrue(Utils.getPref(context, "SyncPurchase", false))
        assertNoAds(home)
    }

    @Test
    fun aForcedUpdateOpensTheStorePageAndAnOtherOneShowsNothing() {
        // Returns the last showing dialog whose views show the text Update Available, or null when
        // there is none.
        fun updatePrompt() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Update Available" in TestApp.shownTexts(it.window!!.decorView) }
        // A newer versionCode without the force flag must not leave any update prompt showing.
        serveAds("Disable", versionCode = 20, forced = false)
        homeWithStoredConfig("Disable")
        assertNull(updatePrompt())

        serveAds("Disable", versionCode = 20, forced = true)
        // One launch is enough here. The waitFor covers the prompt arriving after the response is
        // handled.
        val home = openHome()
        TestApp.waitFor { updatePrompt() != null }
        (updatePrompt() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // The positive button must start an ACTION_VIEW intent for the app's own store page. It
        // must also finish Home and leave no prompt showing.
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.zallafen.card.holder", store.dataString)
        assertTrue(home.isFinishing)
        assertNull(updatePrompt())
    }
}
