/*
 * Runs the option chosen from a category's popup menu on the home screen: ID "1" opens the
 * category bottom sheet in edit mode, and every other ID runs the delete flow. In edit mode, the
 * listener's EditData prefills the sheet. Its onDone then rejects duplicates, sends an edited copy
 * to the server when sync is enabled, and updates the local database row from the name in the
 * shared bottom sheet binding and the colour in categoryColorAddEdit. Deleting asks for
 * confirmation, may send a deleted-state copy to the server, then deletes the category locally.
 */
package com.zallafen.card.holder.ui.home.viewmodel

import android.view.View

import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.SpinnerCallback
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.CategoryListener
import com.zallafen.card.holder.interfaces.DeleteListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass

import java.util.ArrayList

class HomeCategoryEditCallback(
    val outer: HomeCategoryAdapterListener,
    val item: CategoryClass
) : SpinnerCallback {
    override fun onDone(list: ArrayList<Spinner>) {

        // Any ID other than "1" falls into the delete branch, so a menu option added without its
        // own check here would trigger a delete.
        if (list[0].ID.equals("1")) {
            Debug.e("item.categoryId===>>>  ${item.categoryId}")
            outer.viewModel.showAddCategoryDialog(
                item.categoryId, outer.viewModel.mContext,
                outer.viewModel.db!!, object : CategoryListener {
                override fun onDone(categoryName: String?) {
                    // The edit is rejected only when the name already exists and its stored colour
                    // equals the selected colour. Renaming to an existing name with a different
                    // colour passes, while saving with both name and colour unchanged is reported
                    // as already existing. categoryName is force-unwrapped, so a null name throws.
                    if (outer.viewModel.db!!.isCategoryNameAlreadyExistForLocal(categoryName!!)
                        && outer.viewModel.db!!.getCategoryColorFromCategoryName(categoryName) ==
                        outer.viewModel.categoryColorAddEdit
                    ) {
                        outer.viewModel.showToast(
                            outer.viewModel.mContext.getString(
                                R.string.already_exist
                            )
                        )
                        return
                    }

                    // Snapshot of the category as it is now, with its original sync code and
                    // today's date. The local update receives the new name and colour as separate
                    // arguments.
                    val cc = CategoryClass(
                        item.categoryId,
                        item.categoryName,
                        item.categoryColor,
                        item.categorySyncId,
                        item.categorySyncCode,
                        Utils.getCurrentDate()!!
                    )

                    // Copy carrying the new name and colour, marked SyncCodeEdited, and used only
                    // for the server request.
                    val ccCategory = CategoryClass(
                        item.categoryId,
                        outer.viewModel.bottomSheetBinding.categoryName.text.toString(),
                        outer.viewModel.categoryColorAddEdit,
                        item.categorySyncId,
                        CommonConstants.SyncCodeEdited,
                        Utils.getCurrentDate()!!
                    )



                    val userId = Utils.getPref(outer.viewModel.mContext, "KeyUserId", 0)!!
                    // Server sync runs only when the SyncPurchase preference is true and a user id
                    // is stored. With the default id 0, only the local update below happens.
                    if (Utils.getPref(
                            outer.viewModel.mContext,
                            "SyncPurchase",
                            false
                        )!! && userId != 0
                    ) {
                        outer.viewModel.callInsertCategory(
                            outer.viewModel.mContext, outer.viewModel.db!!,
                            Utils.getPref(
                                outer.viewModel.mContext,
                                "KeyUserId", 0
                            )!!, ccCategory, null
                        )
                        Debug.e(
                            "Edit Category::::::::" + Utils.getPref(
                                outer.viewModel.mContext,
                                "KeyUserId",
                                0
                            )
                        )
                        // When sync runs, the list is refreshed here and again after the local
                        // update, so it can reload twice for one edit.
                        outer.viewModel.callAllGetData()
                    }



                    // The local row is updated whether or not the server call was made, and only
                    // this result decides which toast is shown.
                    if (outer.viewModel.db!!.updateCategoryForLocal(
                            cc,
                            outer.viewModel.bottomSheetBinding.categoryName.text.toString(),
                            outer.viewModel.categoryColorAddEdit
                        )
                    ) {
                        outer.viewModel.callAllGetData()
                        Debug.e("CategoryName:::UPDATEL::::: ${Gson().toJson(cc)}")
                        outer.viewModel.showToast(outer.viewModel.getString(R.string.update_success))
                    } else {
                        Debug.e("Db Else:::::")
                        outer.viewModel.showToast(outer.viewModel.getString(R.string.something_went_wrong))
                    }
                }

                override fun EditData() {
                    // Prefills the sheet with the stored name and colour, so saving without
                    // changes submits the current values.
                    outer.viewModel.bottomSheetBinding.categoryName.setText(item.categoryName)
                    outer.viewModel.categoryColorAddEdit = item.categoryColor
                    // Only the marker for the stored colour is made visible. A colour outside
                    // these five names leaves every marker as it was.
                    when (outer.viewModel.categoryColorAddEdit) {
                        "Sky Blue" -> {
                            outer.viewModel.bottomSheetBinding.imgSelectedSkyBlue.visibility =
                                View.VISIBLE
                        }
                        "Yellow" -> {
                            outer.viewModel.bottomSheetBinding.imgSelectedYellow.visibility =
                                View.VISIBLE
                        }
                        "Red" -> {
                            outer.viewModel.bottomSheetBinding.imgSelectedRed.visibility =
                                View.VISIBLE
                        }
                        "Blue" -> {
                            outer.viewModel.bottomSheetBinding.imgSelectedBlue.visibility =
                                View.VISIBLE
                        }
                        "Green" -> {
                            outer.viewModel.bottomSheetBinding.imgSelectedGreen.visibility =
                                View.VISIBLE
                        }
                    }
                    Debug.e(
                        "EditData::: ${item.categoryColor}  ${outer.viewModel.categoryColorAddEdit}"
                    )

                }

                override fun onReloadData() {
                    outer.viewModel.callAllGetData()
                }
            }, outer.viewModel.getString(R.string.edit_category)
            )

        } else {

            // Unchanged copy with an empty date, used for the sync-code check and for the local
            // delete.
            val ccCategory = CategoryClass(
                item.categoryId,
                item.categoryName,
                item.categoryColor,
                item.categorySyncId,
                item.categorySyncCode,
                ""
            )

            // The same category marked SyncCodeDeleted, used only for the server request.
            val deleteCatClass = CategoryClass(
                item.categoryId,
                item.categoryName,
                item.categoryColor,
                item.categorySyncId,
                CommonConstants.SyncCodeDeleted,
                ""
            )


            outer.viewModel.openConfirmDeleteDialog(
                outer.viewModel.mContext, object : DeleteListener {
                    override fun DeleteDone() {

                        // The server hears of the delete only when a user id is stored and the
                        // category's sync code is not SyncCodeRemaining. Unlike editing, the
                        // SyncPurchase preference is not checked here.
                        if (Utils.getPref(
                                outer.viewModel.mContext,
                                "KeyUserId",
                                0
                            )!! != 0 && ccCategory.categorySyncCode != CommonConstants.SyncCodeRemaining
                        ) {
                            outer.viewModel.callInsertCategory(
                                outer.viewModel.mContext,
                                outer.viewModel.db!!, Utils.getPref(
                                    outer.viewModel.mContext,
                                    "KeyUserId", 0
                                )!!, deleteCatClass, null
                            )

                            outer.viewModel.callAllGetData()
                        }



                        Debug.e("Delete Class:::::::::::  ${Gson().toJson(deleteCatClass)}")


                        // Looks up the card-category sync id linked to this category's sync id. A
                        // result of 0 goes to the else branch.
                        val cardCategorySyncId = outer.viewModel.db!!
                            .getCardCategorySyncIdFromCategorySyncId(ccCategory.categorySyncId)


                        // Both branches make the same local delete call. When the lookup is 0, the
                        // else branch passes the same 0, so the only difference is the log line.
                        if (cardCategorySyncId != 0) {
                            Debug.e("cardCategorySyncId:::::::::::  $cardCategorySyncId")
                            if (outer.viewModel.db!!.deleteCatAndCatWiseCardList(ccCategory, cardCategorySyncId)) {
                                outer.viewModel.callAllGetData()
                                outer.viewModel.showToast(outer.viewModel.getString(R.string.delete_success))
                            } else {
                                outer.viewModel.showToast(
                                    outer.viewModel.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                            }
                        } else {
                            if (outer.viewModel.db!!
                                    .deleteCatAndCatWiseCardList(ccCategory, 0)
                            ) {
                                outer.viewModel.callAllGetData()
                                outer.viewModel.showToast(outer.viewModel.getString(R.string.delete_success))
                            } else {
                                outer.viewModel.showToast(
                                    outer.viewModel.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                            }
                        }

                        // The dialog is dismissed after the delete attempt, whether it succeeded
                        // or failed.
                        outer.viewModel.dismissDialog()
                    }
                }, outer.viewModel.getString(R.string.delete),
                outer.viewModel.getString(R.string.delete_message_cat)
            )

        }
    }
}
