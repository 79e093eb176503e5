package com.zallafen.card.holder.base.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.interfaces.CategoryListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.categories.datamodel.InsertCatDataModel
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

/**
 * Sends one category change (code 0 new, 2 edited, 3 deleted) once the network check passes.
 * When the server accepts it, the category is marked in step with the server's id, or removed
 * for a delete, and the caller reloads.
 */
fun callInsertCategoryListener(
    vm: BaseViewModel,
    ctx: Context,
    userId: Int,
    category: CategoryClass,
    db: DataBaseHelper,
    callback: CategoryListener?
): CallbackListener = object : CallbackListener {
    override fun onSuccess() {
        val model = InsertCatDataModel()
        model.UserId = userId
        model.CategoryName = category.categoryName
        model.CategoryColor = category.categoryColor
        model.CategorySyncCode = category.categorySyncCode
        model.CategoryId = category.categorySyncId
        model.CategoryUpdatedDate = category.categoryUpdatedDate
        // observeForever needs no lifecycle owner, which lets this run from a view model.
        model.insertCategory(ctx).observeForever { response ->
            if (response.responseCode == 111) {
                if (category.categorySyncCode == CommonConstants.SyncCodeDeleted) {
                    db.delCategoryIdAfterDelFromServerByCatId(category.categoryId)
                } else {
                    // Both !! operators throw if the accepted response lacks data or a category
                    // id. The id must also parse as an Int.
                    db.updateCategorySyncDoneAndSyncId(category.categoryId, response.responseData!!.categoryId!!.toInt())
                }
                callback?.onReloadData()
            }
        }
    }

    override fun onRetry() {
        // Starts over through the view model, so the network is checked again before sending.
        vm.callInsertCategory(ctx, db, userId, category, callback)
    }

    // The change stays in the database unsynced.
    override fun onCancel() {}
}

/**
 * Re-checks the logged-in user with the server: the stored profile is refreshed, and a user the
 * server no longer knows is logged out here.
 */
fun getUserFoundListener(
    vm: BaseViewModel,
    model: ProfileDataModel,
    id: String,
    ctx: Context,
    db: DataBaseHelper
): CallbackListener = object : CallbackListener {
    override fun onSuccess() {
        model.id = id
        model.getProfileData(ctx).observeForever { response ->
            if (response.responseCode == 111 && response.responseData?.data != null) {
                Utils.setPref(ctx, Constant.PROFILE_DATA, Gson().toJson(response.responseData!!.data))
            } else if (response.responseCode == Constant.userNotFoundCode) {
                // Only this code logs out. Any other failure keeps the stored profile and the
                // session.
                vm.logout(ctx, db)
            }
        }
    }

    override fun onRetry() {
        vm.getUserFound(ctx, model, id, db)
    }

    override fun onCancel() {}
}
