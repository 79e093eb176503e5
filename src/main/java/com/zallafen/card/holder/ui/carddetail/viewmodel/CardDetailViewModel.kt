/*
 * Shows one card on the detail screen. setBinder must run first: it fills the lateinit fields,
 * parses the card from JSON and pushes it to the binding, and the click handler and onResume rely
 * on those fields. Tapping a picture opens the same JSON in the full preview with a flag for which
 * side. The call action opens the dialer with the card's number. onResume refreshes the profile
 * when a user id is stored.
 */
package com.zallafen.card.holder.ui.carddetail.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityCardDetailBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.fullcardpreview.view.FullCardPreviewActivity
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

/**
 * One card's fields and pictures; the pictures open full screen and the number can be dialled.
 */
class CardDetailViewModel(application: Application) : BaseViewModel(application), CallbackListener {

    private lateinit var mContext: Context
    lateinit var binding: ActivityCardDetailBinding
    lateinit var cardClass: CardClass
    /**
     * Kept exactly as received so the preview gets the same text rather than a re-serialised card.
     */
    private var json = ""
    private lateinit var db: DataBaseHelper
    private lateinit var profileDataModel: ProfileDataModel

    /**
     * json is the card as Gson wrote it under the "CardDetail" extra.
     */
    fun setBinder(binder: ActivityCardDetailBinding, json: String) {
        binding = binder
        mContext = binder.root.context
        this.json = json
        binder.viewModel = this
        binder.viewClickHandler = ViewClickHandler()
        initTopbar(binder.topbar)
        initBack(true, mContext)
        binder.topbar.setIsBackShow(true)
        binder.topbar.setIsShowProfile(false)
        binder.topbar.setIsMenuShow(false)
        db = DataBaseHelper(mContext)
        profileDataModel = ProfileDataModel()
        loadBannerAds(mContext, binder.llAdView, binder.llAdViewFacebook)

        // Malformed JSON makes Gson throw here, before any card data reaches the views.
        cardClass = Gson().fromJson(json, CardClass::class.java)
        binder.data = cardClass
        // An empty note or number hides its row; for example, cardNote "" gives isShowNotes false.
        binder.isShowNotes = cardClass.cardNote.isNotEmpty()
        binder.isShowMno = cardClass.cardContactNo.isNotEmpty()
        // Pushes the bound values onto the views now, before the pictures load, instead of waiting
        // for the next frame.
        binder.executePendingBindings()
        // R.drawable.ic_card_default1 is passed as the fallback picture for each side.
        Utils.loadImage(binder.imgFront, cardClass.cardFrontImgUrl, mContext, R.drawable.ic_card_default1)
        Utils.loadImage(binder.imgBack, cardClass.cardBackImgUrl, mContext, R.drawable.ic_card_default1)
    }

    /**
     * front true shows the front picture and false the back; the card goes along as the original
     * JSON under CardClass.
     */
    private fun openPreview(front: Boolean) {
        mContext.startActivity(
            Intent(mContext, FullCardPreviewActivity::class.java)
                .putExtra("CardClass", json)
                .putExtra("Front", front)
        )
    }

    inner class ViewClickHandler {
        fun onFrontClick(view: View) {
            openPreview(true)
        }

        fun onBackClick(view: View) {
            openPreview(false)
        }

        fun onCall() {
            // With no number, a message is shown instead of opening the dialer with an empty tel:
            // URI.
            if (cardClass.cardContactNo.isEmpty()) {
                showToast(CommonConstants.MsgEnterContactNo)
            } else {
                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cardClass.cardContactNo)))
            }
        }
    }

    /**
     * These are required by CallbackListener, and this screen does nothing on them.
     */
    override fun onSuccess() {}
    override fun onRetry() {}
    override fun onCancel() {}

    fun onResume() {
        // A stored id of 0 means no signed-in user, so the profile lookup is skipped.
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            getUserFound(mContext, profileDataModel, Utils.getPref(mContext, "KeyUserId", 0).toString(), db)
        }
    }
}
