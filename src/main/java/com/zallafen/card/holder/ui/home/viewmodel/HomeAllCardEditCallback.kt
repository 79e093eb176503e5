/*
 * Runs the action a user picks from a card's option popup on the home card list: edit, delete,
 * share or download. HomeAllCardListener builds the four options and passes in this callback with
 * the tapped position and card. onDone then reads the first entry of the returned list to choose
 * the action, and every action goes through the view model held by outer for context, database,
 * dialogs and toasts.
 */
package com.zallafen.card.holder.ui.home.viewmodel

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.SpinnerCallback
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.DeleteListener
import com.zallafen.card.holder.ui.home.datamodel.CardClass

import java.util.ArrayList

class HomeAllCardEditCallback(
    val outer: HomeAllCardListener,
    val pos: Int,
    val item: CardClass
) : SpinnerCallback {
    // Spinner ids: 1 = edit, 2 = delete, 3 = share, 4 = download
    override fun onDone(list: ArrayList<Spinner>) {
        // Only the first entry decides the action. An ID outside "1" to "4" matches no branch, so
        // nothing happens.
        if (list[0].ID.equals("1")) {
            outer.viewModel.showAddCardDialog(
                outer.viewModel.getString(
                    R.string.edit_card
                ), pos, Constant.HomeCard
            )

        } else if (list[0].ID.equals("2")) {
            outer.viewModel.openConfirmDeleteDialog(outer.viewModel.mContext, object : DeleteListener {
                override fun DeleteDone() {
                    // The server delete request is sent before the local row is removed. The list
                    // refresh and the success toast depend only on the local delete result.
                    outer.viewModel.deleteCardApi(outer.viewModel.mContext, item)

                    if (outer.viewModel.db!!.deleteCardByCardId(item)) {
                        outer.viewModel.callAllGetData()
                        outer.viewModel.showToast(outer.viewModel.getString(R.string.delete_success))
                    } else {
                        outer.viewModel.showToast(outer.viewModel.getString(R.string.something_went_wrong))
                    }

                }
            }, outer.viewModel.getString(R.string.delete), outer.viewModel.getString(R.string.delete_card_message))

        } else if (list[0].ID.equals("3")) {
            // A side whose URL is empty is passed as an empty string. A card with both URLs empty
            // is neither shared nor downloaded.
            if (item.cardFrontImgUrl.isNotEmpty() && item.cardBackImgUrl.isNotEmpty()) {
                Utils.StoreBitmapAndShare(outer.viewModel.mContext, item.cardFrontImgUrl, item.cardBackImgUrl).execute()
            } else if (item.cardFrontImgUrl.isNotEmpty()) {
                Utils.StoreBitmapAndShare(outer.viewModel.mContext, item.cardFrontImgUrl, "").execute()
            } else if (item.cardBackImgUrl.isNotEmpty()) {
                Utils.StoreBitmapAndShare(outer.viewModel.mContext, "", item.cardBackImgUrl).execute()
            }
        } else if (list[0].ID.equals("4")) {
            Debug.e("All Card Link   ${item.cardFrontImgUrl}   ${item.cardBackImgUrl}")
            // Picks URLs the same way as sharing, but the card itself is also handed to the
            // download task.
            if (item.cardFrontImgUrl.isNotEmpty() && item.cardBackImgUrl.isNotEmpty()) {
                Utils.DownloadCards(
                    outer.viewModel.mContext, item.cardFrontImgUrl, item.cardBackImgUrl, item
                ).execute()
            } else if (item.cardFrontImgUrl.isNotEmpty()) {
                Utils.DownloadCards(outer.viewModel.mContext, item.cardFrontImgUrl, "", item).execute()
            } else if (item.cardBackImgUrl.isNotEmpty()) {
                Utils.DownloadCards(outer.viewModel.mContext, "", item.cardBackImgUrl, item).execute()
            }
        }
    }
}
