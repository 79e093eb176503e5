package com.zallafen.card.holder.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.AllCardListCallback
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.home.datamodel.SyncMainClass
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.ArrayList

/**
 * Keeps the server and the local database in step. Started with IS_FROM "Login" (the Sync button)
 * or "Subscribe" (after a login or a purchase): it first restores what the server holds for the
 * user, then uploads every pending category and card. Screens also push single changes through
 * UploadTask, which needs nothing of the service but the context it is given.
 */
class SyncService : Service(), AllCardListCallback {

    companion object {
        /**
         * Cleared only when a "Sync" upload finishes, so later start commands are ignored until
         * then.
         */
        private var isRunning = false

        @JvmStatic
        fun isDownloadServiceRunning(): Boolean = isRunning
    }

    private lateinit var notificationHelper: NotificationHelper

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start that arrives while a sync runs does nothing but return START_NOT_STICKY, so a
        // killed service is not recreated.
        if (!isRunning) {
            isRunning = true
            Debug.e("SyncService started from " + intent?.getStringExtra("IS_FROM"))
            notificationHelper = NotificationHelper(this)
            notificationHelper.createUploadNotification(CommonConstants.MsgSyncStarted)
            GetAllCardList(this, this, false)
        }
        return START_NOT_STICKY
    }

    /**
     * Adds what the server holds and this device lacks: a category whose name is already here
     * (even one waiting to be deleted) is not added again, and a card whose server id is already
     * here is skipped.
     */
    override fun setAllCardListData(syncMainClassArrayList: ArrayList<SyncMainClass>) {
        val db = DataBaseHelper(this)
        for (category in syncMainClassArrayList) {
            // A category deleted on the server is skipped together with all its cards.
            if (category.cardIsDelete == "1") continue
            val categoryId = if (db.isCategoryNameAlreadyExistForSync(category.categoryName)) {
                db.getCategoryIdFromCategoryName(category.categoryName)
            } else {
                // Stored as already synced, with the server's id, so the following upload does not
                // send it back.
                db.insertAndGetCategoryId(category.categoryName, category.categoryId, CommonConstants.SyncCodeDone, category.categoryColor)
            }
            for (card in category.syncChildClassArrayList) {
                // Matching on the server card id means a repeated restore adds no duplicates.
                if (card.cardIsDelete == "1" || db.checkCardSyncIdAlreadyExists(card.cardId)) continue
                db.insertCard(
                    CardClass(
                        0, card.cardName, card.cardContactNo, card.cardNote, card.cardFrontImgUrl, card.cardBackImgUrl,
                        card.cardCreatedDate, categoryId, category.categoryName, category.categoryId, card.cardId,
                        CommonConstants.SyncCodeDone, card.cardCreatedDate
                    )
                )
            }
        }
        notificationHelper.progressUpdateWithSize(CommonConstants.MsgSyncInProgress)
        // Uploading after the restore sends local pending changes once the server's data is
        // merged.
        uploadDataOnly()
    }

    override fun uploadDataOnly() {
        // Starts with an empty list; the "Sync" type fills it from the database after the
        // categories.
        UploadTask(this, ArrayList(), "Sync").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Uploads the given cards, one request each, and records the server's answer locally: the
     * card's server id and code 1, or, for a delete (code 3), the row removed. "Sync" first
     * uploads the pending categories and then every pending card. A failed request leaves its
     * row as it was, for the next sync.
     */
    inner class UploadTask(
        private val context: Context,
        private val cardList: ArrayList<CardClass>,
        private val type: String
    ) : AsyncTask<Void, Int, Boolean>() {

        private val db = DataBaseHelper(context)
        /**
         * Gives "0" when no user id is stored.
         */
        private val userId = Utils.getPref(context, "KeyUserId", 0).toString()

        override fun doInBackground(vararg params: Void?): Boolean {
            var allDone = true
            try {
                // Requests run one at a time with execute() on this background thread. Any
                // exception ends the whole run and reports false.
                val api = APIClient.newRequestRetrofit(context).create(APIinterface::class.java)
                if (type == "Sync") {
                    for (category in db.getCategoryListForSync()) {
                        val response = api.insertCategory(
                            userId, category.categoryName, category.categorySyncCode.toString(),
                            category.categorySyncId.toString(), category.categoryColor
                        ).execute().body()
                        // Only response code 111 counts as accepted. A null body also counts as a
                        // failure and leaves the row pending.
                        if (response?.responseCode != 111) {
                            allDone = false
                        } else if (category.categorySyncCode == CommonConstants.SyncCodeDeleted) {
                            // A deleted category is removed locally only after the server accepts
                            // the delete.
                            db.delCategoryIdAfterDelFromServerByCatId(category.categoryId)
                        } else {
                            // If an accepted answer lacks the id, the !! throws and the catch
                            // below ends the run.
                            db.updateCategorySyncDoneAndSyncId(category.categoryId, response.responseData!!.categoryId!!.toInt())
                        }
                    }
                    // Read after the categories, so that cards carry their categories' new server ids.
                    cardList.addAll(db.getCardListForSync())
                }
                // For any other type, only the given cards go up and no categories are sent.
                for ((index, card) in cardList.withIndex()) {
                    val fields = hashMapOf(
                        "UserId" to userId,
                        "CardId" to card.cardSyncId.toString(),
                        "CardName" to card.cardName,
                        "ContactNo" to card.cardContactNo,
                        "Note" to card.cardNote,
                        "CardCategoryId" to card.cardCategorySyncId.toString(),
                        "CardCreatedDate" to card.cardCreatedDate,
                        "CardSyncCode" to card.cardSyncCode.toString()
                    ).mapValues { Utils.toRequestBody(it.value) }
                    val response = api.insertCard(
                        fields, imagePart("card_front_img", card.cardFrontImgUrl), imagePart("card_back_image", card.cardBackImgUrl)
                    ).execute().body()
                    if (response?.responseCode != 111) {
                        allDone = false
                    } else if (card.cardSyncCode == CommonConstants.SyncCodeDeleted) {
                        db.delCardAfterDelFromServerByCardId(card.cardId)
                    } else {
                        db.updateSyncDoneAndSyncIdForCardId(response.responseData!!.cardId!!.toInt(), card.cardId)
                    }
                    // Gives the percentage of cards done; for example, 3 of 8 gives 300 / 8 = 37
                    // by integer division.
                    publishProgress((index + 1) * 100 / cardList.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                allDone = false
            }
            return allDone
        }

        /** A local picture goes up as a file; a server one (or none) as an empty part, which keeps it. */
        private fun imagePart(name: String, url: String): MultipartBody.Part {
            // Only "file:" URIs are read from disk; a file that no longer exists also goes as an
            // empty part.
            val file = if (url.startsWith("file:")) File(Uri.parse(url).path!!) else null
            return if (file != null && file.exists()) {
                MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
            } else {
                MultipartBody.Part.createFormData(name, "")
            }
        }

        override fun onProgressUpdate(vararg values: Int?) {
            // Only a "Sync" run moves the notification's progress bar.
            if (type == "Sync") notificationHelper.progressUpdate(values[0]!!)
        }

        /**
         * Runs on the main thread. Only a "Sync" run clears isRunning, broadcasts KeySyncFinish
         * and stops the service; other types leave the service as it is.
         */
        override fun onPostExecute(result: Boolean) {
            Debug.e("Upload $type done, all accepted: $result")
            if (type == "Sync") {
                notificationHelper.cancelNotification()
                isRunning = false
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(CommonConstants.KeySyncFinish))
                stopSelf()
            }
        }
    }
}
