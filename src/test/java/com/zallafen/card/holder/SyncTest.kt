/*
 * Drives the app's sync and restore against the local HTTP server from TestApp.startServer,
 * through the login sheet's Sync button, SyncService and HomeViewModel's upload calls. Before each
 * test, setUp registers a user over the API, records a store purchase and logs that user in, and
 * tests open HomeActivity before syncing. Local state is read through the db field and the
 * server's state through getAllVisitingData, so each test compares the two sides. Pending work is
 * the number of rows getCategoryListForSync and getCardListForSync return, and tearDown stops the
 * server.
 */
package com.zallafen.card.holder

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.StandInStore
import com.sun.net.httpserver.HttpServer
import com.zallafen.card.holder.TestApp.addCard
import com.zallafen.card.holder.TestApp.await
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.TestApp.waitFor
import com.zallafen.card.holder.service.SyncService
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingData
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingDataModel
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel
import com.zallafen.card.holder.ui.login.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Sync and restore with the server stand-in, for a paid user who is logged in. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * Assigned in setUp for each test and stopped in tearDown;
     * aServerFailureLeavesTheCodesAsTheyWere also stops it early so that uploads fail.
     */
    private lateinit var server: HttpServer
    /**
     * Built from TestApp.context, the Robolectric application, so it reads the same database file
     * the app's own code writes.
     */
    private val db = DataBaseHelper(context)
    /**
     * Server id from registration in setUp, used for the server reads and category uploads; it is
     * 0 until setUp runs.
     */
    private var userId = 0

    @Before
    fun setUp() {
        // The server starts first so the base URL prefs point at it before the SDK providers run
        // and registration is sent.
        server = TestApp.startServer()
        TestApp.startSdks()
        StandInStore.recordPurchase(context, "monthly_sub")
        // The non-null asserts make setUp throw if registration gives no user id, so no test runs
        // without a server-side user.
        userId = SignUpDataModel().apply { EmailId = "dana@mail.example"; user_name = "Dana" }.userRegister(context).await().responseData!!.userId!!
        TestApp.logIn(userId, "Dana")
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * A null responseData or category list gives an empty list, so a failed fetch reads the same
     * as an account with nothing on it.
     */
    private fun serverCategories(): List<AllVisitingData.CategoryList> =
        AllVisitingDataModel().apply { UserId = userId }.getAllVisitingData(context).await().responseData?.categoryList ?: emptyList()

    /**
     * The cardList non-null assert throws if the server sends a category without a card list.
     */
    private fun serverCards() = serverCategories().flatMap { it.cardList!! }

    /** Home's own billing check is what records the purchase in the app. */
    private fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { TestApp.idle() }

    /** The Sync button on the login sheet, with the host starting the service the app asks for. */
    private fun syncFromLoginSheet(): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs what the sheet's creation posts, so its views are ready before the click.
        TestApp.idle()
        login.findViewById<android.view.View>(R.id.tvSync).performClick()
        // Runs the click's posted work, so the app's startService call has happened before
        // runStartedService looks for it.
        TestApp.idle()
        runStartedService()
        return login
    }

    /** The host's part: Android would run the service the app started (SDKs start others too). */
    private fun runStartedService() {
        // The started-service queue can hold SDK services ahead of SyncService; each popped entry
        // that is not SyncService is dropped, and first throws if the queue runs out without one.
        val intent = generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == SyncService::class.java.name }
        // Robolectric does not run started services by itself; create followed by startCommand
        // with flags 0 and startId 1 delivers the intent as Android would.
        Robolectric.buildService(SyncService::class.java, intent).create().startCommand(0, 1)
    }

    private fun sync() {
        val login = syncFromLoginSheet()
        // The login sheet finishing is the sign that the sync is over; waitFor fails the test
        // after about 10 s.
        waitFor { login.isFinishing }
    }

    /**
     * For example, the five seeded categories plus one card that was never uploaded give 6.
     */
    private fun pending() = db.getCategoryListForSync().size + db.getCardListForSync().size

    @Test
    fun syncUploadsEveryPendingCategoryAndCardWithItsPictures() {
        openHome()
        db.insertCategory("Travel", 0, 0, "Green", "2026-12-01 10:00:00")
        addCard("Alice Smith", "Travel", "555 0101", "Met at the fair")
        sync()
        assertEquals(0, pending())
        // The five seeded categories arrive along with Travel, so every pending category was
        // uploaded, not only the one that holds the card.
        assertEquals(setOf("Bank", "Business", "Finance", "Other", "Personal Documents", "Travel"), serverCategories().map { it.categoryName }.toSet())
        val card = serverCategories().single { it.categoryName == "Travel" }.cardList!!.single()
        assertEquals(listOf("Alice Smith", "555 0101", "Met at the fair"), listOf(card.cardName, card.contactNo, card.note))
        // The served picture must match the card.jpg resource byte for byte, so the file itself
        // was uploaded and not just its path.
        assertTrue(URL(card.cardFrontImgUrl).readBytes().contentEquals(javaClass.getResource("/card.jpg")!!.readBytes()))
        // The local card keeps the server's card id as its cardSyncId.
        assertEquals(card.cardId!!.toInt(), db.getAllCardList("", "DESC", "Main").single().cardSyncId)
    }

    @Test
    fun restoreBringsBackWhatTheServerHoldsWithoutDoubling() {
        openHome()
        addCard("Alice Smith", "Bank", "555 0101")
        sync()
        // With the local tables empty, the next sync has only the server's data to restore.
        db.deleteAllData()

        sync()
        val restored = db.getAllCardList("", "DESC", "Main").single()
        // The restored card has sync code 1 and its category name, and its picture now points at
        // the server's card_image path instead of a local file.
        assertEquals(listOf("Alice Smith", "555 0101", "Bank", 1), listOf(restored.cardName, restored.cardContactNo, restored.cardCategoryName, restored.cardSyncCode))
        assertTrue(restored.cardFrontImgUrl.startsWith("http://localhost:${server.address.port}/card_image/"))
        assertEquals(5, db.getAllCategoryList("", "All").size)

        // A third sync must leave one card and five categories on each side, so restore does not
        // add copies.
        sync()
        assertEquals(1, db.getAllCardList("", "DESC", "Main").size)
        assertEquals(5, db.getAllCategoryList("", "All").size)
        assertEquals(5, serverCategories().size)
    }

    @Test
    fun eachSyncCodeReachesTheServerThroughTheChangeUploads() {
        val home = openHome()
        // The HomeViewModel instance held by the activity's ViewModelProvider, so its upload calls
        // run as the screen's would.
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        // Syncing first gives the categories server ids; addCard then copies Bank's categorySyncId
        // into the card.
        sync()
        val card = addCard("Alice Smith", "Bank")
        vm.callInsertCard(context, arrayListOf(card))
        // callInsertCard uploads in the background, and an empty sync list shows the card was
        // marked as synced.
        waitFor { db.getCardListForSync().isEmpty() }
        val synced = db.getAllCardList("", "DESC", "Main").single()
        assertEquals(listOf("Alice Smith"), serverCards().map { it.cardName })

        synced.cardName = "Alice Brown"
        // Code 2 marks a synced card as edited, so the next upload sends a change rather than a
        // new card.
        synced.cardSyncCode = 2
        db.updateCardByCardId(synced)
        vm.callInsertCard(context, arrayListOf(synced))
        waitFor { db.getCardListForSync().isEmpty() }
        assertEquals(listOf("Alice Brown"), serverCards().map { it.cardName })

        vm.deleteCardApi(context, synced)
        // The local delete runs after deleteCardApi; the wait ends when no row for the card is
        // left pending.
        db.deleteCardByCardId(synced)
        waitFor { db.getCardListForSync().isEmpty() }
        assertTrue(serverCards().isEmpty())
        assertTrue(db.getAllCardList("", "DESC", "Main").isEmpty())
    }

    @Test
    fun eachCategoryChangeReachesTheServer() {
        val vm = ViewModelProvider(openHome())[HomeViewModel::class.java]
        // insertCategory returns the new row id as a Long; it becomes the local id of the
        // CategoryClass that is uploaded.
        val id = db.insertCategory("Travel", 0, 0, "Green", "2026-12-01 10:00:00").toInt()
        // Server id 0 and code 0 send a new category; the wait ends when the local row shows code
        // 1.
        vm.callInsertCategory(context, db, userId, CategoryClass(id, "Travel", "Green", 0, 0, ""), null)
        waitFor { TestApp.category("Travel").categorySyncCode == 1 }
        val serverId = TestApp.category("Travel").categorySyncId
        assertEquals("Green", serverCategories().single { it.categoryId == serverId.toString() }.categoryColor)

        // The same local id, the server id and code 2 send an edit, so the name and colour change
        // on the server.
        vm.callInsertCategory(context, db, userId, CategoryClass(id, "Trips", "Red", serverId, 2, ""), null)
        waitFor { serverCategories().any { it.categoryName == "Trips" && it.categoryColor == "Red" } }
        // Code 3 sends a delete; the wait ends once even the sync name check, which still sees
        // deleted rows, no longer finds Travel.
        vm.callInsertCategory(context, db, userId, CategoryClass(id, "Trips", "Red", serverId, 3, ""), null)
        waitFor { !db.isCategoryNameAlreadyExistForSync("Travel") }
        assertTrue(serverCategories().none { it.categoryId == serverId.toString() })
    }

    @Test
    fun aDeletedCategoryTakesItsCardsOffTheServer() {
        openHome()
        addCard("Alice Smith", "Bank")
        sync()
        val bank = TestApp.category("Bank")
        // The second argument is the value getCardCategorySyncIdFromCategorySyncId returns for
        // Bank's server id.
        db.deleteCatAndCatWiseCardList(bank, db.getCardCategorySyncIdFromCategorySyncId(bank.categorySyncId))
        sync()
        assertEquals(0, pending())
        assertTrue(serverCategories().none { it.categoryName == "Bank" })
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun aServerFailureLeavesTheCodesAsTheyWere() {
        openHome()
        addCard("Alice Smith", "Bank")
        // With the server stopped every upload fails: five seeded categories plus the card stay
        // pending, giving 6.
        server.stop(0)
        sync()
        assertEquals(6, pending())
    }

    @Test
    fun aSecondSyncWhileOneRunsIsRefusedAndProgressShows() {
        openHome()
        // syncFromLoginSheet does not wait, so the service is still running during the checks
        // below.
        val login = syncFromLoginSheet()
        assertTrue(SyncService.isDownloadServiceRunning())
        // The first posted notification is taken as the progress one, and its content intent must
        // be immutable.
        val progress = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.first()
        assertTrue(shadowOf(progress.contentIntent).isImmutable)
        // A second click while the service runs must show the already_sync toast instead of
        // starting another sync.
        login.findViewById<android.view.View>(R.id.tvSync).performClick()
        assertEquals(context.getString(R.string.already_sync), ShadowToast.getTextOfLatestToast())
        waitFor { login.isFinishing }
        // The running flag is cleared by the time the sheet finishes.
        assertTrue(!SyncService.isDownloadServiceRunning())
    }
}
