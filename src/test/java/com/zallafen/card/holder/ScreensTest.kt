/*
 * Opens each screen the way its callers do, with the Gson JSON or plain string extras they send or
 * with values stored in preferences, and checks the views show the seeded data. Cards come from
 * TestApp.addCard and profiles from TestApp.logIn, while shownTexts gathers the visible text of a
 * view tree for containment checks. setUp starts the test server and SDKs before each test.
 */
package com.zallafen.card.holder

import android.app.NotificationManager
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.zallafen.card.holder.TestApp.addCard
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.TestApp.open
import com.zallafen.card.holder.TestApp.shownTexts
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.ui.carddetail.view.CardDetailActivity
import com.zallafen.card.holder.ui.cardlist.view.CardListActivity
import com.zallafen.card.holder.ui.categories.view.CategoriesActivity
import com.zallafen.card.holder.ui.editprofile.view.EditProfileActivity
import com.zallafen.card.holder.ui.fullcardpreview.view.FullCardPreviewActivity
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.view.LoginActivity
import com.zallafen.card.holder.ui.otp.view.OtpActivity
import com.zallafen.card.holder.ui.profile.view.ProfileActivity
import com.zallafen.card.holder.ui.verification.view.MobileVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each screen opens from the intent its callers send and shows its data. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() {
        TestApp.startServer()
        TestApp.startSdks()
    }

    /**
     * Reads the adapter's item count, so no layout is needed, unlike the row helpers in the
     * categories tests.
     */
    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun homeShowsCategoriesRecentAndAllCards() {
        addCard("Alice Smith", "Bank", "555 0101")
        addCard("Bob Jones", "Business")
        val home = open(HomeActivity::class.java)
        // Five is the number of starting categories; both cards appear in the recent list and in
        // the full list.
        assertEquals(5, home.findViewById<RecyclerView>(R.id.rvCategory).count())
        assertEquals(2, home.findViewById<RecyclerView>(R.id.rvRecent).count())
        assertEquals(2, home.findViewById<RecyclerView>(R.id.rvAllCards).count())
        assertTrue(shownTexts(home.window.decorView).containsAll(listOf("Alice Smith", "Bob Jones")))
    }

    @Test
    fun categoriesAndACategorysCardList() {
        addCard("Alice Smith", "Bank")
        addCard("Bob Jones", "Business")
        assertEquals(5, open(CategoriesActivity::class.java).findViewById<RecyclerView>(R.id.rvCategory).count())

        // The card list reads its category from the CategoryClass extra as JSON, the same shape
        // the category screens send.
        val list = open(CardListActivity::class.java, Intent().putExtra("CategoryClass", Gson().toJson(TestApp.category("Bank"))))
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rvCards).count())
        assertTrue(shownTexts(list.window.decorView).containsAll(listOf("Bank", "Alice Smith")))
    }

    @Test
    fun cardDetailAndFullScreenPreview() {
        val card = addCard("Alice Smith", "Bank", "555 0101", "Met at the fair")
        val detail = open(CardDetailActivity::class.java, Intent().putExtra("CardDetail", Gson().toJson(card)))
        assertTrue(shownTexts(detail.window.decorView).containsAll(listOf("Alice Smith", "Bank", "555 0101", "Met at the fair")))

        // Setting a back image gives the pager two pages, and Front false opens it on page 1, the
        // back.
        card.cardBackImgUrl = card.cardFrontImgUrl
        val preview = open(FullCardPreviewActivity::class.java, Intent().putExtra("CardClass", Gson().toJson(card)).putExtra("Front", false))
        val pager = preview.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun profileAndEditProfileShowTheStoredProfile() {
        // The id 0 is passed as is; the profile fields are stored for the two screens to read.
        TestApp.logIn(0, "Carol White", "+919800000000", "carol@mail.example")
        assertTrue(shownTexts(open(ProfileActivity::class.java).window.decorView).contains("Carol White"))
        val edit = open(EditProfileActivity::class.java)
        assertEquals("Carol White", edit.findViewById<EditText>(R.id.edtUserName).text.toString())
        assertEquals("+919800000000", edit.findViewById<EditText>(R.id.edtmno).text.toString())
    }

    @Test
    fun loginShowsThePaywallToAnUnpaidUser() {
        open(LoginActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // An unpaid user opening login gets the paywall dialog, identified by the price in its
        // text.
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("$1.99") })
    }

    @Test
    fun mobileVerificationAndOtp() {
        // With IS_FROM_OTP the screen prefills the phone field from the Mobile_number extra.
        val verification = open(
            MobileVerificationActivity::class.java,
            Intent().putExtra("IS_FROM", "IS_FROM_OTP").putExtra("Country_code", "44").putExtra("Mobile_number", "7700900123")
        )
        assertEquals("7700900123", verification.findViewById<EditText>(R.id.edtPhone).text.toString())

        // The OTP screen reads code and number from preferences and joins them behind a plus, "44"
        // and "7700900123" giving "+447700900123".
        Utils.setPref(context, "Country_code", "44")
        Utils.setPref(context, "Mobile_number", "7700900123")
        val otp = open(OtpActivity::class.java)
        assertEquals("+447700900123", otp.findViewById<TextView>(R.id.tvMobile).text.toString())
        // It also posts one local notification whose text starts with the verification code
        // phrase.
        val sms = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(sms.extras.getString("android.text")!!.startsWith("Your verification code is "))
    }
}
