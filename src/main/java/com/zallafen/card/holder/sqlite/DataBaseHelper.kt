/*
 * Keeps the app's cards and categories in one SQLite file, handling first-run setup, schema
 * upgrades, queries, inserts, updates and deletes. On first use it copies a bundled database from
 * assets, then upgrades it by its stored version number. Most methods open their own connection
 * through getReadWriteDB and close it before returning, so no connection is shared between calls
 * and callers never hold a handle. Every card and category row has a sync code and a server sync
 * id: display reads skip rows marked deleted, sync reads return rows not marked done, and deletes
 * either remove a row or only mark it, depending on its current code. Most errors are caught and
 * printed, so failures usually show up as an empty list, 0, -1 or false rather than as an
 * exception.
 */
package com.zallafen.card.holder.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.gson.Gson
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import java.io.File
import java.io.FileOutputStream

/**
 * Holds only the Context, which supplies the database path and the assets. No open database is
 * kept between calls, so instances can be created freely and cost nothing until a method runs.
 */
class DataBaseHelper(private val context: Context) {

    companion object {
        /**
         * One name serves both as the asset copied on first run and as the file name under the
         * app's database directory, so the two must stay identical.
         */
        private const val DBName = "CardHolder.db"
    }

    /**
     * These strings are pasted into SQL as table and column names. They must match the schema of
     * the bundled asset plus the columns that getReadWriteDB adds during an upgrade.
     */
    private val CardTable = "CardTable"
    private val CardId = "CardId"
    private val CardName = "CardName"
    private val CardContactNo = "CardContactNo"
    private val CardNote = "CardNote"
    private val CardFrontImgUrl = "CardFrontImgUrl"
    private val CardBackImgUrl = "CardBackImgUrl"
    private val CardCreatedDate = "CardCreatedDate"
    private val CardCategoryId = "CardCategoryId"
    private val CardCategoryName = "CardCategoryName"
    private val CardCategorySyncId = "CardCategorySyncId"
    private val CardSyncId = "CardSyncId"
    private val CardSyncCode = "CardSyncCode"
    private val CardUpdateDate = "CardUpdateDate"

    private val CategoryTable = "CategoryTable"
    private val CategoryId = "CategoryId"
    private val CategoryName = "CategoryName"
    private val CategorySyncId = "CategorySyncId"
    private val CategorySyncCode = "CategorySyncCode"
    private val CategoryColor = "CategoryColor"
    private val CategoryUpdatedDate = "CategoryUpdatedDate"

    /**
     * Written into the file's user version once an upgrade finishes. getReadWriteDB only has
     * branches for versions 0 and 1, so raising this number needs a new branch there, or older
     * files stay unchanged.
     */
    val CURR_DB_VERSION = 2

    /**
     * Every data method calls this first, so the existence check and the version check below run
     * on each operation. After the first successful upgrade the version is 2, and both branches
     * are skipped.
     */
    fun getReadWriteDB(): SQLiteDatabase {
        val dbFile = context.getDatabasePath(DBName)
        // When no file exists yet, an empty database is created and closed, which makes the
        // database directory and file exist. copyDatabase then overwrites that file with the
        // bundled asset.
        if (!dbFile.exists()) {
            try {
                val editableDb = context.openOrCreateDatabase(DBName, Context.MODE_PRIVATE, null)
                editableDb?.close()
                copyDatabase(dbFile)
            } catch (e: Exception) {
                // Any failure, including a missing asset, leaves this method as a
                // RuntimeException. The data methods call this inside a catch of Exception, so for
                // them it becomes a printed stack trace and their fallback result.
                throw RuntimeException("Error creating source database", e)
            }

        }

        // The file is opened by path rather than through an open helper. Because of that, the
        // version below is the raw user version stored in the file, and all upgrade work is done
        // by hand here.
        val db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)

        Debug.e("<><><>===> Database OLD Version", db.version.toString())

        // Version 0 gets three new columns with defaults, the five default categories and then
        // version 2. Version 1 already has the columns and only gets the categories. The steps are
        // not wrapped in a transaction. If they run again, the ALTERs fail on a duplicate column
        // and are only logged, and the inserts skip names that already exist.
        if (db.version == 0) {
            addFiledWithDefaultValue(CategoryTable, CategoryColor, db, "Blue", "TEXT")
            addFiledWithDefaultValue(CategoryTable, CategoryUpdatedDate, db, "1", "DATE")
            addFiledWithDefaultValue(CardTable, CardUpdateDate, db, "1", "DATE")
            // Runs after the columns exist, because InsertNotExitsCategoryData writes
            // CategoryColor and CategoryUpdatedDate.
            insertCategoryDataInDb(db)
            // Setting the version last means a failure in an earlier step that escaped its catch
            // would leave the version unchanged, so the whole branch would run again on the next
            // call.
            db.version = CURR_DB_VERSION
            Debug.e("<><><>===> Database NEW Version", db.version.toString())
        } else if (db.version == 1) {
            insertCategoryDataInDb(db)
            Debug.e("Verasion::::12121212  " + db.version)
            db.version = CURR_DB_VERSION
        }
        return db
    }


    /**
     * Seeds five categories whose update dates are "1" to "5". The "Recent" category list sorts by
     * that column in descending order, so on a fresh file "Other" ("5") comes first and "Finance"
     * ("1") comes last. Each insert is skipped if a row with that name is already present.
     */
    private fun insertCategoryDataInDb(db: SQLiteDatabase) {
        InsertNotExitsCategoryData(db, "Finance", CommonConstants.SyncCodeRemaining, "Red", "1")
        InsertNotExitsCategoryData(db, "Personal Documents", CommonConstants.SyncCodeRemaining, "Blue", "2")
        InsertNotExitsCategoryData(db, "Bank", CommonConstants.SyncCodeRemaining, "Sky Blue", "3")
        InsertNotExitsCategoryData(db, "Business", CommonConstants.SyncCodeRemaining, "Yellow", "4")
        InsertNotExitsCategoryData(db, "Other", CommonConstants.SyncCodeRemaining, "Green", "5")
    }

    /**
     * Copies the asset in 1024-byte chunks until read reports no more bytes, replacing the empty
     * file that getReadWriteDB just created. It is only called when the file did not exist before.
     */
    private fun copyDatabase(dbFile: File) {
        val input = context.assets.open(DBName)
        val os = FileOutputStream(dbFile)

        val buffer = ByteArray(1024)
        var length = input.read(buffer)
        while (length > 0) {
            os.write(buffer, 0, length)
            length = input.read(buffer)
        }

        os.flush()
        os.close()
        input.close()
    }

    fun isFieldExistInTable(tableName: String, fieldName: String, dataType: String) {
        var isEntryFound = false
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            try {
                cursor = db.rawQuery("PRAGMA table_info($tableName)", null)
                if (cursor != null && cursor?.count!! > 0) {
                    while (cursor?.moveToNext()!!) {
                        val filedName = cursor?.getString(cursor?.getColumnIndex("name")!!)
                        // This is Kotlin string equality, so it is case-sensitive. A fieldName
                        // that differs only in case from an existing column is treated as missing,
                        // and the ALTER that follows then fails as a duplicate and is only
                        // printed.
                        if (filedName == fieldName) {
                            isEntryFound = true
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (cursor != null && !(cursor?.isClosed)!!) {
                cursor?.close()
            }
            if (db != null && db.isOpen) {
                db.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (cursor != null && !(cursor?.isClosed)!!) {
                cursor?.close()
            }

        } finally {
            if (cursor != null && !(cursor?.isClosed)!!) {
                cursor?.close()
            }
            if (db != null && db.isOpen) {
                db.close()
            }
        }

        // The ALTER has no DEFAULT clause, so rows that already exist get NULL in the new column.
        if (!isEntryFound) {
            try {
                db = getReadWriteDB()
                db.execSQL("ALTER Table $tableName ADD Column $fieldName $dataType")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (db != null && db.isOpen) {
                    db.close()
                }
            }
        }
        if (db != null && db.isOpen) {
            db.close()
        }
    }

/*-----------------------------------------------------------Get Data From DB Class------------------------------------------------------------------*/

    fun getAllCardList(cardName: String, sortOrder: String, type: String): ArrayList<CardClass> {
        // Lists cards that are not marked deleted. type "Recent" sorts by CardUpdateDate and type
        // "Main" sorts by CardCreatedDate. Only these two values build a query. sortOrder is
        // pasted into the SQL as is, so it has to be a valid direction such as "ASC" or "DESC".
        val list = ArrayList<CardClass>()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            var selectQuery: String? = null
            // An empty cardName means no filter. Otherwise the name is wrapped in % and bound as
            // an argument for a substring match. LIKE ignores ASCII case, so "visa" matches "My
            // Visa Card". A % or _ typed by the user still acts as a wildcard.
            val selectArgs = if (cardName.isEmpty()) null else arrayOf("%$cardName%")
            if (type == "Recent") {
                selectQuery = if (cardName.isEmpty()) {
                    "Select * From $CardTable Order By $CardUpdateDate $sortOrder "
                } else {
                    "Select * From $CardTable Where $CardName Like ? " +
                            "Order By $CardUpdateDate $sortOrder "
                }
            } else if (type == "Main") {
                selectQuery = if (cardName.isEmpty()) {
                    "Select * From $CardTable Order By $CardCreatedDate $sortOrder "
                } else {
                    "Select * From $CardTable Where $CardName Like ? " +
                            "Order By $CardCreatedDate $sortOrder "
                }
            }
            // The same selectArgs goes with either query text: null for the unfiltered query, and
            // one value for the single ? in the filtered one.
            cursor = db!!.rawQuery(selectQuery, selectArgs)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {

                    val cardSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))
                    // Rows marked SyncCodeDeleted stay in the table until a server delete removes
                    // them, so each display read has to filter them out itself.
                    if (cardSyncCode != CommonConstants.SyncCodeDeleted) {
                        val cc = CardClass()
                        cc.cardId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardId))
                        cc.cardName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardName))
                        var CardContact: String?
                        try {
                            // A NULL column comes back as null from getString. Both null and a
                            // lookup failure become "", so cardContactNo is never null for cards
                            // built here. Notes follow the same rule below.
                            CardContact = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardContactNo))
                            if (CardContact == null || CardContact.isEmpty()) {
                                CardContact = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardContact = ""
                        }

                        cc.cardContactNo = CardContact
                        var CardNotes: String?
                        try {
                            CardNotes = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardNote))
                            if (CardNotes == null || CardNotes.isEmpty()) {
                                CardNotes = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardNotes = ""
                        }

                        cc.cardNote = CardNotes
                        cc.cardFrontImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardFrontImgUrl))
                        cc.cardBackImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardBackImgUrl))
                        cc.cardCreatedDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCreatedDate))

                        // Rows that existed before the upgrade hold the column default 1 here,
                        // which getString returns as "1".
                        cc.cardUpdateDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardUpdateDate))

                        cc.cardCategoryId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategoryId))
                        cc.cardCategoryName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCategoryName))
                        cc.cardCategorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategorySyncId))
                        cc.cardSyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncId))
                        cc.cardSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))

                        list.add(cc)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed)) {
                cursor!!.close()
            }
            if (db != null && db!!.isOpen) {
                db!!.close()
            }
        }
        return list
    }

    fun getAllCategoryList(categoryName: String, type: String): ArrayList<CategoryClass> {
        // With type "All", rows are grouped by name, so duplicate names show once, sorted A to Z
        // ignoring case. SQLite fills the other columns of a group from one of its rows. With type
        // "Recent", every row is listed, newest CategoryUpdatedDate first. Any other type runs the
        // bare select with no filter.
        val list = ArrayList<CategoryClass>()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            var selectQuery: String? = null
            var selectArgs: Array<String>? = null
            selectQuery = "Select * From $CategoryTable Cat"
            if (type == "All") {
                if (categoryName.length > 0) {
                    // Same substring match as in getAllCardList, and the name is bound as the only
                    // argument.
                    selectQuery = selectQuery + " Where " + "Cat." + CategoryName + "  Like ?"
                    selectArgs = arrayOf("%$categoryName%")
                }

                selectQuery += " Group By Cat." + CategoryName + " Order By Cat." + CategoryName + " COLLATE NOCASE" + " ASC"
            } else if (type == "Recent") {

                if (categoryName.length > 0) {
                    selectQuery = selectQuery + " Where " + "Cat." + CategoryName + "  Like ?"
                    selectArgs = arrayOf("%$categoryName%")
                }

                selectQuery = selectQuery + " Order By Cat." + CategoryUpdatedDate + " DESC"
                Debug.e("Query:::::::::: $selectQuery")
            }
            cursor = db!!.rawQuery(selectQuery, selectArgs)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    // The deleted filter runs in Kotlin after the query, so the grouping and
                    // ordering above have already treated deleted rows like any other row.
                    val categorySyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncCode))
                    if (categorySyncCode != CommonConstants.SyncCodeDeleted) {
                        val cc = CategoryClass()
                        cc.categoryId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategoryId))
                        cc.categoryName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryName))
                        cc.categoryColor = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryColor))
                        cc.categorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncId))
                        cc.categorySyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncCode))
                        cc.categoryUpdatedDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryUpdatedDate))

                        Debug.e("GetAllCategory::::: " + Gson().toJson(cc))
                        list.add(cc)
                    }

                }
            }
        } catch (e: Exception) {
            Debug.e("GetCategoryEroro:::::::::: " + e)
            e.printStackTrace()

        } finally {
            if (cursor != null && !(cursor!!.isClosed)) {
                cursor!!.close()
            }
            if (db != null && db!!.isOpen) {
                db!!.close()
            }
        }
        return list
    }

    fun getCategoryWiseCardList(catName: String, cardName: String): ArrayList<CardClass> {
        // Lists the live cards of one category, newest CardId first. The category name is matched
        // with =, while cardName is optionally matched as a substring with LIKE. Example: ("Bank",
        // "") returns every card whose CardCategoryName equals "Bank" and whose code is not
        // SyncCodeDeleted.
        val list = ArrayList<CardClass>()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            val selectQuery: String
            val selectArgs: Array<String>
            if (cardName.isEmpty()) {
                selectQuery = ("Select * From " + CardTable + " Where " + CardCategoryName + " = ?"
                        + " Order By " + CardId + " Desc ")
                // The number of bound values has to equal the number of ? marks in the chosen
                // query: one here, two in the filtered query.
                selectArgs = arrayOf(catName)
            } else {
                selectQuery = "Select * From " + CardTable + " Where " + CardCategoryName + " = ? And " + CardName + " Like ?" + " Order By " + CardId + " Desc "
                selectArgs = arrayOf(catName, "%$cardName%")
            }
            cursor = db!!.rawQuery(selectQuery, selectArgs)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {

                    val CarcSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))
                    if (CarcSyncCode != CommonConstants.SyncCodeDeleted) {
                        val cc = CardClass()
                        cc.cardId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardId))
                        cc.cardName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardName))
                        var CardContact: String?
                        try {
                            CardContact = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardContactNo))
                            if (CardContact == null || CardContact.isEmpty()) {
                                CardContact = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardContact = ""
                        }

                        cc.cardContactNo = CardContact
                        var CardNotes: String?
                        try {
                            CardNotes = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardNote))
                            if (CardNotes == null || CardNotes.isEmpty()) {
                                CardNotes = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardNotes = ""
                        }

                        cc.cardNote = CardNotes
                        cc.cardFrontImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardFrontImgUrl))
                        cc.cardBackImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardBackImgUrl))
                        cc.cardCreatedDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCreatedDate))

                        cc.cardUpdateDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardUpdateDate))

                        cc.cardCategoryId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategoryId))
                        cc.cardCategoryName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCategoryName))
                        cc.cardCategorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategorySyncId))
                        cc.cardSyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncId))
                        cc.cardSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))

                        list.add(cc)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return list
    }


    /**
     * Returns every card whose code differs from SyncCodeDone, whether new, edited or marked
     * deleted. Deletions therefore reach the sync step as ordinary entries, and the caller must
     * look at cardSyncCode to tell them apart. Example: codes done, edited and deleted on three
     * cards give a list of two.
     */
    fun getCardListForSync(): ArrayList<CardClass> {
        val list = ArrayList<CardClass>()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            val selectQuery = "Select * From $CardTable"
            cursor = db!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    val cardSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))
                    Debug.e("IsSync::::: $cardSyncCode")
                    if (cardSyncCode != CommonConstants.SyncCodeDone) {

                        val cc = CardClass()
                        cc.cardId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardId))
                        cc.cardName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardName))
                        var CardContact: String?
                        try {
                            CardContact = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardContactNo))
                            if (CardContact == null || CardContact.isEmpty()) {
                                CardContact = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardContact = ""
                        }

                        cc.cardContactNo = CardContact
                        var CardNotes: String?
                        try {
                            CardNotes = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardNote))
                            if (CardNotes == null || CardNotes.length == 0) {
                                CardNotes = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CardNotes = ""
                        }

                        cc.cardNote = CardNotes
                        cc.cardFrontImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardFrontImgUrl))
                        cc.cardBackImgUrl = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardBackImgUrl))
                        cc.cardCreatedDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCreatedDate))
                        cc.cardCategoryId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategoryId))
                        cc.cardCategoryName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardCategoryName))
                        cc.cardCategorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategorySyncId))
                        cc.cardSyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncId))
                        cc.cardSyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardSyncCode))
                        cc.cardUpdateDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardUpdateDate))
                        Debug.e("NewCla:::::::: " + Gson().toJson(cc))
                        list.add(cc)

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return list
    }

    /**
     * Category version of getCardListForSync: it returns all rows not at SyncCodeDone, including
     * rows marked deleted, with every column filled in.
     */
    fun getCategoryListForSync(): ArrayList<CategoryClass> {
        val list = ArrayList<CategoryClass>()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = getReadWriteDB()
            val selectQuery = "Select * From $CategoryTable"
            cursor = db!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    val categorySyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncCode))
                    if (categorySyncCode !=CommonConstants.SyncCodeDone) {
                        val cc = CategoryClass()
                        cc.categoryId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategoryId))
                        cc.categoryName = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryName))
                        cc.categorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncId))
                        cc.categorySyncCode = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategorySyncCode))
                        cc.categoryColor = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryColor))
                        cc.categoryUpdatedDate = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryUpdatedDate))
                        list.add(cc)
                        Debug.e("CategoryClass::: " + Gson().toJson(cc))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return list
    }

    /**
     * LIKE without wildcards acts as an equality check that ignores ASCII case, so "bank" finds
     * "Bank". Deleted rows are not excluded. When several rows match, each one overwrites the
     * result, so the last row the cursor returns wins. No match gives 0.
     */
    fun getCategoryIdFromCategoryName(categoryName: String): Int {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = "Select * From " + CategoryTable + " Where " + CategoryName + " Like ? "
        var Categoryid = 0
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, arrayOf(categoryName))
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    Categoryid = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CategoryId))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return Categoryid
    }

    /**
     * Counts cards that point to this local category id and have no server category id yet. Cards
     * already linked to a server category are counted by getCategoryCardCountSync. Deleted (code
     * 3) cards are not counted.
     */
    fun getCategoryCardCount(cardcategoryId: Int): Int {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        // The count is aliased as CardCategoryId only so that it can be read back by that column
        // name below. The id is compared as a quoted text pattern, so 5 matches a stored 5 but not
        // 15. All values except the bound-free id are fixed text.
        val selectQuery = ("select count(*) as " + CardCategoryId
                + " from " + CardTable + " where " + CardCategoryId + " Like'" + cardcategoryId + "' and " + CardCategorySyncId + " == 0 and " + CardSyncCode + " != 3 ")
        var CategoryCount = 0
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, null)
            // count(*) always yields exactly one row, so this loop runs once.
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    CategoryCount = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategoryId))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return CategoryCount
    }

    fun getCategoryCardCountSync(cardcategoryIdSync: Int): Int {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        // Same alias technique as getCategoryCardCount, this time naming the count
        // CardCategorySyncId. The != 0 condition together with the == 0 condition in
        // getCategoryCardCount splits a category's cards by whether they carry a server category
        // id. Example: cards with CardCategorySyncId 40, 40 and 0 give 2 here for 40.
        val selectQuery = "select ifnull(count(*),0) as " + CardCategorySyncId + "  from " + CardTable + " where " + CardCategorySyncId + "  != 0 and " + CardCategorySyncId + "  Like '" + cardcategoryIdSync + "' and " + CardSyncCode + " != 3 "
        var CategoryCount_Sync = 0
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    CategoryCount_Sync = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategorySyncId))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return CategoryCount_Sync
    }

    /**
     * Takes the color of the last row whose name matches ignoring ASCII case, with no sync-code
     * filter. It returns "" when no row matches or the query fails.
     */
    fun getCategoryColorFromCategoryName(categoryName: String): String {
        var categoryColor = ""
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = "Select CategoryColor From " + CategoryTable + " Where " + CategoryName + " Like ? "
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, arrayOf(categoryName))
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    categoryColor = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CategoryColor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return categoryColor
    }

    /**
     * Reads the card's sync code from the text column and parses it to an int. The name match
     * ignores ASCII case, and the id is compared as text. 0 when no card matches.
     */
    fun getCategorySyncCodeFromCategoryNameAndId(cardName: String, cardId: Int): Int {
        // A sync code written as an int is read back here as its text, for example 2 becomes "2"
        // and parses to 2. The "0" default is what gets parsed when no row matches.
        var cardSyncCode = "0"
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = "Select " + CardSyncCode + " From " + CardTable +
                " Where " + CardName + " Like ? AND " + CardId +
                " Like '" + cardId + "' "

        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, arrayOf(cardName))
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    cardSyncCode = cursor!!.getString(cursor!!.getColumnIndexOrThrow(CardSyncCode))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        // The parse happens outside the try, so a stored value that is not numeric throws to the
        // caller instead of being printed.
        return Integer.parseInt(cardSyncCode)
    }


    /**
     * Returns categorySyncId itself when at least one card row carries it, otherwise 0, so in
     * effect it checks whether any card, deleted or not, points at that server category. Example:
     * 40 gives 40 if a card has it, and 0 if none does.
     */
    fun getCardCategorySyncIdFromCategorySyncId(categorySyncId: Int): Int {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = "Select * From " + CardTable + " Where " + CardCategorySyncId + " Like'" + categorySyncId + "' "
        var cardCategorySyncId = 0
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor!!.count > 0) {
                while (cursor!!.moveToNext()) {
                    cardCategorySyncId = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(CardCategorySyncId))
                    Debug.e("cardcategorySyncId:::DB:::!!!!!!!!!!!  $cardCategorySyncId")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return cardCategorySyncId
    }
/*----------------------------------------------------------------Insert Data In Table--------------------------------------------------------------------*/

    fun insertCard(card: CardClass): Long {
        // Notes start as "" and are replaced only by a non-empty value, so a null or blank note is
        // stored as "". Contact gets the same treatment just below. No CardId is written, so the
        // new row's id is assigned by the database and comes back as the return value.
        var CardNotes: String? = ""
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardName, card.cardName)
            var CardContact: String?
            try {
                CardContact = card.cardContactNo
                if (CardContact == null || CardContact.isEmpty()) {
                    CardContact = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CardContact = ""
            }

            cv.put(CardContactNo, CardContact)
            try {
                val cardNote = card.cardNote
                if (cardNote != null && !cardNote.isEmpty()) {
                    CardNotes = cardNote
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            cv.put(CardNote, CardNotes)
            cv.put(CardFrontImgUrl, card.cardFrontImgUrl)
            cv.put(CardBackImgUrl, card.cardBackImgUrl)
            cv.put(CardCreatedDate, card.cardCreatedDate)
            cv.put(CardUpdateDate, card.cardUpdateDate)

            cv.put(CardCategoryId, card.cardCategoryId)
            cv.put(CardCategoryName, card.cardCategoryName)
            cv.put(CardCategorySyncId, card.cardCategorySyncId)
            cv.put(CardSyncId, card.cardSyncId)
            cv.put(CardSyncCode, card.cardSyncCode)
            // insert reports a failed row as -1 instead of throwing. The return inside try still
            // runs the finally block, so the connection is closed before the id reaches the
            // caller.
            return db!!.insert(CardTable, null, cv)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        // Reached only when an exception was caught, so callers see -1 both for a rejected row and
        // for a failure to open or build the insert.
        return -1
    }

    /**
     * The sync code is stored as its decimal text. The read methods use getInt, which converts it
     * back. The caller supplies updateDate, so the "Recent" order depends on what the caller
     * passes in.
     */
    fun insertCategory(catName: String?, categorySyncId: Int, categorySyncCode: Int, catColor: String?, updateDate: String): Long {
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CategoryName, catName)
            cv.put(CategorySyncId, categorySyncId)
            cv.put(CategoryColor, catColor)
            cv.put(CategorySyncCode, "" + categorySyncCode)
            cv.put(CategoryUpdatedDate, updateDate)
            val mCount = db!!.insert(CategoryTable, null, cv)
            Debug.e("Inserted Cat Id:::::::::: ", mCount.toString())
            return mCount
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return -1
    }

    /**
     * An empty color becomes "Red". A null color is not equal to "", so it is stored as null. No
     * CategoryUpdatedDate is written, so that column takes its table default. The row id is
     * returned as an Int: -1 if the insert was rejected, 0 if an exception was caught.
     */
    fun insertAndGetCategoryId(catName: String?, categorySyncId: Int, categorySyncCode: Int, catColor: String?): Int {
        var db: SQLiteDatabase? = null
        var rowId = 0
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CategoryName, catName)
            if (catColor == "") {
                cv.put(CategoryColor, "Red")
            } else {
                cv.put(CategoryColor, catColor)
            }
            cv.put(CategorySyncId, categorySyncId)
            cv.put(CategorySyncCode, "" + categorySyncCode)
            rowId = db!!.insert(CategoryTable, null, cv).toInt()
            // This condition reduces to rowId != -1, so the log line appears for every accepted
            // row.
            if (rowId > 0 || rowId != -1) {
                Log.e("<><> mCount ", "" + rowId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return rowId
    }
/*--------------------------------------------------------------Updata Data In Table---------------------------------------------------------------------*/

    fun updateCategoryForLocal(category: CategoryClass, newCatName: String?, newColor: String?): Boolean {
        // Renames a category in three steps, each with its own connection. First the category row
        // gets the new name, color and date. Then cards with sync code 0 get the new name only.
        // Then the other cards, except those with code 3, get the new name as well. Only the first
        // step decides the result, so later failures still return true.
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val Cv = ContentValues()
            Cv.put(CategoryName, newCatName)
            Cv.put(CategoryColor, newColor)

            // A category at SyncCodeRemaining keeps that code. Any other code becomes
            // SyncCodeEdited, so the change is picked up by getCategoryListForSync.
            if (category.categorySyncCode != CommonConstants.SyncCodeRemaining) {
                Cv.put(CategorySyncCode, CommonConstants.SyncCodeEdited)
            }
            Cv.put(CategoryUpdatedDate, category.categoryUpdatedDate)

            val mcount = db!!.update(CategoryTable, Cv, "$CategoryId=?", arrayOf(category.categoryId.toString()))

            Debug.e("Mcount::::::: $mcount")
            if (mcount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }

        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardCategoryName, newCatName)

            var mcount1 = 0
            // Cards are found through their local category id when the category has no server id
            // (0). Otherwise they are found through the server id, which is also written back with
            // the same value.
            if (category.categorySyncId == 0) {
                mcount1 = db!!.update(CardTable, cv, "$CardCategoryId=? And $CardSyncCode=0", arrayOf(category.categoryId.toString()))
                if (mcount1 > 0) {
                    Debug.e("IF:::::::$mcount1")
                } else {
                    Debug.e("ELSE:::::::$mcount1")
                }
            } else {
                cv.put(CardCategorySyncId, category.categorySyncId)
                mcount1 = db!!.update(CardTable, cv, "$CardCategorySyncId=? And $CardSyncCode=0", arrayOf(category.categorySyncId.toString()))
                if (mcount1 > 0) {
                    Debug.e("IF:::::::$mcount1")
                } else {
                    Debug.e("ELSE:::::::$mcount1")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardCategoryName, newCatName)

            var mcount2 = 0
            // For a category that has only a local id, these cards are also set to SyncCodeEdited
            // so that their new category name is synced. For a category with a server id, their
            // codes are left unchanged. Example: category 5 renamed from "Bank" to "Banking" with
            // cards at codes 0, 2 and 3 renames the first two, and only the code-2 card's code is
            // set to edited.
            if (category.categorySyncId == 0) {
                val strWhere = CardCategoryId + "=" + category.categoryId + " And " + CardSyncCode + "!=0 And " + CardSyncCode + "!=3"
                cv.put(CardSyncCode, CommonConstants.SyncCodeEdited)
                mcount2 = db!!.update(CardTable, cv, strWhere, null)
                if (mcount2 > 0) {
                    Debug.e("IF::::::WHERE" + mcount2)
                } else {
                    Debug.e("ELSE:::::::::WHWERE" + mcount2)
                }
            } else {

                cv.put(CardCategorySyncId, category.categorySyncId)
                val strWhere = CardCategorySyncId + "=" + category.categorySyncId + " And " + CardSyncCode + "!=0 And " + CardSyncCode + "!=3"
                mcount2 = db!!.update(CardTable, cv, strWhere, null)
                if (mcount2 > 0) {
                    Debug.e("IF::::::WHERE" + mcount2)
                } else {
                    Debug.e("ELSE:::::::::WHWERE" + mcount2)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Runs after the server accepts a category. The category row gets the server id and
     * SyncCodeDone. Then every card with that local category id gets the same server id, whatever
     * the card's own sync code. The result reflects only the category update.
     */
    fun updateCategorySyncDoneAndSyncId(categoryId: Int, categorySyncId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val Cv = ContentValues()
            Cv.put(CategorySyncId, categorySyncId)
            Cv.put(CategorySyncCode, CommonConstants.SyncCodeDone)
            val mCount = db!!.update(CategoryTable, Cv, CategoryId + "=?", arrayOf(categoryId.toString()))
            Debug.e("CV:::  " + Cv.get(CategorySyncId) + "  " + categoryId)
            Debug.e("Update Count::::::::: " + mCount)
            if (mCount > 0)
                issuccess = true
        } catch (e: Exception) {
            Debug.e("Update :: Eror : $e")
            e.printStackTrace()
        }

        // Cards are matched by the local id because, before this call, they have no server
        // category id to match on.
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardCategorySyncId, categorySyncId)
            val mCount = db!!.update(CardTable, cv, CardCategoryId + "=?", arrayOf(categoryId.toString()))
            Debug.e("CARD:::  COUYNR:   " + mCount)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Overwrites every column of the card identified by cardId with the values in card,
     * including its sync code. The caller must set the code it wants (for example 2 for a local
     * edit). Notes and contact follow the same "" fallback as in insertCard.
     */
    fun updateCardByCardId(card: CardClass): Boolean {
        // Notes and contact are normalised to "" before the update, exactly as in insertCard, so a
        // read after this call never yields null for them.
        var CardNotes: String? = ""
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardName, card.cardName)
            var CardContact: String?
            try {
                CardContact = card.cardContactNo
                if (CardContact == null || CardContact.isEmpty()) {
                    CardContact = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CardContact = ""
            }

            cv.put(CardContactNo, CardContact)
            try {
                val cardNote = card.cardNote
                if (cardNote != null && !cardNote.isEmpty()) {
                    CardNotes = cardNote
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            cv.put(CardNote, CardNotes)
            cv.put(CardFrontImgUrl, card.cardFrontImgUrl)
            cv.put(CardBackImgUrl, card.cardBackImgUrl)
            cv.put(CardCreatedDate, card.cardCreatedDate)
            cv.put(CardUpdateDate, card.cardUpdateDate)

            cv.put(CardCategoryId, card.cardCategoryId)
            cv.put(CardCategoryName, card.cardCategoryName)
            cv.put(CardCategorySyncId, card.cardCategorySyncId)
            cv.put(CardSyncId, card.cardSyncId)
            cv.put(CardSyncCode, card.cardSyncCode)
            // Matched only by local id. The result is true when at least one row changed, so an
            // unknown cardId gives false without an exception.
            val mCount = db!!.update(CardTable, cv, CardId + "=?", arrayOf(card.cardId.toString()))
            Debug.e("GSON:::::::: " + Gson().toJson(card) + "  " + mCount + "  " + card.cardId.toString())
            if (mCount > 0) {
                Debug.e("COUNT:::::::" + mCount + " " + issuccess + "  " + card.cardId.toString())
                issuccess = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Runs after the server accepts a card. It stores the server id and SyncCodeDone, which keeps
     * the card out of the next getCardListForSync. Example: (77, 12) sets CardSyncId 77 and the
     * done code on card 12 and returns true if card 12 exists.
     */
    fun updateSyncDoneAndSyncIdForCardId(cardSyncId: Int, cardId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            cv.put(CardSyncId, cardSyncId)
            cv.put(CardSyncCode, CommonConstants.SyncCodeDone)
            val mCount = db!!.update(CardTable, cv, CardId + "=?", arrayOf(cardId.toString()))
            if (mCount > 0)
                issuccess = true
        } catch (e: Exception) {
            Debug.e("Exception::::: $e")
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }


/*------------------------------------------------Delete Data from table-----------------------------------------------------------------*/

    fun deleteCardByCardId(card: CardClass): Boolean {
        // The choice is based on the code held in the passed object, not on the value in the
        // database, so the caller's copy must be current. A card at SyncCodeRemaining is removed
        // outright. Any other card is only marked SyncCodeDeleted, so getCardListForSync still
        // reports it while the display lists hide it.
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            if (card.cardSyncCode == CommonConstants.SyncCodeRemaining) {
                val mCount = db!!.delete(CardTable, CardId + "=?", arrayOf(card.cardId.toString()))
                if (mCount > 0) {
                    issuccess = true
                }
            } else {
                val cv = ContentValues()
                cv.put(CardSyncCode, CommonConstants.SyncCodeDeleted)
                val mCount = db!!.update(CardTable, cv, CardId + "=?", arrayOf(card.cardId.toString()))
                if (mCount > 0) {
                    issuccess = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    fun deleteCatAndCatWiseCardList(category: CategoryClass, cardCategorySyncId: Int?): Boolean {
        // Deletes in two phases on separate connections. The first phase removes some card rows
        // outright. The second either marks the category and its cards deleted or, for a category
        // at SyncCodeRemaining, removes them. Only the category change in the second phase sets
        // the result.
        Debug.e("ClaS::: " + Gson().toJson(category))
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            // A non-zero id removes that server category's cards whose code is 1. Zero removes the
            // cards whose local category id matches and whose code is 0. A null argument also
            // takes the first branch, and its text null makes the condition match no row, so
            // nothing is removed there.
            if (cardCategorySyncId != 0) {
                val strWhr = (CardCategorySyncId + "="
                        + cardCategorySyncId
                        + " And " + CardSyncCode + "=1")
                val mCount1 = db!!.delete(CardTable, strWhr, null)
                Debug.e("Delete:::::::IF::::::  $mCount1")
            } else {
                val strWhr = (CardCategoryId + "="
                        + category.categoryId + " And " + CardSyncCode + "=0")
                val mCount = db!!.delete(CardTable, strWhr, null)
                Debug.e("Delete:::::::ELSE::::  $mCount")
            }
        } catch (e: Exception) {
            Debug.e("1111111 $e")
            e.printStackTrace()
        }

        try {
            db = getReadWriteDB()
            // A category with any code other than SyncCodeRemaining is only marked deleted, and so
            // are all its remaining cards found by local id, so both still reach the sync lists.
            if (category.categorySyncCode != CommonConstants.SyncCodeRemaining) {
                try {
                    val cv = ContentValues()
                    cv.put(CategorySyncCode, CommonConstants.SyncCodeDeleted)
                    val mCount4 = db!!.update(CategoryTable, cv, "$CategoryId=?", arrayOf(category.categoryId.toString()))
                    if (mCount4 > 0) {
                        issuccess = true
                    }
                } catch (e: Exception) {
                    Debug.e("444444444 $e")
                    e.printStackTrace()
                }

                try {
                    val cv1 = ContentValues()
                    cv1.put(CardSyncCode, CommonConstants.SyncCodeDeleted)
                    db!!.update(CardTable, cv1, "$CardCategoryId=?", arrayOf(category.categoryId.toString()))
                } catch (e: Exception) {
                    Debug.e("555555555 $e")
                    e.printStackTrace()
                }

            } else {
                try {
                    val mCount2 = db!!.delete(CategoryTable, "$CategoryId=?", arrayOf(category.categoryId.toString()))
                    if (mCount2 > 0) {
                        issuccess = true
                    }
                } catch (e: Exception) {
                    Debug.e("2222222 $e")
                    e.printStackTrace()
                }

                try {
                    // A Remaining category with local id 0 has its cards matched through the
                    // server category id. Any other id matches them through CardCategoryId.
                    if (category.categoryId == 0) {
                        val strWhere = "$CardCategorySyncId=?"
                        val mCount3 = db!!.delete(CardTable, strWhere, arrayOf(category.categorySyncId.toString()))
                        Debug.e("Delete_If_Category_Id::::::: " + Gson().toJson(category) + "   " + mCount3)
                    } else {
                        val strWhere = "$CardCategoryId=?"
                        val mCount3 = db!!.delete(CardTable, strWhere, arrayOf(category.categoryId.toString()))
                        Debug.e("Delete Else_Category_Id::::::: " + Gson().toJson(category) + "    " + mCount3)
                    }
                } catch (e: Exception) {
                    Debug.e("333333333 $e")
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            Debug.e("6666666666 $e")
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen) {
                Debug.e("777777777777 ")
                db!!.close()
            }
        }

        return issuccess
    }

    /**
     * Removes the whole card row with this id, whatever its sync code, and returns true if a row
     * was removed.
     */
    fun delBothImageUrl(cardId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val mCount = db!!.delete(CardTable, "$CardId=?", arrayOf(cardId.toString()))
            if (mCount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Blanks one image column, front or back, chosen by isFront. For a card at SyncCodeDone or
     * SyncCodeEdited the code becomes SyncCodeEdited, so the change syncs. A Remaining card only
     * loses the image, because it is already pending. For any other code nothing is written and
     * the result is false.
     */
    fun delFrontBackImageUrl(isFront: Boolean, cardId: Int, syncCode: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val cv = ContentValues()
            if (syncCode == CommonConstants.SyncCodeDone || syncCode == CommonConstants.SyncCodeEdited) {

                if (isFront) {
                    cv.put(CardFrontImgUrl, "")
                } else {
                    cv.put(CardBackImgUrl, "")
                }
                cv.put(CardSyncCode, CommonConstants.SyncCodeEdited)
                val mCount = db!!.update(CardTable, cv, CardId + "=?", arrayOf(cardId.toString()))
                if (mCount > 0) {
                    issuccess = true
                }
            } else if (syncCode == CommonConstants.SyncCodeRemaining) {
                if (isFront) {
                    cv.put(CardFrontImgUrl, "")
                } else {
                    cv.put(CardBackImgUrl, "")
                }
                val mCount = db!!.update(CardTable, cv, CardId + "=?", arrayOf(cardId.toString()))
                if (mCount > 0) {
                    issuccess = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Removes the category row outright with no sync-code check and leaves its cards untouched.
     * Its name suggests it is called once the server copy is gone.
     */
    fun delCategoryIdAfterDelFromServerByCatId(categoryId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val mCount = db!!.delete(CategoryTable, "$CategoryId=?", arrayOf(categoryId.toString()))
            if (mCount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }


    /**
     * Removes the card row outright by local id with no sync-code check, so it also clears a row
     * that was only marked deleted.
     */
    fun delCardAfterDelFromServerByCardId(cartId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val mCount = db!!.delete(CardTable, "$CardId=?", arrayOf(cartId.toString()))
            if (mCount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Removes cards and then categories whose code equals SyncCodeDone and keeps every row that
     * still has changes to upload. The result reflects only the card delete. Example: 3 done cards
     * and 2 edited ones remove 3 rows and return true, while no done cards return false even if
     * categories were removed.
     */
    fun deleteSyncedData(): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val mCount = db!!.delete(CardTable, "$CardSyncCode=?", arrayOf(CommonConstants.SyncCodeDone.toString()))
            if (mCount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            db = getReadWriteDB()
            db!!.delete(CategoryTable, "$CategorySyncCode=?", arrayOf(CommonConstants.SyncCodeDone.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return issuccess
    }

    /**
     * Empties both tables with no sync-code filter. The result is true when either delete reports
     * a removed row.
     */
    fun deleteAllData(): Boolean {
        var db: SQLiteDatabase? = null
        var issuccess = false
        try {
            db = getReadWriteDB()
            val mCount = db!!.delete(CardTable, null, null)
            if (mCount > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            db = getReadWriteDB()
            val mCount1 = db!!.delete(CategoryTable, null, null)
            if (mCount1 > 0) {
                issuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen)
                db.close()
        }
        return issuccess
    }

/*-----------------------------------------------------------Check Is Exits Or Not---------------------------------------------------------------------*/

    fun isCategoryNameAlreadyExistForLocal(categoryName: String): Boolean {
        // LIKE without wildcards matches the whole name ignoring ASCII case, so "bank" finds
        // "Bank". Rows with code 3 are excluded, so a name marked deleted can be reused locally.
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = ("Select * From " + CategoryTable + " Where " + CategoryName + " Like ?"
                + " And " + CategorySyncCode + "!=3")
        var isAlreadyExist = false
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, arrayOf(categoryName))
            if (cursor != null && cursor!!.count > 0) {
                isAlreadyExist = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return isAlreadyExist
    }

    /**
     * Same match as isCategoryNameAlreadyExistForLocal but with no code filter, so a name marked
     * deleted still counts as taken.
     */
    fun isCategoryNameAlreadyExistForSync(categoryName: String): Boolean {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = ("Select * From " + CategoryTable + " Where " + CategoryName + " Like ? ")
        var isAlreadyExist = false
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, arrayOf(categoryName))
            if (cursor != null && cursor!!.count > 0) {
                isAlreadyExist = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return isAlreadyExist
    }


    /**
     * Any row counts, including rows marked deleted. The id is written into the SQL as quoted text
     * because it is an Int and no argument is bound.
     */
    fun checkCardSyncIdAlreadyExists(cardSyncId: Int): Boolean {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        val selectQuery = "Select * From " + CardTable + " Where " + CardSyncId + "='" + cardSyncId + "'"
        var isAlreadyExist = false
        try {
            db = getReadWriteDB()
            cursor = db!!.rawQuery(selectQuery, null)
            if (cursor != null && cursor!!.count > 0) {
                isAlreadyExist = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !(cursor!!.isClosed))
                cursor!!.close()
            if (db != null && db!!.isOpen)
                db!!.close()
        }
        return isAlreadyExist
    }


    /*-----------------------------------------------------------------Migration Filed--------------------------------------------------------------------*/
    fun addField(tblName: String, datatype: String, database: SQLiteDatabase) {

        // datatype is appended straight after ADD COLUMN, so it has to hold the column name and
        // its type together, for example "Foo TEXT". Adding a column that already exists raises
        // SQLException, which is only logged.
        try {
            database.execSQL("ALTER TABLE $tblName ADD COLUMN $datatype")
        } catch (e: SQLException) {
            Debug.e("Add Filed:::::::::  $e")
            e.printStackTrace()
        }

    }

    /**
     * The value goes into the SQL unquoted. ("CategoryTable", "CategoryColor", db, "Blue", "TEXT")
     * builds "ALTER TABLE CategoryTable ADD COLUMN CategoryColor TEXT DEFAULT Blue ". Rows already
     * in the table receive the default. A duplicate column is only logged, which lets
     * getReadWriteDB repeat the upgrade.
     */
    fun addFiledWithDefaultValue(tblName: String, cloumnName: String, database: SQLiteDatabase, value: String, dataType: String) {

        try {
            database.execSQL(("ALTER TABLE " + tblName + " ADD COLUMN " + cloumnName + " " + dataType + " DEFAULT " + value + " "))
        } catch (e: SQLException) {
            Debug.e("Add Default Value::::::::   $e")
            e.printStackTrace()
        }

    }

    /**
     * INSERT ... SELECT with WHERE NOT EXISTS adds the row only when no row already has that name
     * under =. Repeated calls with "Finance" therefore insert once. Five values are bound: the
     * four column values, with the sync code as text, and the name again for the existence check.
     */
    fun InsertNotExitsCategoryData(database: SQLiteDatabase, categoryName: String, categorySyncCode: Int, categorycolor: String, categoryupdateDate: String) {
        try {
            database.execSQL("INSERT INTO $CategoryTable($CategoryName" +
                    "," + CategorySyncCode +
                    "," + CategoryColor + "" +
                    "," + CategoryUpdatedDate + "" +
                    ") SELECT ?,?,?,? WHERE NOT EXISTS (SELECT * FROM " + CategoryTable + " WHERE " + CategoryName + " = ?);",
                    arrayOf<Any>(categoryName, categorySyncCode.toString(), categorycolor, categoryupdateDate, categoryName))
        } catch (e: Exception) {
            Debug.e("Query Exception:::::::::  $e")
            e.printStackTrace()
        }

    }

}
