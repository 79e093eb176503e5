/*
 * Exercises the categories screen and Home's category list under Robolectric, seeding cards
 * through TestApp and checking both the drawn rows and the rows stored through DataBaseHelper.
 * Private helpers turn a RecyclerView into laid-out, bound rows; open a row's popup menu and pick
 * an entry; fill and submit the add or edit sheet; and answer the delete confirmation. Each
 * interaction helper ends by idling the app, so the next read sees the settled screen and
 * database. Every test runs after setUp has started the test server and SDKs, and the assertions
 * count on the five starting categories Bank, Business, Finance, Other and Personal Documents and
 * their colours.
 */
package com.zallafen.card.holder

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zallafen.card.holder.TestApp.addCard
import com.zallafen.card.holder.TestApp.category
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.TestApp.open
import com.zallafen.card.holder.TestApp.shownTexts
import com.zallafen.card.holder.TestApp.waitFor
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.cardlist.view.CardListActivity
import com.zallafen.card.holder.ui.categories.adapter.CategoriesAdapter
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.categories.datamodel.InsertCatDataModel
import com.zallafen.card.holder.ui.categories.view.CategoriesActivity
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.home.view.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 8: the categories screen and Home's category strip, with the add/edit sheet and the delete. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    /**
     * A getter, so each use builds a new DataBaseHelper on the test context instead of keeping one
     * open across the test.
     */
    private val db get() = DataBaseHelper(context)

    @Before
    fun setUp() {
        TestApp.startServer()
        TestApp.startSdks()
    }

    /**
     * HomeActivity and CategoriesActivity both use the id rvCategory, so one helper reads the list
     * on either screen.
     */
    private fun Activity.list() = findViewById<RecyclerView>(R.id.rvCategory)

    /** The rows of a category list in adapter order, laid out. */
    private fun RecyclerView.rows(): List<View> {
        // Idling first lets posted adapter updates land. The exact 4000 by 4000 measure and layout
        // then binds a view holder for every position, because findViewHolderForAdapterPosition
        // gives null for rows that are not laid out, and the !! would throw on those. Each row's
        // pending data binding is then flushed so its text views hold the bound name and count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    /**
     * Counts are read as label text, so a category with two cards compares as "2".
     */
    private fun View.name() = findViewById<TextView>(R.id.tvCateName).text.toString()
    private fun View.count() = findViewById<TextView>(R.id.tvCount).text.toString()
    /**
     * first throws when no row carries the name, which fails the test at the lookup rather than at
     * a later assert.
     */
    private fun RecyclerView.row(name: String) = rows().first { it.name() == name }
    private fun RecyclerView.names() = rows().map { it.name() }

    /**
     * Robolectric's shadow drawable keeps the resource id it was created from, so folder icons are
     * compared by drawable resource and not by pixels.
     */
    private fun folderOf(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imgFolder).drawable).createdFromResId

    /** Types into the search box and waits for the filter (it runs on a worker thread) to leave `shown` rows. */
    private fun search(screen: Activity, text: String, shown: Int) {
        // setText fires the screen's text watcher; the filter result is published later, so
        // waitFor polls the adapter count until it equals shown.
        screen.findViewById<EditText>(R.id.edtSearchCategory).setText(text)
        waitFor { screen.list().adapter!!.itemCount == shown }
    }

    /**
     * The latest created dialog is whatever the preceding click opened, which is how every helper
     * below finds the menu, the sheet or the confirm.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The row's menu (imgEdit on the categories screen, imgMore on Home), then the named entry. */
    private fun menu(row: View, entry: String) {
        (row.findViewById<View>(R.id.imgEdit) ?: row.findViewById(R.id.imgMore)).performClick()
        // The menu dialog lists Spinner entries in ListView lvSpinner; the position whose title
        // matches entry, such as "Edit" or "Delete", is clicked with a null view.
        val items = latestDialog().findViewById<ListView>(R.id.lvSpinner)
        val pos = (0 until items.adapter.count).first { (items.adapter.getItem(it) as Spinner).title == entry }
        items.performItemClick(null, pos, pos.toLong())
        TestApp.idle()
    }

    /** Fills the open category sheet and taps Done. */
    private fun sheet(name: String?, colour: Int?) {
        // A null name or colour leaves that field as the sheet opened it, which lets a test keep
        // the default colour tick.
        val sheet = latestDialog()
        if (name != null) sheet.findViewById<EditText>(R.id.categoryName).setText(name)
        if (colour != null) sheet.findViewById<View>(colour).performClick()
        // Done is tapped even for invalid input; the sheet then stays open and shows a toast, as
        // the empty-name test checks.
        sheet.findViewById<View>(R.id.btnDone).performClick()
        TestApp.idle()
    }

    /** Answers the delete confirm with `button` (DialogInterface.BUTTON_POSITIVE deletes). */
    private fun confirmDelete(button: Int) {
        // The message is checked before answering, so if any other dialog is on top the test fails
        // here instead of clicking it.
        val confirm = latestDialog() as AlertDialog
        assertEquals(context.getString(R.string.delete_message_cat), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(button).performClick()
        TestApp.idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Screens pass a category as Gson JSON in a string extra; this parses it back into a
     * CategoryClass.
     */
    private fun Intent.categoryExtra(key: String) = Gson().fromJson(getStringExtra(key), CategoryClass::class.java)

    @Test
    fun homeAndViewAllListEachCategoryWithItsFolderAndCountSearchAndOpenItsCards() {
        // Two Bank cards and one Business card give the counts "2", "1", "0", "0", "0" checked
        // below.
        addCard("Alice Smith", "Bank")
        addCard("Ann Lee", "Bank")
        addCard("Bob Jones", "Business")
        val home = open(HomeActivity::class.java)
        home.list().row("Bank").performClick()
        assertEquals("Bank", shadowOf(home).nextStartedActivity.categoryExtra("CategoryClass").categoryName)

        // The second child of llCategory is the view-all control; the intent it starts is handed
        // to open so the categories screen gets exactly the extras its caller sends.
        home.findViewById<LinearLayout>(R.id.llCategory).getChildAt(1).performClick()
        val screen = open(CategoriesActivity::class.java, shadowOf(home).nextStartedActivity)

        val rows = screen.list().rows()
        assertEquals(listOf("Bank", "Business", "Finance", "Other", "Personal Documents"), rows.map { it.name() })
        assertEquals(listOf("2", "1", "0", "0", "0"), rows.map { it.count() })
        // The folders follow each category's stored colour, Sky Blue, Yellow, Red, Green and Blue
        // in turn, as the colour list in the refusal test shows.
        assertEquals(
            listOf(R.drawable.ic_folder_skyblue, R.drawable.ic_folder_yellow, R.drawable.ic_folder_red, R.drawable.ic_green_folder_new, R.drawable.ic_folder_blue),
            rows.map { folderOf(it) })

        // Lowercase "bu" leaves only "Business", so the match ignores case.
        search(screen, "bu", 1)
        assertEquals(listOf("Business"), screen.list().names())
        // The adapter's filter given no text shows every category again.
        (screen.list().adapter as CategoriesAdapter).filter!!.filter("")
        // Waiting for all five rows to come back makes the second search start from the full list.
        waitFor { screen.list().adapter!!.itemCount == 5 }
        search(screen, "bu", 1)
        // Unfiltered, row 0 would be Bank; the started intent naming Business shows the click
        // reads the filtered row.
        screen.list().rows()[0].performClick()
        val cards = shadowOf(screen).nextStartedActivity
        assertEquals("Business", cards.categoryExtra("CategoryClass").categoryName)
        assertTrue(shownTexts(open(CardListActivity::class.java, cards).window.decorView).containsAll(listOf("Business", "Bob Jones")))
    }

    @Test
    fun theAddCardPickerWithASearchActiveReturnsTheTappedCategory() {
        val home = open(HomeActivity::class.java)
        // The add button opens the add-card sheet, and tapping its category field starts
        // CategoriesActivity for a result; Robolectric does not launch it, so the test opens that
        // intent itself.
        home.findViewById<View>(R.id.fabBtn).performClick()
        val cardSheet = latestDialog()
        cardSheet.findViewById<View>(R.id.edtCategory).performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        val picker = open(CategoriesActivity::class.java, pick.intent)

        search(picker, "per", 1)
        picker.list().rows()[0].performClick()
        // Opened for a result, a row tap finishes the screen with IsFrom and CategoryData extras
        // instead of opening the card list.
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals("IsFromCategoryAct", result.getStringExtra("IsFrom"))
        assertEquals("Personal Documents", result.categoryExtra("CategoryData").categoryName)

        // receiveResult hands the result to Home as onActivityResult would, and Home writes the
        // chosen name into the still-open card sheet.
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).resultCode, result)
        assertEquals("Personal Documents", cardSheet.findViewById<TextView>(R.id.edtCategory).text.toString())
    }

    @Test
    fun addACategoryWithANameAndColour() {
        val screen = open(CategoriesActivity::class.java)
        screen.findViewById<View>(R.id.addCard).performClick()
        assertEquals(context.getString(R.string.add_category), latestDialog().findViewById<TextView>(R.id.tvCategoryLable).text.toString())
        sheet("Travel", R.id.flGreen)

        // On success the sheet closes, the colour is stored by name, and the new row's folder is
        // the green icon.
        assertEquals(context.getString(R.string.added_success), toast())
        assertFalse(latestDialog().isShowing)
        assertEquals("Green", category("Travel").categoryColor)
        assertEquals(R.drawable.ic_green_folder_new, folderOf(screen.list().row("Travel")))
    }

    @Test
    fun eachColourTileStoresItsColourAndBlueIsTheDefault() {
        val screen = open(CategoriesActivity::class.java)
        val tiles = listOf(R.id.flBlue to "Blue", R.id.flYellow to "Yellow", R.id.flRed to "Red", R.id.flSkyBlue to "Sky Blue", R.id.flGreen to "Green")
        val ticks = listOf(R.id.imgSelectedBlue, R.id.imgSelectedYellow, R.id.imgSelectedRed, R.id.imgSelectedSkyBlue, R.id.imgSelectedGreen)
        // Lists which tick images are visible in the latest sheet, in tile order.
        fun shownTicks() = ticks.filter { latestDialog().findViewById<View>(it).visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.addCard).performClick()
        // A fresh sheet ticks only Blue, and saving "Untouched" without a tap stores Blue as the
        // default.
        assertEquals(listOf(R.id.imgSelectedBlue), shownTicks())
        sheet("Untouched", null)
        tiles.forEachIndexed { i, (tile, _) ->
            screen.findViewById<View>(R.id.addCard).performClick()
            // The next tile is tapped first, wrapping by modulo to Blue for the last index (4 + 1
            // = 5, and 5 % 5 = 0), so the check shows that a tap moves the tick instead of adding
            // a second one.
            latestDialog().findViewById<View>(tiles[(i + 1) % tiles.size].first).performClick()
            latestDialog().findViewById<View>(tile).performClick()
            assertEquals(listOf(ticks[i]), shownTicks())
            sheet("Tile $i", null)
        }
        // Reads each saved category back from the database: Blue for "Untouched", then each tile's
        // colour name for "Tile 0" to "Tile 4".
        assertEquals(listOf("Blue") + tiles.map { it.second }, (listOf("Untouched") + tiles.indices.map { "Tile $it" }).map { category(it).categoryColor })
    }

    @Test
    fun emptyAndExistingNamesAreRefusedOnAddAndRename() {
        val screen = open(CategoriesActivity::class.java)
        screen.findViewById<View>(R.id.addCard).performClick()
        sheet("", R.id.flGreen)
        assertEquals(context.getString(R.string.category_name_enyter), toast())
        // An empty name leaves the sheet showing, so the next sheet call fills that same dialog.
        assertTrue(latestDialog().isShowing)
        // "bank" collides with the existing "Bank", so the duplicate check ignores case.
        sheet("bank", R.id.flGreen)
        assertEquals(context.getString(R.string.already_exist), toast())

        menu(screen.list().row("Finance"), "Edit")
        sheet("Business", R.id.flGreen)
        assertEquals(context.getString(R.string.already_exist), toast())

        // Three refused saves left the names and the stored colours as seeded, and Green was never
        // written.
        assertEquals(listOf("Bank", "Business", "Finance", "Other", "Personal Documents"), screen.list().names())
        assertEquals(listOf("Sky Blue", "Yellow", "Red", "Green", "Blue"), db.getAllCategoryList("", "All").map { it.categoryColor })
    }

    @Test
    fun renameAndRecolourFromTheMenuOnBothScreensTakeTheCards() {
        addCard("Alice Smith", "Finance")
        val screen = open(CategoriesActivity::class.java)
        menu(screen.list().row("Finance"), "Edit")
        val sheet = latestDialog()
        assertEquals(context.getString(R.string.edit_category), sheet.findViewById<TextView>(R.id.tvCategoryLable).text.toString())
        assertEquals("Finance", sheet.findViewById<EditText>(R.id.categoryName).text.toString())
        // Edit mode fills in the current name and ticks Finance's stored Red.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.imgSelectedRed).visibility)
        sheet("Money", R.id.flYellow)
        assertEquals(context.getString(R.string.update_success), toast())
        assertEquals("Yellow", category("Money").categoryColor)
        // The count of 1 under the new name shows the card moved along with the rename.
        assertEquals("1", screen.list().row("Money").count())

        val home = open(HomeActivity::class.java)
        // On Home the row menu opens from imgMore instead of imgEdit, and the menu helper takes
        // whichever the row has.
        menu(home.list().row("Money"), "Edit")
        sheet("Savings", R.id.flSkyBlue)
        assertEquals(context.getString(R.string.update_success), toast())
        assertEquals("Sky Blue", category("Savings").categoryColor)
        assertEquals(R.drawable.ic_folder_skyblue, folderOf(home.list().row("Savings")))
        // Querying the cards by the final name finds the card first filed under Finance.
        assertEquals(listOf("Alice Smith"), db.getCategoryWiseCardList("Savings", "").map { it.cardName })
    }

    @Test
    fun deleteFromTheMenuAfterTheConfirmRemovesTheCategoryAndItsCards() {
        addCard("Alice Smith", "Other")
        val screen = open(CategoriesActivity::class.java)
        menu(screen.list().row("Other"), "Delete")
        confirmDelete(DialogInterface.BUTTON_NEGATIVE)
        // The negative answer leaves the category and its card in place.
        assertTrue(screen.list().names().contains("Other"))

        menu(screen.list().row("Other"), "Delete")
        confirmDelete(DialogInterface.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.delete_success), toast())
        assertFalse(screen.list().names().contains("Other"))
        assertFalse(db.isCategoryNameAlreadyExistForSync("Other"))
        // Other's only card was the only card, so an empty full card list shows the delete took
        // its cards with it.
        assertTrue(db.getAllCardList("", "DESC", "Main").isEmpty())
    }

    @Test
    fun aDeletedCategoryWithAServerIdBecomesATombstoneUntilTheServerTakesTheDelete() {
        // with no user logged in the synced category waits as a tombstone (code 3) for the next sync
        val bank = category("Bank")
        // Giving Bank a server id marks it as synced, which is what turns the delete into a
        // tombstone instead of a removal.
        db.updateCategorySyncDoneAndSyncId(bank.categoryId, 70)
        addCard("In step", "Bank", syncCode = 1)
        addCard("Pending", "Bank", syncCode = 2)
        val screen = open(CategoriesActivity::class.java)
        menu(screen.list().row("Bank"), "Delete")
        confirmDelete(DialogInterface.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.delete_success), toast())
        assertFalse(screen.list().names().contains("Bank"))
        assertEquals(3, db.getCategoryListForSync().single { it.categoryName == "Bank" }.categorySyncCode)
        // Only the card that waited at sync code 2 is still listed for sync, now at code 3, while
        // the code 1 card is not listed.
        assertEquals(mapOf("Pending" to 3), db.getCardListForSync().associate { it.cardName to it.cardSyncCode })

        // a logged-in user's delete from Home's strip goes to the server, which clears the tombstone
        val user = SignUpDataModel().apply { EmailId = "ann@mail.example"; user_name = "Ann"; DeviceType = "Android" }
        var userId = 0
        // Registers through the app's own data model against the test server and waits for the
        // LiveData to deliver a user id before logging in locally.
        user.userRegister(context).observeForever { userId = it.responseData!!.userId!! }
        waitFor { userId != 0 }
        TestApp.logIn(userId, "Ann")
        var serverId = 0
        // Creating Business on the server yields a real server id, which is then stored on the
        // local row so the delete goes through the synced path.
        InsertCatDataModel().apply { UserId = userId; CategoryName = "Business"; CategoryColor = "Yellow"; CategorySyncCode = 0 }
            .insertCategory(context).observeForever { serverId = it.responseData!!.categoryId!!.toInt() }
        waitFor { serverId != 0 }
        db.updateCategorySyncDoneAndSyncId(category("Business").categoryId, serverId)

        val home = open(HomeActivity::class.java)
        menu(home.list().row("Business"), "Delete")
        confirmDelete(DialogInterface.BUTTON_POSITIVE)
        // The local row only disappears once the server call returns, so the test polls for it.
        waitFor { !db.isCategoryNameAlreadyExistForSync("Business") }
        // With Bank held back as a tombstone and Business deleted, Home's strip shows the
        // remaining three in Home's own order.
        assertEquals(listOf("Other", "Personal Documents", "Finance"), home.list().names())
    }
}
