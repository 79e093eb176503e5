/*
 * Exercises DataBaseHelper on the Robolectric application's database: first open and seeding,
 * inserts, edits and deletes of cards and categories, and the sync code each step leaves behind.
 * The tests read the codes through getCardListForSync and getCategoryListForSync; as the
 * assertions show, 0 is never uploaded, 1 is in step, 2 is edited after upload and 3 is deleted
 * locally but still owed to the server. The card and category helpers build rows on the five
 * seeded category names, and one test counts open SQLiteDatabase handles to check that calls close
 * what they open.
 */
package com.zallafen.card.holder.sqlite

import android.database.sqlite.SQLiteDatabase
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBaseHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a fresh application, so db starts with no database file on disk, as the first
     * test checks.
     */
    private val db = DataBaseHelper(context)

    /**
     * Builds an unsaved card with id 0; the one updated text serves as both its created and
     * updated date, and syncId and syncCode default to 0.
     */
    private fun card(name: String, category: CategoryClass, syncCode: Int = 0, syncId: Int = 0, updated: String = "2026-01-01 10:00:00") =
        CardClass(0, name, "555", "", "file:///f.jpg", "", updated, category.categoryId, category.categoryName,
            category.categorySyncId, syncId, syncCode, updated)

    private fun category(name: String) = db.getAllCategoryList("", "All").first { it.categoryName == name }

    /**
     * Card names are unique within each test, so the map keeps every pending card.
     */
    private fun cardSyncCodes() = db.getCardListForSync().associate { it.cardName to it.cardSyncCode }

    @Test
    fun firstUseCopiesTheAssetUpgradesItAndSeedsTheCategoriesOnce() {
        // Constructing the helper does not create the file; it appears on the first query.
        assertFalse(context.getDatabasePath("CardHolder.db").exists())
        val names = db.getAllCategoryList("", "All").map { it.categoryName }
        assertEquals(listOf("Bank", "Business", "Finance", "Other", "Personal Documents"), names)
        // The opened database reports version 2, and the private use extension closes the handle
        // afterwards.
        db.getReadWriteDB().use { assertEquals(2, it.version) }
        // The lookup ignores case: "finance" finds Finance.
        assertEquals("Red", db.getCategoryColorFromCategoryName("finance"))
        // a second open neither re-seeds nor re-copies
        db.insertCategory("Travel", 0, 0, "Green", "2026-01-01 10:00:00")
        assertEquals(6, db.getAllCategoryList("", "All").size)
        // All six categories, the five seeded ones included, are pending upload.
        assertEquals(6, db.getCategoryListForSync().size)
    }

    @Test
    fun cardInsertUpdateAndDeleteFollowTheSyncCodes() {
        val bank = category("Bank")
        val newId = db.insertCard(card("New", bank)).toInt()
        val syncedId = db.insertCard(card("Synced", bank, syncCode = 1, syncId = 40)).toInt()
        // The later insert comes first in the category's list.
        assertEquals(listOf("Synced", "New"), db.getCategoryWiseCardList("Bank", "").map { it.cardName })
        // Only New, with code 0, is pending; a card inserted with code 1 is not.
        assertEquals(mapOf("New" to 0), cardSyncCodes())

        val edited = card("Synced edited", bank, syncCode = 2, syncId = 40).apply { cardId = syncedId }
        assertTrue(db.updateCardByCardId(edited))
        assertEquals(2, cardSyncCodes()["Synced edited"])

        // a never-synced card goes at once; a synced one becomes a tombstone for the server
        assertTrue(db.deleteCardByCardId(db.getAllCardList("", "DESC", "Main").first { it.cardId == newId }))
        assertTrue(db.deleteCardByCardId(edited))
        assertTrue(db.getAllCardList("", "DESC", "Main").isEmpty())
        assertTrue(db.getCategoryWiseCardList("Bank", "").isEmpty())
        // The synced card stays as code 3 and keeps server id 40, which
        // checkCardSyncIdAlreadyExists still finds.
        assertEquals(mapOf("Synced edited" to 3), cardSyncCodes())
        assertTrue(db.checkCardSyncIdAlreadyExists(40))

        // Once the server has confirmed the delete, removing the row by local id clears it from
        // the sync list.
        assertTrue(db.delCardAfterDelFromServerByCardId(syncedId))
        assertTrue(db.getCardListForSync().isEmpty())

        val restored = db.insertCard(card("Restored", bank)).toInt()
        // Setting server id 41 marks a new card as synced, so nothing is left pending.
        assertTrue(db.updateSyncDoneAndSyncIdForCardId(41, restored))
        assertTrue(db.getCardListForSync().isEmpty())
    }

    @Test
    fun categoryDeleteTakesItsCardsWithAndWithoutAServerId() {
        val local = category("Other")
        db.insertCard(card("Local card", local))
        // With server id 0, the category and its card are removed outright, and even the sync name
        // check no longer finds Other.
        assertTrue(db.deleteCatAndCatWiseCardList(local, 0))
        assertFalse(db.isCategoryNameAlreadyExistForSync("Other"))
        assertTrue(db.getCategoryWiseCardList("Other", "").isEmpty())
        assertTrue(db.getCardListForSync().isEmpty())

        val bank = category("Bank")
        // Giving Bank server id 70 sets its code to 1.
        assertTrue(db.updateCategorySyncDoneAndSyncId(bank.categoryId, 70))
        val synced = category("Bank")
        assertEquals(1, synced.categorySyncCode)
        db.insertCard(card("In step", synced, syncCode = 1, syncId = 80))
        db.insertCard(card("Pending", synced, syncCode = 2, syncId = 81))
        // Both cards count under server id 70.
        assertEquals(2, db.getCategoryCardCountSync(70))

        assertTrue(db.deleteCatAndCatWiseCardList(synced, db.getCardCategorySyncIdFromCategorySyncId(70)))
        assertTrue(db.getAllCategoryList("", "All").none { it.categoryName == "Bank" })
        assertTrue(db.getCategoryListForSync().any { it.categoryName == "Bank" && it.categorySyncCode == 3 })
        // After the category is deleted, only the edited card is left pending, as code 3; the card
        // with code 1 does not show in the sync list.
        assertEquals(mapOf("Pending" to 3), cardSyncCodes())

        // Removing the category after the server has confirmed clears it from the sync check as
        // well.
        assertTrue(db.delCategoryIdAfterDelFromServerByCatId(synced.categoryId))
        assertFalse(db.isCategoryNameAlreadyExistForSync("Bank"))
    }

    @Test
    fun renamingACategoryRenamesItsCardsAndMarksSyncedOnesEdited() {
        val finance = category("Finance")
        db.insertCard(card("Fresh", finance))
        db.insertCard(card("Uploaded", finance, syncCode = 1, syncId = 5))
        // Renaming moves the cards to Money; Fresh keeps code 0 and Uploaded goes from 1 to 2.
        assertTrue(db.updateCategoryForLocal(finance, "Money", "Yellow"))
        assertEquals(listOf("Money"), db.getCategoryWiseCardList("Money", "").map { it.cardCategoryName }.distinct())
        assertEquals(mapOf("Fresh" to 0, "Uploaded" to 2), cardSyncCodes())
        assertEquals("Yellow", db.getCategoryColorFromCategoryName("Money"))
    }

    @Test
    fun eachCallClosesTheHandlesItOpens() {
        // Reads SQLiteDatabase's private sActiveDatabases map and counts its open handles under
        // the map's lock; any handle a call leaves open raises the count.
        val active = SQLiteDatabase::class.java.getDeclaredField("sActiveDatabases").apply { isAccessible = true }.get(null) as Map<*, *>
        fun open() = synchronized(active) { active.keys.count { (it as SQLiteDatabase).isOpen } }
        val bank = category("Bank")
        val before = open()
        db.insertCard(card("Kept", bank))
        db.getAllCardList("", "DESC", "Main")
        db.getCategoryCardCount(bank.categoryId)
        db.updateCategoryForLocal(bank, "Money", "Red")
        assertEquals(before, open())
    }

    @Test
    fun recentListsPutTheLastViewedFirst() {
        val bank = category("Bank")
        db.insertCard(card("Old", bank, updated = "2026-01-01 10:00:00"))
        db.insertCard(card("Newer", bank, updated = "2026-02-01 10:00:00"))
        val viewed = db.getAllCardList("", "DESC", "Main").first { it.cardName == "Old" }
        viewed.cardUpdateDate = "2026-03-01 10:00:00"
        db.updateCardByCardId(viewed)
        // Recent orders by update date, so Old comes first after being viewed, while Main keeps
        // ordering by creation.
        assertEquals(listOf("Old", "Newer"), db.getAllCardList("", "DESC", "Recent").map { it.cardName })
        assertEquals(listOf("Newer", "Old"), db.getAllCardList("", "DESC", "Main").map { it.cardName })
        // The search "ol" finds Old whatever the case, and not Newer.
        assertEquals(listOf("Old"), db.getAllCardList("ol", "DESC", "Recent").map { it.cardName })

        // seeded categories carry "1".."5" as their date; a touched one moves to the front
        assertEquals("Other", db.getAllCategoryList("", "Recent").first().categoryName)
        bank.categoryUpdatedDate = "2026-03-01 10:00:00"
        db.updateCategoryForLocal(bank, bank.categoryName, bank.categoryColor)
        // After its date is set and saved, Bank moves to the front of the Recent list.
        assertEquals("Bank", db.getAllCategoryList("", "Recent").first().categoryName)
    }

    @Test
    fun duplicateCategoryNamesIgnoreCaseAndOnlyTheSyncCheckSeesTombstones() {
        // "bank" matches the seeded Bank whatever the case.
        assertTrue(db.isCategoryNameAlreadyExistForLocal("bank"))
        assertFalse(db.isCategoryNameAlreadyExistForLocal("Travel"))
        val bank = category("Bank")
        db.updateCategorySyncDoneAndSyncId(bank.categoryId, 9)
        db.deleteCatAndCatWiseCardList(category("Bank"), 0)
        assertFalse(db.isCategoryNameAlreadyExistForLocal("Bank"))
        // Deleting a category that has a server id leaves a row that the local check skips but the
        // sync check still sees.
        assertTrue(db.isCategoryNameAlreadyExistForSync("Bank"))
    }

    /**
     * Closes the database in finally, so the handle is released even if block throws.
     */
    private inline fun <T> SQLiteDatabase.use(block: (SQLiteDatabase) -> T): T = try { block(this) } finally { close() }
}
