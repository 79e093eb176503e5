/*
 * Either signals an upload-only run or downloads every category and card for the stored user,
 * chosen once when the object is constructed. The download first checks connectivity; when online
 * it requests the visiting data, observes the returned LiveData, and converts each category with
 * its cards into SyncMainClass and SyncChildClass objects. The resulting list always goes to
 * AllCardListCallback.setAllCardListData, even when empty. When offline a dialog is shown, its
 * retry repeats the whole download and its cancel delivers nothing.
 */
package com.zallafen.card.holder.service

import android.content.Context

import com.google.gson.Gson
import com.zallafen.card.holder.apputils.AlertDialogHelper
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.AllCardListCallback
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingDataModel
import com.zallafen.card.holder.ui.home.datamodel.SyncChildClass
import com.zallafen.card.holder.ui.home.datamodel.SyncMainClass

import java.io.IOException

class GetAllCardList(private val context: Context,
                     private val allCardListCallback: AllCardListCallback,
                     isUploadOnly: Boolean) {


    /**
     * Work starts inside the constructor, so merely creating the object triggers the callback or
     * the network request; isUploadOnly is not kept after this.
     */
    init {
        if (isUploadOnly) {
            allCardListCallback.uploadDataOnly()
        } else {
            getAllCard()
        }
    }

    fun getAllCard() {

        isInternetAvailable(context, object : CallbackListener {
            @Throws(IOException::class)
            override fun onSuccess() {

                val dataModel = AllVisitingDataModel()
                // The stored user id is read with 0 passed as the default value.
                dataModel.UserId = Utils.getPref(context, "KeyUserId", 0)

                // observeForever is not tied to a lifecycle, so every emission of this LiveData
                // reruns the conversion and calls setAllCardListData again, and each retry
                // registers another observer.
                dataModel.getAllVisitingData(context).observeForever { dataResponse ->
                    Debug.e("AllCard::::: " + Gson().toJson(dataResponse))
                    val dataBaseHelper = DataBaseHelper(context)
                    val allCardListData = ArrayList<SyncMainClass>()
                    // A null hit by any !! below, or a non-numeric id in toInt, throws; the catch
                    // keeps the categories already finished, so if the third category has a null
                    // cardList the callback still receives the first two.
                    try {
                        if (dataResponse != null) {
                            // If responseData or categoryList is null this throws at once and an
                            // empty list is delivered.
                            val categoryList = dataResponse.responseData!!.categoryList!!
                            if (!categoryList.isNullOrEmpty()) {
                                val responseCode = dataResponse.responseCode
                                // Only responseCode 111 is converted; any other code, or none,
                                // delivers an empty list.
                                if (responseCode != null && responseCode == 111) {
                                    if (!categoryList.isEmpty()) {
                                        for (i in categoryList.indices) {
                                            val syncMainClass = SyncMainClass()
                                            // Ids arrive as strings and are parsed, so "12"
                                            // becomes 12 while "12a" throws and ends the loop.
                                            syncMainClass.categoryId = categoryList[i].categoryId!!.toInt()
                                            syncMainClass.categoryName = categoryList[i].categoryName!!
                                            syncMainClass.categoryColor = categoryList[i].categoryColor!!
                                            syncMainClass.cardIsUpdate = categoryList[i].isUpdate!!
                                            syncMainClass.cardIsDelete = categoryList[i].isDelete!!
                                            val syncChildClassArrayList = ArrayList<SyncChildClass>()
                                            for (a in categoryList[i].cardList!!.indices) {
                                                val syncChildClass = SyncChildClass()
                                                syncChildClass.cardId = categoryList[i].cardList!![a].cardId!!.toInt()
                                                syncChildClass.cardName = categoryList[i].cardList!![a].cardName!!
                                                syncChildClass.cardContactNo = categoryList[i].cardList!![a].contactNo!!
                                                syncChildClass.cardNote = categoryList[i].cardList!![a].note!!
                                                syncChildClass.cardFrontImgUrl = categoryList[i].cardList!![a].cardFrontImgUrl!!
                                                syncChildClass.cardBackImgUrl = categoryList[i].cardList!![a].cardBackImgUrl!!
                                                syncChildClass.cardCreatedDate = categoryList[i].cardList!![a].cardCreatedDate!!
                                                // Each card copies its parent's category id and
                                                // name, so a card can be handled without its
                                                // SyncMainClass.
                                                syncChildClass.cardCategoryId = syncMainClass.categoryId
                                                syncChildClass.cardCategoryName = syncMainClass.categoryName
                                                syncChildClass.cardIsUpdate = categoryList[i].cardList!![a].isUpdate!!
                                                syncChildClass.cardIsDelete = categoryList[i].cardList!![a].isDelete!!
                                                syncChildClassArrayList.add(syncChildClass)
                                            }
                                            // The child list is attached only after every card of
                                            // the category has been parsed, so a category is added
                                            // with all its cards or not at all.
                                            syncMainClass.syncChildClassArrayList = syncChildClassArrayList
                                            allCardListData.add(syncMainClass)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Debug.e("Exceptions:::::::::::: $e")
                        e.printStackTrace()
                    }
                    // Called outside the try, so the callback runs on success, on a null response
                    // and after an exception, with a full, partial or empty list.
                    allCardListCallback.setAllCardListData(allCardListData)
                }
            }

            // Retry reruns the connectivity check as well as the request, so the dialog can appear
            // again.
            override fun onRetry() {
                getAllCard()
            }

            // Cancelling delivers nothing to allCardListCallback, so it gets neither list nor
            // signal.
            override fun onCancel() {

            }
        })
    }

    /**
     * When connected, onSuccess runs synchronously on the caller's thread before this method
     * returns; otherwise the dialog owns the listener and calls its retry or cancel later.
     */
    private fun isInternetAvailable(context: Context, callbackListener: CallbackListener) {
        if (Utils.isInternetConnected(context)) {
            callbackListener.onSuccess()
        } else {
            AlertDialogHelper.showNoInternetDialog(context, callbackListener)
        }
    }
}
