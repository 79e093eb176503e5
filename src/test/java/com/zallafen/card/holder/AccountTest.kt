/*
 * Drives the app's real screens under Robolectric against a local HTTP server that TestApp starts
 * for each test. The test supplies by hand only what the JVM cannot reach: the Google and Facebook
 * sign-in results, the Graph "me" answer and the SMS code, which it reads from a posted
 * notification. Screens are opened through open, which builds the activity from an intent, runs
 * its lifecycle to resumed and idles the looper. State shared between steps lives mostly in
 * preferences (isLogin, KeyUserId, Profile_data, SyncPurchase). tearDown undoes what a test
 * changed outside them: it stops the server and restores the SDK executor.
 */
package com.zallafen.card.holder

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.StandInStore
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.zallafen.card.holder.TestApp.addCard
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.TestApp.shownTexts
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.service.SyncService
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.editprofile.view.EditProfileActivity
import com.zallafen.card.holder.ui.fullcardpreview.view.FullCardPreviewActivity
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.view.LoginActivity
import com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel
import com.zallafen.card.holder.ui.otp.view.OtpActivity
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.profile.view.ProfileActivity
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executor

/** Jobs 9-11: the subscription paywall, the three logins, the profile, logout and the session re-check. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Started fresh in setUp for each test; some tests stop it early so that the app's calls fail,
     * and tearDown stops it again.
     */
    private lateinit var server: HttpServer
    /**
     * Set only when answerGraphMe swaps the Facebook SDK's executor; tearDown puts the saved one
     * back so later tests see the SDK's own executor.
     */
    private var sdkExecutor: Executor? = null
    /**
     * The test's own client for direct calls to the server, used to seed users and read back what
     * the app stored there.
     */
    private val http = OkHttpClient()
    /**
     * Set only by paidLoginSheet; a test that touches it afterwards, as the Google test does with
     * pause and resume, must have called that first.
     */
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        // The server comes first, so the SDKs and any later screen find base_url pointing at a
        // live server.
        server = TestApp.startServer()
        TestApp.startSdks()
    }

    @After
    fun tearDown() {
        // Restores the executor only if answerGraphMe saved one, so Facebook work in later tests
        // is not answered by this test.
        sdkExecutor?.let { FacebookSdk.setExecutor(it) }
        server.stop(0)
    }

    /**
     * Sets the component on the intent and delegates to the overload below.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T = open(intent.setClass(context, type))

    /**
     * Takes the class from the intent's component, so an intent captured as "next started" opens
     * exactly what the app asked for, extras included. setup runs the lifecycle to resumed, and
     * the idle lets posted work finish before the test looks at the screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(started: Intent): T {
        val type = Class.forName(started.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, started).setup().get()
        TestApp.idle()
        return activity
    }

    /**
     * Can be null when no dialog has been shown yet, which is why some callers check for null.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()

    /**
     * The purchase flag the billing check writes; false until a purchase has been found.
     */
    private fun paid() = Utils.getPref(context, "SyncPurchase", false)

    /** The login sheet of a user whose purchase Home's own billing check has found, opened from Home's profile icon. */
    private fun paidLoginSheet(): LoginActivity {
        // The purchase is recorded before Home is built, so Home's billing check finds it; waitFor
        // then polls until that check has set the flag.
        StandInStore.recordPurchase(context, "monthly_sub")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        TestApp.waitFor { paid() }
        // With no login yet, the profile icon starts the login sheet, and the test opens it from
        // the captured intent.
        home.get().findViewById<View>(R.id.imgProfile).performClick()
        val login: LoginActivity = open(shadowOf(home.get()).nextStartedActivity)
        // For a paid user the sheet must open without the paywall dialog showing.
        assertTrue(latestDialog() == null || !latestDialog().isShowing)
        return login
    }

    /** The host runs the sync the login started; the screen that waits for it moves on when it is done. */
    private fun runStartedSync(screen: Activity) {
        // Waits until the stored profile exists, which shows that registration and the profile
        // fetch are done.
        TestApp.waitFor { Utils.getPref(context, Constant.PROFILE_DATA, "")!!.isNotEmpty() }
        // The SyncService is then run by hand from the intent the app started, because Robolectric
        // records started services but does not run them. The screen is expected to finish once
        // the service's finish broadcast arrives.
        Robolectric.buildService(SyncService::class.java, startedSync()!!).create().startCommand(0, 1)
        TestApp.waitFor { screen.isFinishing }
    }

    /**
     * Takes queued started-service intents until one targets SyncService. Any other intents taken
     * on the way are lost, and the result is null if no sync was started.
     */
    private fun startedSync(): Intent? =
        generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == SyncService::class.java.name }

    /**
     * Parses the Profile_data preference as the app stores it; an empty preference yields null
     * from Gson.
     */
    private fun storedProfile(): ProfileData.Data = Gson().fromJson(Utils.getPref(context, Constant.PROFILE_DATA, ""), ProfileData.Data::class.java)

    /**
     * Checks that three records agree: the login flag, the server's record for the stored user id,
     * and the stored profile's name and id.
     */
    private fun assertLoggedIn(name: String) {
        assertTrue(Utils.getPref(context, "isLogin", false))
        val userId = Utils.getPref(context, "KeyUserId", 0)
        assertEquals(name, serverProfile(userId).getString("user_name"))
        assertEquals(name, storedProfile().name)
        assertEquals(userId, storedProfile().userId)
    }

    private fun assertLoggedOut() {
        assertFalse(Utils.getPref(context, "isLogin", false))
        // 0 is also the default, so this passes whether the id was reset to 0 or removed.
        assertEquals(0, Utils.getPref(context, "KeyUserId", 0))
    }

    // --- the host's side of the sign-in services and the server

    /** What Google's sign-in screen hands back for an account. */
    private fun googleResult(email: String, name: String) = Intent().putExtra(
        "googleSignInAccount",
        GoogleSignInAccount.zab("""{"id":"1234567890","email":"$email","displayName":"$name","expirationTime":9999999999,"obfuscatedIdentifier":"abc","grantedScopes":["email","profile","openid"]}""")
    )

    /** What FacebookActivity hands back for the login request it was started with: a token. */
    private fun facebookResult(started: Intent): Intent {
        // Reads the login request the SDK packed into the intent that started FacebookActivity.
        // The bundle's class loader must be set before the SDK's own Parcelable can be read back.
        val requestBundle = started.getBundleExtra("com.facebook.LoginFragment:Request")!!
        requestBundle.classLoader = javaClass.classLoader
        val request: Parcelable? = requestBundle.getParcelable("request")
        // A token for user id 1001 with email and public_profile granted; the later Graph answer
        // uses the same id.
        val token = AccessToken(
            "token-1001", FacebookSdk.getApplicationId(), "1001", listOf("email", "public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null
        )
        // Builds the result the SDK expects back by calling LoginClient.Result.createTokenResult
        // through reflection, with access forced, pairing the original request with the token.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", Class.forName("com.facebook.login.LoginClient\$Request"), AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        return Intent().putExtra("com.facebook.LoginFragment:Result", result)
    }

    /**
     * The Graph API's answer to the "me" request, which the JVM can't fetch: the SDK's request task
     * is taken from its executor and answered here; any other SDK work runs as before.
     */
    private fun answerGraphMe(json: String) {
        // Saves the SDK's executor, both for tearDown and for running all work that is not the
        // "me" request.
        val sdk = FacebookSdk.getExecutor().also { sdkExecutor = it }
        // Each piece of SDK work is inspected for a GraphRequestAsyncTask field. If that task
        // carries exactly one request and it targets "me", the request is answered with the given
        // JSON instead of going to the network.
        FacebookSdk.setExecutor { work ->
            val task = work.javaClass.declaredFields.firstOrNull { it.type == AsyncTask::class.java }
                ?.apply { isAccessible = true }?.get(work) as? GraphRequestAsyncTask
            val request = task?.requests?.singleOrNull()
            if (request?.graphPath == "me") {
                // Posted to the main looper, so the callback runs when the test idles it, not
                // inside the executor call.
                Handler(Looper.getMainLooper()).post { request.callback!!.onCompleted(GraphResponse(request, null, json, JSONObject(json))) }
            } else {
                sdk.execute(work)
            }
        }
    }

    /** The code the SMS stand-in posted as a notification. */
    private fun smsCode(): String = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .last().extras.getString("android.text")!!.substringAfterLast(" ")

    /**
     * GET when no body is given, POST otherwise, against the base_url preference. The reply is
     * parsed as JSON, and use closes the response either way.
     */
    private fun serverCall(path: String, body: RequestBody? = null): JSONObject {
        val request = Request.Builder().url(Utils.getPref(context, "base_url", "") + path)
        http.newCall((if (body == null) request else request.post(body)).build()).execute().use { return JSONObject(it.body()!!.string()) }
    }

    /** A user the server already knows; returns the server's id. */
    private fun register(name: String): Int = serverCall(
        "UserRegistration", FormBody.Builder().add("EmailId", name.replace(' ', '.') + "@mail.example").add("user_name", name).build()
    ).getJSONObject("ResponseData").getInt("UserId")

    /**
     * Reads ResponseData.data of the server's getProfile reply for the user.
     */
    private fun serverProfile(userId: Int): JSONObject = serverCall("getProfile/$userId").getJSONObject("ResponseData").getJSONObject("data")

    /**
     * A 64x64 bitmap filled with red, compressed to JPEG at quality 90.
     */
    private fun redJpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * Samples only the centre pixel, with loose bounds (red above 200, green and blue below 60)
     * because JPEG compression shifts colours slightly; no bitmap yet counts as not red.
     */
    private fun isRed(image: ImageView): Boolean {
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return false
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60
    }

    /**
     * Searches the window's view tree depth first for a Button whose text matches exactly; the !!
     * makes a missing button fail the test.
     */
    private fun button(activity: Activity, text: String): Button {
        fun find(view: View): Button? = when {
            view is Button && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!
    }

    // --- job 9: the subscription paywall

    @Test
    fun paywallOffersMonthlyAndYearlyAndTheStoreAnswersUnpaid() {
        // Opened with no purchase recorded, so the paywall appears; the wait lasts until the
        // yearly price is shown.
        val login = open(LoginActivity::class.java)
        TestApp.waitFor { shownTexts(latestDialog().window!!.decorView).contains("$14.99 / Yearly") }
        val paywall = latestDialog()
        assertTrue(shownTexts(paywall.window!!.decorView).contains("Then $1.99 / Month"))

        paywall.findViewById<View>(R.id.llYearly).performClick()
        assertTrue(paywall.findViewById<RadioButton>(R.id.rbYearly).isChecked)
        assertFalse(paywall.findViewById<RadioButton>(R.id.rbMonthly).isChecked)
        paywall.findViewById<View>(R.id.btnContinue).performClick()
        TestApp.idle()
        // Continue with nothing bought leaves the flag false and the paywall still up.
        assertFalse(paid())
        assertTrue(paywall.isShowing)

        // Closing the paywall closes the login sheet as well.
        paywall.findViewById<View>(R.id.imgClose).performClick()
        assertFalse(paywall.isShowing)
        assertTrue(login.isFinishing)
    }

    // --- job 10: login and registration

    @Test
    fun googleLoginRegistersFetchesTheProfileAndSyncs() {
        val login = paidLoginSheet()
        login.findViewById<View>(R.id.imggoogle).performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        // 111 is the request code the sheet uses for Google sign-in.
        assertEquals(111, signIn.requestCode)
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult("ann@mail.example", "Ann Lee"))

        // The sync is run and the sheet is expected to close before login state is checked.
        runStartedSync(login)
        assertLoggedIn("Ann Lee")
        assertEquals("GoogleSignIn", Utils.getPref(context, "LoginType", ""))
        assertEquals("ann@mail.example", storedProfile().emailId)

        // Pausing and resuming Home makes it re-read the login state; the profile icon then opens
        // ProfileActivity instead of the login sheet.
        home.pause().resume()
        home.get().findViewById<View>(R.id.imgProfile).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun facebookLoginRegistersFetchesTheProfileAndSyncs() {
        val login = paidLoginSheet()
        // Installed before the click, so the SDK's "me" request is already caught when it is made.
        answerGraphMe("""{"id":"1001","name":"Dan Brown","email":"dan@mail.example"}""")
        login.findViewById<View>(R.id.imgfb).performClick()
        val facebook = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, facebookResult(facebook.intent))

        runStartedSync(login)
        assertLoggedIn("Dan Brown")
        assertEquals("FBSignIn", Utils.getPref(context, "LoginType", ""))
        // The stored photo is the Graph picture URL built from the token's id, 1001.
        assertEquals("http://graph.facebook.com/1001/picture?type=large", storedProfile().userImage)
    }

    @Test
    fun mobileLoginWithTheSmsCodeRegistersFetchesTheProfileAndSyncs() {
        val login = paidLoginSheet()
        login.findViewById<View>(R.id.imgMno).performClick()
        val verification: Activity = open(shadowOf(login).nextStartedActivity)
        // With no number typed, Verify only shows valid_number and starts nothing.
        verification.findViewById<View>(R.id.btnVerify).performClick()
        assertEquals(context.getString(R.string.valid_number), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(verification).nextStartedActivity)

        verification.findViewById<EditText>(R.id.edtPhone).setText("9800000001")
        verification.findViewById<View>(R.id.btnVerify).performClick()
        val otp: Activity = open(shadowOf(verification).nextStartedActivity)
        // The code is read back from the notification posted when the OTP screen was created.
        otp.findViewById<EditText>(R.id.edtOtp).setText(smsCode())
        otp.findViewById<View>(R.id.btnVerify).performClick()

        // The login sheet is still open under the OTP screen and also closes on the finish
        // broadcast, while the OTP screen itself starts Home.
        runStartedSync(login)
        assertEquals(HomeActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        // Mobile login registers with an empty name, so both the server and the stored profile
        // hold "".
        assertLoggedIn("")
        // Only the number is typed, so the leading 91 comes from the verification screen.
        assertEquals("+919800000001", storedProfile().mobile)
    }

    // --- job 11: profile, edit profile, logout, session re-check

    @Test
    fun profileShowsTheStoredNameAndPhoto() {
        // Uploads a red photo straight to the server as multipart and keeps the image name it
        // returns.
        val userId = register("Eve Stone")
        val photo = serverCall(
            "updateProfile", MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserId", userId.toString()).addFormDataPart("user_name", "Eve Stone").addFormDataPart("user_mobile", "")
                .addFormDataPart("user_image", "eve.jpg", RequestBody.create(MediaType.parse("image/jpeg"), redJpeg())).build()
        ).getJSONObject("ResponseData").getJSONObject("data").getString("user_image")
        TestApp.logIn(userId, "Eve Stone")
        // Writes that name into the stored profile after logIn, so the profile screen has a photo
        // to load.
        Utils.setPref(context, Constant.PROFILE_DATA, Gson().toJson(storedProfile().apply { userImage = photo }))

        val profile = open(ProfileActivity::class.java)
        assertEquals("Eve Stone", profile.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The photo loads asynchronously, so the test polls until the centre pixel is red.
        TestApp.waitFor { isRed(profile.findViewById(R.id.imgProfile)) }
    }

    @Test
    fun editProfileChangesNameMobileAndPhotoOnTheServer() {
        val userId = register("Ivy Chen")
        TestApp.logIn(userId, "Ivy Chen")
        // Granted up front so the photo chooser runs without permission prompts.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(redJpeg()) }

        val edit = open(EditProfileActivity::class.java)
        // The photo of a user who has none previews as one empty page.
        edit.findViewById<View>(R.id.imgProfile).performClick()
        val preview: FullCardPreviewActivity = open(shadowOf(edit).nextStartedActivity)
        // A user with no photo previews as exactly one page.
        assertEquals(1, preview.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        edit.findViewById<EditText>(R.id.edtUserName).setText("Ivy Park")
        edit.findViewById<EditText>(R.id.edtmno).setText("+447700900123")
        (edit.findViewById<View>(R.id.imgEdit).parent as View).performClick()
        val chooser = latestDialog().findViewById<ListView>(R.id.lvSpinner)
        // Item 0 of the chooser starts the gallery pick.
        chooser.performItemClick(chooser.adapter.getView(0, null, chooser), 0, 0)
        val gallery = shadowOf(edit).nextStartedActivityForResult
        // The gallery answers with the red file; the app then starts the cropper, which runs as a
        // real activity, and its result is fed back.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropStart = shadowOf(edit).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropStart.intent).setup().get()
        button(crop, "Crop").performClick()
        shadowOf(edit).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        edit.findViewById<View>(R.id.btnVerify).performClick()
        // UpdateProfileCallback finishes the screen only on a 111 reply with data, so finishing
        // means the update succeeded.
        TestApp.waitFor { edit.isFinishing }

        val onServer = serverProfile(userId)
        assertEquals("Ivy Park", onServer.getString("user_name"))
        assertEquals("+447700900123", onServer.getString("user_mobile"))
        // The stored image name equals the server's, which shows the preference was replaced by
        // the server's copy.
        assertEquals(onServer.getString("user_image"), storedProfile().userImage)
        assertEquals("Ivy Park", storedProfile().name)
        // Fetching the file under app/card_image/profiles/ shows the server kept the cropped
        // upload as a JPEG.
        val served = http.newCall(Request.Builder().url(Utils.getPref(context, "base_url", "") + "app/card_image/profiles/" + storedProfile().userImage).build()).execute()
        assertEquals("image/jpeg", served.use { it.header("Content-Type") })
    }

    /**
     * Confirms with btnYes, then checks that login state is cleared, the Main card list is empty,
     * the screen is closing and Home was started.
     */
    private fun logOutFrom(screen: Activity) {
        screen.findViewById<View>(R.id.llLogout).performClick()
        latestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertLoggedOut()
        assertTrue(DataBaseHelper(context).getAllCardList("", "DESC", "Main").isEmpty())
        assertTrue(screen.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutFromTheSideMenuWipesLocalDataAndReturnsHome() {
        TestApp.logIn(register("Fay Wong"), "Fay Wong")
        // A card is added so that the wipe on logout can be seen.
        addCard("Alice Smith", "Bank")
        logOutFrom(open(HomeActivity::class.java))
    }

    @Test
    fun logoutFromTheProfileWipesLocalDataAndReturnsHome() {
        TestApp.logIn(register("Fay Wong"), "Fay Wong")
        addCard("Alice Smith", "Bank")
        logOutFrom(open(ProfileActivity::class.java))
    }

    @Test
    fun onResumeTheProfileIsRefreshedAndAUserTheServerNoLongerKnowsIsLoggedOut() {
        // Logged in under an old name; resuming Home refreshes the profile from the server, which
        // replaces it with "Hana Mori".
        TestApp.logIn(register("Hana Mori"), "Old Name")
        open(HomeActivity::class.java)
        TestApp.waitFor { storedProfile().name == "Hana Mori" }

        // 99 is an id this test's server has not issued, so Home's re-check logs the user out,
        // wipes the cards and restarts Home.
        TestApp.logIn(99, "Gone User")
        addCard("Alice Smith", "Bank")
        val home = open(HomeActivity::class.java)
        TestApp.waitFor { home.isFinishing }
        assertLoggedOut()
        assertTrue(DataBaseHelper(context).getAllCardList("", "DESC", "Main").isEmpty())
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // --- the rules these jobs rest on

    @Test
    fun unpaidUsersCanNeitherLogInNorSync() {
        val login = open(LoginActivity::class.java)
        // For an unpaid user every sign-in button only brings the paywall back and starts nothing.
        // Each earlier dialog is dismissed first, so isShowing refers to the new one.
        for (signIn in listOf(R.id.imggoogle, R.id.imgfb, R.id.imgMno)) {
            latestDialog().dismiss()
            login.findViewById<View>(signIn).performClick()
            TestApp.idle()
            assertTrue(latestDialog().isShowing)
            assertNull(shadowOf(login).nextStartedActivity)
        }
        assertFalse(paid())

        // A logged-in user whose subscription has lapsed: the store's unpaid answer starts no sync.
        TestApp.logIn(register("Carol White"), "Carol White")
        val again = open(LoginActivity::class.java)
        // Continue with nothing bought, then Sync: the flag stays false and no SyncService is
        // started.
        latestDialog().findViewById<View>(R.id.btnContinue).performClick()
        TestApp.idle()
        again.findViewById<View>(R.id.tvSync).performClick()
        TestApp.idle()
        assertFalse(paid())
        assertNull(startedSync())
    }

    @Test
    fun aFailedProfileFetchStoresNothingAndEachScreenFallsBackToItsDefaults() {
        // The server is stopped first, so the profile fetch fails; the sync is still started, but
        // Profile_data stays empty.
        server.stop(0)
        TestApp.logIn(7, "Max Roe")
        Utils.setPref(context, Constant.PROFILE_DATA, "")
        val login = open(LoginActivity::class.java)
        ViewModelProvider(login).get(LoginViewModel::class.java).getProfileData(login, "7")
        TestApp.waitFor { startedSync() != null }
        assertEquals("", Utils.getPref(context, Constant.PROFILE_DATA, ""))

        // No stored profile, then one without a photo.
        for (profile in listOf("", Gson().toJson(ProfileData.Data().apply { name = "Max Roe" }))) {
            Utils.setPref(context, Constant.PROFILE_DATA, profile)
            open(HomeActivity::class.java)
            open(EditProfileActivity::class.java)
            val shown = open(ProfileActivity::class.java).findViewById<TextView>(R.id.tvUserName).text.toString()
            assertEquals(if (profile.isEmpty()) context.getString(R.string.anonymous) else "Max Roe", shown)
        }
    }

    @Test
    fun eachSignInPathsFailureLeavesTheUserLoggedOut() {
        val login = paidLoginSheet()
        // Google: the user backs out of the account picker.
        login.findViewById<View>(R.id.imggoogle).performClick()
        // Canceled results with no data must leave the user logged out and the sheet open.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Facebook: the user cancels the login.
        login.findViewById<View>(R.id.imgfb).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        TestApp.idle()
        assertLoggedOut()
        assertFalse(login.isFinishing)

        // Mobile: a wrong code.
        Utils.setPref(context, "Country_code", "91")
        Utils.setPref(context, "Mobile_number", "9800000002")
        val otp = open(OtpActivity::class.java)
        // Picks a code that cannot match: "000000", unless that happens to be the code sent, then
        // "111111".
        otp.findViewById<EditText>(R.id.edtOtp).setText("000000".takeIf { it != smsCode() } ?: "111111")
        otp.findViewById<View>(R.id.btnVerify).performClick()
        assertEquals(context.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast())

        // Any path: the server can't be reached to register.
        server.stop(0)
        login.findViewById<View>(R.id.imggoogle).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleResult("ann@mail.example", "Ann Lee"))
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.somthing_went) }
        assertLoggedOut()
        assertNull(startedSync())
    }

    @Test
    fun logoutDialogAsksPlainlyOrOffersAPaidUserToSyncPendingChangesFirst() {
        TestApp.logIn(register("Gus Hale"), "Gus Hale")
        addCard("Alice Smith", "Bank")
        val profile = open(ProfileActivity::class.java)
        profile.findViewById<View>(R.id.llLogout).performClick()
        var dialog = latestDialog()
        // Without a purchase the dialog asks plainly, offering "No".
        assertTrue(shownTexts(dialog.window!!.decorView).containsAll(listOf(context.getString(R.string.logout_msg), "No")))
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(dialog.isShowing)

        // Once Home's billing check has seen the purchase, the dialog offers a sync before logout,
        // and btnNo then opens the login sheet. The user stays logged in and the card stays.
        StandInStore.recordPurchase(context, "monthly_sub")
        open(HomeActivity::class.java)
        TestApp.waitFor { paid() }
        profile.findViewById<View>(R.id.llLogout).performClick()
        dialog = latestDialog()
        assertTrue(shownTexts(dialog.window!!.decorView).containsAll(listOf(context.getString(R.string.logout_message_with_sync), "Sync")))
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(Utils.getPref(context, "isLogin", false))
        assertEquals(1, DataBaseHelper(context).getAllCardList("", "DESC", "Main").size)
    }
}
