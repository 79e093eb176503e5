/*
 * Exercises the card features end to end through the real activities under Robolectric. It covers
 * searching Home, adding cards with gallery and camera pictures through the crop screen and
 * category picker, editing and moving, single and bulk deletes, detail and full preview, and
 * sharing and downloading. It also tests the rules underneath: required fields, the free card
 * limit and sync codes. Cards are seeded with TestApp.addCard and checked through a fresh
 * DataBaseHelper. The UI is driven by helpers that click, pick list-dialog entries by title, and
 * answer started-for-result requests with receiveResult. Every UI step is followed by idle, so
 * posted work finishes before the next assertion.
 */
package com.zallafen.card.holder

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.StandInStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.zallafen.card.holder.TestApp.addCard
import com.zallafen.card.holder.TestApp.category
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.TestApp.idle
import com.zallafen.card.holder.TestApp.shownTexts
import com.zallafen.card.holder.TestApp.waitFor
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.carddetail.view.CardDetailActivity
import com.zallafen.card.holder.ui.cardlist.adapter.CardAdapter
import com.zallafen.card.holder.ui.cardlist.view.CardListActivity
import com.zallafen.card.holder.ui.categories.view.CategoriesActivity
import com.zallafen.card.holder.ui.fullcardpreview.view.FullCardPreviewActivity
import com.zallafen.card.holder.ui.home.adapter.HomeCardAdapter
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Jobs 2-7: home lists and search, add, edit and move, delete, detail and preview, share and download. */
@RunWith(RobolectricTestRunner::class)
class CardsTest {
    /**
     * The getter builds a new helper on each access, so every check reads the database as it
     * stands at that moment.
     */
    private val db get() = DataBaseHelper(context)
    /**
     * The bytes of the /card.jpg test resource are reread on each access. Any file or stream that
     * must hold a decodable picture gets them.
     */
    private val photo get() = javaClass.getResourceAsStream("/card.jpg")!!.readBytes()

    @Before
    fun setUp() {
        TestApp.startServer()
        TestApp.startSdks()
        // As on a phone: storage is mounted and the user allows camera and storage when asked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(context).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): ActivityController<T> {
        // An intent without a component, the default one included, gets the target class set.
        // Intents captured from the app already name their activity and pass through unchanged.
        val controller = Robolectric.buildActivity(type, if (intent.component == null) intent.setClass(context, type) else intent).setup()
        idle()
        return controller
    }

    /**
     * Used when a test never needs the controller to pause, resume or recreate the activity.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T = start(type, intent).get()

    private fun cardList(categoryName: String) =
        open(CardListActivity::class.java, Intent().putExtra("CategoryClass", Gson().toJson(category(categoryName))))

    private fun cards() = db.getAllCardList("", "DESC", "Main")

    private fun string(id: Int) = context.getString(id)

    /**
     * Both click overloads call idle after the click, so a handler's posted work has run before
     * the next line.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Home's add button and the sheet it opens. */
    private fun Activity.addCardSheet(): Dialog = click(R.id.fabBtn).let { ShadowDialog.getLatestDialog() }

    /** The row of a card list that carries the card's name, scrolled into view. */
    private fun Activity.row(listId: Int, name: String): View {
        // A RecyclerView binds only visible rows. Each position is therefore scrolled to and idled
        // before its holder is read, and the first row whose name matches is returned.
        val list = findViewById<RecyclerView>(listId)
        for (pos in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(pos)
            idle()
            val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
            if (row.findViewById<TextView>(R.id.tvCardName).text == name) return row
        }
        // A missing name fails the test here rather than returning null to the caller.
        throw AssertionError("no row for $name")
    }

    /**
     * The row's imgEdit button opens that card's menu, which is a list dialog read by choose.
     */
    private fun Activity.menuOf(listId: Int, name: String) = row(listId, name).findViewById<View>(R.id.imgEdit).performClick().also { idle() }

    /** Taps the entry titled [title] in the app's list dialog (picture chooser, card menu). */
    private fun choose(title: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvSpinner)
        // The position is found by comparing each adapter item's Spinner title. first throws when
        // no entry has that title, so a wrong title fails loudly.
        list.performItemClick(null, (0 until list.count).first { (list.adapter.getItem(it) as Spinner).title == title }, 0)
        idle()
    }

    /** Taps the button titled [text] in the latest dialog. */
    private fun confirm(text: String = string(R.string.delete)) {
        // The whole view tree of the latest dialog is searched for a button with that exact text.
        // The default is the delete string that the delete confirmations use.
        button(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
        idle()
    }

    /** Picks [item] in the popup menu of the first card of Home's recently viewed strip. */
    private fun recentMenu(home: Activity, item: Int) {
        // Only position 0 of the recent strip is used, so the tests that call this seed a single
        // card.
        home.findViewById<RecyclerView>(R.id.rvRecent).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgMore).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * This is a depth-first search that returns the first Button whose text matches exactly. Any
     * other leaf view yields null.
     */
    private fun button(view: View, text: String): View? = when (view) {
        is Button -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** The crop screen the app started, cropped, and its result handed back. */
    private fun crop(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        // The pending request must target CropImageActivity.
        assertEquals(CropImageActivity::class.java.name, request.intent.component!!.className)
        // The library's crop activity is actually launched with the same intent and cropped.
        // Whatever result code and data it set are delivered to the host, so the app handles real
        // crop output.
        val crop = open(CropImageActivity::class.java, request.intent)
        button(crop.window.decorView, "Crop")!!.performClick()
        shadowOf(host).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
    }

    /** CategoriesActivity as the app opens it to pick a category, the category tapped, its result handed back. */
    private fun pickCategory(host: Activity, name: String) {
        val request = shadowOf(host).nextStartedActivityForResult
        // The picker request must use request code 777 and carry IsFromAddCard under IsFrom.
        assertEquals(777, request.requestCode)
        assertEquals("IsFromAddCard", request.intent.getStringExtra("IsFrom"))
        val categories = open(CategoriesActivity::class.java, request.intent)
        // Only attached children are searched, so the category must be on screen. first throws
        // otherwise.
        val list = categories.findViewById<RecyclerView>(R.id.rvCategory)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCateName).text == name }.performClick()
        shadowOf(host).receiveResult(request.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
        idle()
    }

    private fun Activity.shows(text: String) = shownTexts(window.decorView).contains(text)

    /**
     * Compares the resource id the drawable was created from, so an icon swap can be checked
     * without comparing bitmaps.
     */
    private fun ImageView.shows(drawable: Int) = shadowOf(this.drawable).createdFromResId == drawable

    // ---------------------------------------------------------------- the jobs

    @Test
    fun searchFiltersAllCardsByNameAndClearingBringsTheListsBack() {
        addCard("Alice Smith", "Bank")
        addCard("Bob Jones", "Business")
        val home = open(HomeActivity::class.java)
        val allCards = home.findViewById<RecyclerView>(R.id.rvAllCards)

        // Uppercase BOB must still match the card, so the filter ignores case.
        home.findViewById<EditText>(R.id.edtSearchCard).setText("BOB")
        waitFor { allCards.adapter!!.itemCount == 1 }
        idle()
        assertTrue(home.shows("Bob Jones"))
        // While a search is active, neither the category section nor the recent section may be
        // shown.
        assertFalse(home.findViewById<View>(R.id.llCategory).isShown || home.findViewById<View>(R.id.llRecent).isShown)

        home.findViewById<EditText>(R.id.edtSearchCard).setText("")
        idle()
        assertEquals(2, allCards.adapter!!.itemCount)
        // An adapter filled straight from the database must agree with the on-screen count of 2.
        assertEquals(2, HomeCardAdapter(context).apply { addAll(cards()) }.itemCount)
        assertTrue(home.findViewById<View>(R.id.llCategory).isShown && home.findViewById<View>(R.id.llRecent).isShown)
    }

    @Test
    fun addACardWithAGalleryFrontACameraBackAndAPickedCategory() {
        val home = open(HomeActivity::class.java)
        val sheet = home.addCardSheet()

        sheet.click(R.id.FrameFront)
        choose(string(R.string.choose_gallery))
        // The gallery request is a wrapper whose EXTRA_INTENT is ACTION_GET_CONTENT. A file Uri is
        // returned as the chosen picture, and cropping follows.
        val gallery = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(photo) }
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        crop(home)

        sheet.click(R.id.FrameBack)
        choose(string(R.string.choose_camera))
        val camera = shadowOf(home).nextStartedActivityForResult
        // The camera's picture is written to the EXTRA_OUTPUT Uri the app placed in the wrapped
        // capture intent. The result carries an empty intent, so the app must read that output
        // Uri.
        val output = camera.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        context.contentResolver.openOutputStream(output)!!.use { it.write(photo) }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        crop(home)

        sheet.click(R.id.edtCategory)
        pickCategory(home, "Business")
        sheet.type(R.id.edtCardName, "Dora Lee")
        sheet.type(R.id.edtContactNo, "555 0199")
        sheet.type(R.id.edtCardNote, "Met at the fair")
        sheet.click(R.id.btnDone)

        assertEquals(string(R.string.added_success), ShadowToast.getTextOfLatestToast())
        val card = cards().single()
        // A card added through the sheet is stored with sync code 0 and all entered fields.
        assertEquals(listOf("Dora Lee", "555 0199", "Met at the fair", "Business", "0"),
            listOf(card.cardName, card.cardContactNo, card.cardNote, card.cardCategoryName, card.cardSyncCode.toString()))
        for (side in listOf(card.cardFrontImgUrl, card.cardBackImgUrl)) {
            // Both sides are stored as Uris, and their paths must decode to real bitmaps.
            assertTrue(BitmapFactory.decodeFile(Uri.parse(side).path).width > 0)
        }
        assertFalse(sheet.isShowing)
        assertTrue(home.shows("Dora Lee"))
    }

    @Test
    fun editASyncedCardFromHomesMenu() {
        // The card is seeded with sync code 1 and a contact number, and the sheet must open
        // prefilled with that number.
        addCard("Alice Smith", "Bank", "555 0101", syncCode = 1)
        val home = open(HomeActivity::class.java)
        recentMenu(home, R.id.item_Edit)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("555 0101", sheet.findViewById<EditText>(R.id.edtContactNo).text.toString())

        sheet.type(R.id.edtCardName, "Alice Brown")
        sheet.click(R.id.btnDone)

        assertEquals(string(R.string.update_success), ShadowToast.getTextOfLatestToast())
        val card = cards().single()
        assertEquals("Alice Brown", card.cardName)
        // After the edit, the sync code must move from 1 to 2 while the created date keeps its
        // seeded value.
        assertEquals(2, card.cardSyncCode)
        assertEquals("2026-12-01 10:00:00", card.cardCreatedDate)
        assertTrue(home.shows("Alice Brown"))
    }

    @Test
    fun moveACardToAnotherCategoryFromItsCardList() {
        addCard("Alice Smith", "Bank")
        val bank = cardList("Bank")
        bank.menuOf(R.id.rvCards, "Alice Smith")
        choose(string(R.string.edit))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.click(R.id.edtCategory)
        pickCategory(bank, "Business")
        sheet.click(R.id.btnDone)

        // The old category's list must empty at once, without reopening the screen.
        assertEquals(0, bank.findViewById<RecyclerView>(R.id.rvCards).adapter!!.itemCount)
        val moved = db.getCategoryWiseCardList("Business", "").single()
        // The moved card must carry the new category's id, with sync code 0.
        assertEquals(listOf("Alice Smith", category("Business").categoryId, 0), listOf(moved.cardName, moved.cardCategoryId, moved.cardSyncCode))
        assertTrue(cardList("Business").shows("Alice Smith"))
    }

    @Test
    fun deleteACardFromHomesMenu() {
        addCard("Alice Smith", "Bank")
        addCard("Bob Jones", "Business")
        val home = open(HomeActivity::class.java)
        home.menuOf(R.id.rvAllCards, "Bob Jones")
        choose(string(R.string.delete))
        // Delete needs two steps: the menu entry, then the confirmation dialog's delete button.
        confirm()

        assertEquals(string(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Alice Smith"), cards().map { it.cardName })
        assertEquals(1, home.findViewById<RecyclerView>(R.id.rvAllCards).adapter!!.itemCount)
    }

    @Test
    fun deleteSeveralCardsAtOnceInACategorysCardList() {
        listOf("Alice Smith", "Bob Jones", "Carol White").forEach { addCard(it, "Bank") }
        val bank = cardList("Bank")
        // The first imgDelete tap shows the checkboxes. The second tap, after the choices, asks
        // for confirmation of the checked cards.
        bank.click(R.id.imgDelete)
        bank.row(R.id.rvCards, "Alice Smith").findViewById<View>(R.id.chkDelete).performClick()
        bank.row(R.id.rvCards, "Carol White").findViewById<View>(R.id.chkDelete).performClick()
        // A row recycled from card to card shows each card's own choice, and changes none.
        val list = bank.findViewById<RecyclerView>(R.id.rvCards)
        val adapter = list.adapter as CardAdapter
        val recycled = adapter.createViewHolder(list, 0)
        // Revisiting position 0 after 1 and 2 catches a bind that carries over the previous row's
        // checkbox or flips an item's state.
        for (pos in listOf(0, 1, 2, 0)) {
            adapter.bindViewHolder(recycled, pos)
            assertEquals(adapter.getItem(pos).isChecked, recycled.itemView.findViewById<CheckBox>(R.id.chkDelete).isChecked)
        }
        bank.click(R.id.imgDelete)
        confirm()

        assertEquals(CommonConstants.MsgCardsDeletedSuccessfully, ShadowToast.getTextOfLatestToast())
        // Only the unchecked card remains out of three.
        assertEquals(listOf("Bob Jones"), cards().map { it.cardName })
        assertEquals(1, bank.findViewById<RecyclerView>(R.id.rvCards).adapter!!.itemCount)
    }

    @Test
    fun cardDetailCallsTheNumberAndPreviewsBothSidesWithTheArrows() {
        val card = addCard("Alice Smith", "Bank", "555 0101", "Met at the fair")
        // The back side is set to the front picture, so the card has two pages for the preview
        // pager.
        db.updateCardByCardId(card.apply { cardBackImgUrl = cardFrontImgUrl })
        val home = open(HomeActivity::class.java)
        home.row(R.id.rvAllCards, "Alice Smith").performClick()
        // The intent started by the row click is replayed into a real CardDetailActivity.
        val detail = open(CardDetailActivity::class.java, shadowOf(home).nextStartedActivity)
        assertTrue(shownTexts(detail.window.decorView).containsAll(listOf("Alice Smith", "Bank", "555 0101", "Met at the fair")))

        detail.click(R.id.llMno)
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial data must be tel: followed by the number exactly as stored, spaces included.
        assertEquals("tel:555 0101", dial.data.toString())

        detail.click(R.id.cvFront)
        val previewScreen = start(FullCardPreviewActivity::class.java, shadowOf(detail).nextStartedActivity)
        // The preview is recreated before the checks, so the pager and arrows must be rebuilt
        // correctly after a configuration change.
        val preview = previewScreen.recreate().get()
        val pager = preview.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        val next = preview.findViewById<ImageView>(R.id.imgNext)
        val previous = preview.findViewById<ImageView>(R.id.imgPrev)
        assertEquals(0, pager.currentItem)
        // On page 0, previous shows its disabled icon and next its active one. A next tap moves to
        // page 1 and swaps them, and previous returns to page 0.
        assertTrue(previous.shows(R.drawable.ic_previous_disable) && next.shows(R.drawable.ic_btn_next))
        next.performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(next.shows(R.drawable.ic_next_disable) && previous.shows(R.drawable.ic_btn_previous))
        previous.performClick()
        assertEquals(0, pager.currentItem)
        assertTrue(previous.shows(R.drawable.ic_previous_disable))
    }

    @Test
    fun shareSendsBothSidesAndDownloadPutsThemInTheGallery() {
        val card = addCard("Alice Smith", "Bank")
        db.updateCardByCardId(card.apply { cardBackImgUrl = cardFrontImgUrl })
        val home = open(HomeActivity::class.java)

        home.menuOf(R.id.rvAllCards, "Alice Smith")
        choose(string(R.string.share))
        // waitFor lets the share intent arrive after the menu action returns.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val images = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, images.size)
        // Each of the two EXTRA_STREAM Uris must open through the content resolver and decode as
        // an image.
        images.forEach { uri -> context.contentResolver.openInputStream(uri)!!.use { assertTrue(BitmapFactory.decodeStream(it).width > 0) } }

        // The gallery (MediaStore) takes the two new images' bytes.
        val gallery = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // Streams are registered for gallery Uris ending in ids 1 and 2, so the bytes of the two
        // inserts the download makes are captured there.
        val saved = (1..2).map { id -> ByteArrayOutputStream().also { shadowOf(context.contentResolver).registerOutputStream(Uri.parse("$gallery/$id"), it) } }
        home.menuOf(R.id.rvAllCards, "Alice Smith")
        choose(string(R.string.download))
        waitFor { ShadowToast.getTextOfLatestToast() == string(R.string.card_download) }
        saved.forEach { assertTrue(BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()).width > 0) }
        val inserted = shadowOf(context.contentResolver).insertStatements.map { it.contentValues }
        // There must be exactly two inserts, both with the same RELATIVE_PATH folder under
        // Pictures.
        assertTrue(inserted.size == 2 && inserted.all { it.getAsString(MediaStore.Images.Media.RELATIVE_PATH) == "Pictures/Visiting Card Holder/" })
    }

    // ---------------------------------------------------------------- the rules they rest on

    @Test
    fun aCardNeedsANameACategoryAndAFrontPictureOrNothingIsStored() {
        val home = open(HomeActivity::class.java)
        val sheet = home.addCardSheet()

        // Done is pressed again after each field is filled. The toasts show the checks run in the
        // order name, category, front picture.
        sheet.click(R.id.btnDone)
        assertEquals(string(R.string.enter_card_name), ShadowToast.getTextOfLatestToast())
        sheet.type(R.id.edtCardName, "Dora Lee")
        sheet.click(R.id.btnDone)
        assertEquals(string(R.string.select_category_error), ShadowToast.getTextOfLatestToast())
        sheet.click(R.id.edtCategory)
        pickCategory(home, "Business")
        sheet.click(R.id.btnDone)
        assertEquals(string(R.string.select_front_side), ShadowToast.getTextOfLatestToast())

        // Every check failed, so the sheet stays open and nothing is stored.
        assertTrue(sheet.isShowing)
        assertTrue(cards().isEmpty())
    }

    @Test
    fun aCameraThatIgnoresTheOutputFileStillGivesTheCardItsPicture() {
        val home = open(HomeActivity::class.java)
        val sheet = home.addCardSheet()
        sheet.click(R.id.FrameFront)
        choose(string(R.string.choose_camera))
        val camera = shadowOf(home).nextStartedActivityForResult
        val taken = File(context.cacheDir, "taken.jpg").apply { writeBytes(photo) }
        // This camera returns the picture as intent data instead of writing to EXTRA_OUTPUT, and
        // the front side must still be shown after cropping.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(taken)))
        crop(home)

        assertTrue(sheet.findViewById<View>(R.id.imgFrontSide).isShown)
    }

    @Test
    fun freeUsersStopAtTenCardsUntilHomesBillingCheckFindsASubscription() {
        // With ten seeded cards, the add button shows the limit dialog instead of the sheet. Its
        // Subscribe button must open LoginActivity.
        repeat(10) { addCard("Card $it", "Bank") }
        val controller = start(HomeActivity::class.java)
        val home = controller.get()
        home.click(R.id.fabBtn)
        val limit = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(limit.window!!.decorView).containsAll(listOf(string(R.string.card_limit), string(R.string.purchase_plan))))
        confirm(string(R.string.subscribe))
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        StandInStore.recordPurchase(context, "monthly_sub")
        // After a purchase is recorded, pausing and resuming lets Home check billing again. The
        // add button must then open the real add sheet.
        controller.pause().resume()
        idle()
        home.click(R.id.fabBtn)
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deletingASyncedCardFromTheRecentStripsMenuLeavesATombstoneForTheServer() {
        addCard("Alice Smith", "Bank", syncCode = 1)
        val home = open(HomeActivity::class.java)
        recentMenu(home, R.id.item_Delete)
        confirm()

        assertTrue(cards().isEmpty())
        assertFalse(home.shows("Alice Smith"))
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rvRecent).adapter!!.itemCount)
        // The card disappears from the stored list, Home and the recent strip. getCardListForSync
        // must still return one entry with sync code 3.
        assertEquals(listOf(3), db.getCardListForSync().map { it.cardSyncCode })
    }

    @Test
    fun theMenuOfASearchedCardActsOnThatCard() {
        listOf("Alice Smith", "Bob Jones", "Carol White").forEach { addCard(it, "Bank") }
        val home = open(HomeActivity::class.java)
        // Lowercase bob narrows the list to one row. The menu must name the searched card, and
        // deleting it must leave the other two, so the menu acts on the filtered card.
        home.findViewById<EditText>(R.id.edtSearchCard).setText("bob")
        waitFor { home.findViewById<RecyclerView>(R.id.rvAllCards).adapter!!.itemCount == 1 }
        idle()

        home.menuOf(R.id.rvAllCards, "Bob Jones")
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Bob Jones"))
        choose(string(R.string.delete))
        confirm()

        assertEquals(listOf("Alice Smith", "Carol White"), cards().map { it.cardName }.sorted())
    }

    @Test
    fun callingACardWithoutANumberAsksForOne() {
        val card = addCard("Alice Smith", "Bank")
        // The detail screen is opened directly with the card serialized as JSON under CardDetail,
        // without going through Home.
        val detail = open(CardDetailActivity::class.java, Intent().putExtra("CardDetail", Gson().toJson(card)))
        // The number row is hidden without a number; its handler still answers with the app's message.
        assertFalse(detail.findViewById<View>(R.id.llMno).isShown)
        detail.click(R.id.llMno)
        assertEquals(CommonConstants.MsgEnterContactNo, ShadowToast.getTextOfLatestToast())
        // No activity may be started, so no dial intent goes out.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }
}
