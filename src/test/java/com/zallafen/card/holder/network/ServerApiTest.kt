/*
 * Calls the app's data models, repositories and Retrofit interface directly against the local
 * server TestApp.startServer opens for each test, waiting on each returned LiveData with await.
 * Most tests register a user first, since the later calls need its user id. pointAt moves both
 * base URL prefs to a wrong path, a folder that answers in plain text, or a port nothing listens
 * on, to check the failure objects. No screen is opened; the tests check parsed response fields
 * and the bytes the server serves back.
 */
package com.zallafen.card.holder.network

import com.zallafen.card.holder.TestApp
import com.zallafen.card.holder.TestApp.await
import com.zallafen.card.holder.TestApp.waitFor
import android.webkit.MimeTypeMap
import com.sun.net.httpserver.HttpServer
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.AllCardListCallback
import com.zallafen.card.holder.service.GetAllCardList
import com.zallafen.card.holder.ui.categories.datamodel.InsertCatDataModel
import com.zallafen.card.holder.ui.editprofile.datamodel.UpdateDataModel
import com.zallafen.card.holder.ui.home.datamodel.DeviceStatusDataModel
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.home.datamodel.SyncMainClass
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel
import com.zallafen.card.holder.ui.splash.datamodel.AdsIdData
import java.io.File
import java.net.ServerSocket
import java.net.URL
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's data models and repositories against the server stand-in (stubs/server) on a free port. */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        server = TestApp.startServer()
        // Root URL of this test's server, kept so pointAt can aim at paths under it and uploaded
        // files can be fetched back.
        base = "http://localhost:${server.address.port}/"
    }

    @After
    fun stopServer() = server.stop(0)

    private fun pointAt(url: String) {
        // The same two prefs startServer sets, so every client built afterwards sends to url.
        Utils.setPref(context, "base_url", url)
        Utils.setPref(context, "ads_base_url", url + "ads/")
    }

    private fun register(email: String = "", mobile: String = "", name: String = "", token: String = "token-1") =
        SignUpDataModel().apply {
            EmailId = email; user_mobile = mobile; user_name = name; DeviceToken = token; DeviceType = "Android"
            // The picture URL is built from name, so the profile fetch can be checked against it.
            image_url = "https://pictures.example/$name.png"
        }.userRegister(context).await()

    /**
     * code and id default to 0 for a new category; the tests pass code 2 with a server id to edit
     * and code 3 to delete.
     */
    private fun category(userId: Int, name: String, code: Int = 0, id: Int = 0) = InsertCatDataModel().apply {
        UserId = userId; CategoryName = name; CategoryColor = "Green"; CategorySyncCode = code; CategoryId = id
    }.insertCategory(context).await()

    @Test
    fun registerFindsTheSameUserAgainFetchesAndUpdatesTheProfile() {
        val first = register(email = "ann@mail.example", name = "Ann")
        assertEquals(111, first.responseCode)
        val id = first.responseData!!.userId!!
        // The same email with another name and token returns the same user id, while a new mobile
        // number gets a new id.
        assertEquals(id, register(email = "ann@mail.example", name = "Other", token = "token-2").responseData!!.userId)
        assertTrue(register(mobile = "5550100", name = "Bob").responseData!!.userId != id)

        val profile = ProfileDataModel().apply { this.id = "$id" }.getProfileData(context).await()
        assertEquals(Constant.successCode, profile.statusCode)
        val data = profile.responseData!!.data!!
        assertEquals(listOf("Ann", "ann@mail.example", "https://pictures.example/Ann.png"), listOf(data.name, data.emailId, data.userImage))
        assertEquals(333, ProfileDataModel().apply { this.id = "999" }.getProfileData(context).await().responseCode)

        // the device last registered wins
        val device = DeviceStatusDataModel().apply { UserId = id; DeviceToken = "token-1" }.getDeviceStatus(context).await()
        // The second register sent token-2 for this user, so asking with token-1 reports a device
        // change.
        assertEquals(true, device.responseData!!.deviceChange)

        // Robolectric's MimeTypeMap holds no mappings until they are added, so jpg is mapped to
        // image/jpeg before the photo is uploaded.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val photo = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val update = UpdateDataModel().apply { UserId = "$id"; user_name = "Ann B"; user_mobile = "5550111"; user_image = photo }
            .updateProfile(context).await()
        assertEquals(Constant.successCode, update.statusCode)
        val updated = update.responseData!!.data!!
        assertEquals(listOf("Ann B", "5550111"), listOf(updated.name, updated.mobile))
        // The stored name must look like profile_ followed by the id, an underscore, digits and
        // .jpg; the message shows the actual name if the check fails.
        assertTrue(updated.userImage!!, updated.userImage!!.matches(Regex("profile_${id}_\\d+\\.jpg")))
        // The file served under app/card_image/profiles/ must hold the three bytes written to the
        // photo.
        assertEquals(listOf<Byte>(1, 2, 3), URL(base + "app/card_image/profiles/" + updated.userImage).readBytes().toList())
    }

    @Test
    fun storedCategoriesAndCardsComeBackThroughGetAllCardList() {
        val userId = register(email = "cat@mail.example").responseData!!.userId!!
        val travel = category(userId, "Travel").responseData!!.categoryId!!.toInt()
        // Code 2 with Travel's id renames it to Trips and returns the same id.
        assertEquals("$travel", category(userId, "Trips", code = 2, id = travel).responseData!!.categoryId)
        val old = category(userId, "Old").responseData!!.categoryId!!.toInt()

        // Cards go through the Retrofit interface directly: each form field is wrapped by
        // Utils.toRequestBody, and the front picture is a two-byte multipart part.
        val api = APIClient.newRequestRetrofit(context).create(APIinterface::class.java)
        fun card(name: String, categoryId: Int) = api.insertCard(
            listOf("UserId" to "$userId", "CardId" to "0", "CardName" to name, "ContactNo" to "5550123", "Note" to "met at fair",
                "CardCategoryId" to "$categoryId", "CardCreatedDate" to "2026-01-02 09:30:00", "CardSyncCode" to "0")
                .associate { it.first to Utils.toRequestBody(it.second) },
            MultipartBody.Part.createFormData("card_front_img", "front.jpg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(7, 8))),
            MultipartBody.Part.createFormData("card_back_image", "", RequestBody.create(null, ByteArray(0)))
        ).execute().body()!!.responseData!!.cardId!!.toInt()
        val cardId = card("Acme", travel)
        card("Gone", old)
        // Old is deleted with code 3 while the card Gone is still in it.
        assertEquals(111, category(userId, "Old", code = 3, id = old).responseCode)

        // GetAllCardList is given no user id, so KeyUserId is set before it runs.
        Utils.setPref(context, "KeyUserId", userId)
        var synced: ArrayList<SyncMainClass>? = null
        GetAllCardList(context, object : AllCardListCallback {
            override fun setAllCardListData(syncMainClassArrayList: ArrayList<SyncMainClass>) { synced = syncMainClassArrayList }
            // Only setAllCardListData is expected here, so uploadDataOnly does nothing.
            override fun uploadDataOnly() {}
        }, false)
        waitFor { synced != null }

        val main = synced!!.single()
        // Only Trips comes back, so the deleted Old and its card are gone; the card reports the
        // category's new name.
        assertEquals(listOf("$travel", "Trips", "Green", "1"), listOf("${main.categoryId}", main.categoryName, main.categoryColor, main.cardIsUpdate))
        val child = main.syncChildClassArrayList.single()
        assertEquals(listOf("$cardId", "Acme", "5550123", "met at fair", "2026-01-02 09:30:00", "Trips", ""),
            listOf("${child.cardId}", child.cardName, child.cardContactNo, child.cardNote, child.cardCreatedDate, child.cardCategoryName, child.cardBackImgUrl))
        // The front picture URL serves the two bytes that were uploaded.
        assertEquals(listOf<Byte>(7, 8), URL(child.cardFrontImgUrl).readBytes().toList())
    }

    @Test
    fun errorAnswersAndNoServerGiveTheFailureCode() {
        val userId = register(email = "err@mail.example").responseData!!.userId!!
        // HTTP 404 with a JSON body: the failure code plus the server's fields
        val unknown = category(userId, "Nowhere", code = 2, id = 999)
        // statusCode is the failure code, while responseCode and responseStatus come from the
        // server's JSON body.
        assertEquals(listOf(Constant.failureCode, 404, "Category 999 not found"),
            listOf(unknown.statusCode, unknown.responseCode, unknown.responseStatus))

        // a JSON 404 on the profile update and the ads list too
        pointAt(base + "nowhere/")
        assertEquals(Constant.failureCode, UpdateDataModel().apply { UserId = "$userId"; user_name = "A"; user_mobile = "" }
            .updateProfile(context).await().statusCode)
        // The ads request is built from ads_base_url, which pointAt also moved.
        assertEquals(Constant.failureCode, AdsIdData().getAdId(context).await().statusCode)

        // a plain-text 404 (the image folder) and a refused connection: a bare failure object
        pointAt(base + "card_image/")
        val notJson = ProfileDataModel().apply { id = "$userId" }.getProfileData(context).await()
        // A body that is not JSON gives only the failure code, with responseCode left null.
        assertEquals(listOf(Constant.failureCode, null), listOf(notJson.statusCode, notJson.responseCode))
        // ServerSocket(0) takes a free port and closes it at once, so the connection is almost
        // surely refused.
        pointAt("http://localhost:${ServerSocket(0).use { it.localPort }}/")
        val refused = register(email = "err@mail.example")
        assertEquals(listOf(Constant.failureCode, null), listOf(refused.statusCode, refused.responseCode))
    }

    @Test
    fun adsConfigComesFromTheServersDataFile() {
        val ads = AdsIdData().getAdId(context).await()
        assertEquals(Constant.successCode, ads.statusCode)
        // These values come from stubs/server/ads.json, the file startServer uses by default.
        assertEquals(listOf("Disable", 1, false, 2), listOf(ads.status, ads.versionCode, ads.isForceFullyUpdate, ads.firstClickCount))
    }
}
