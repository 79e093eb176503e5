/*
 * Lists one category's cards and manages them with the home screen logic it inherits. setBinder
 * must run first: it sets the activity, context and database shared with HomeViewModel, parses the
 * category, wires CardAdapter events and loads the cards. cardAt and callAllGetData override the
 * parent's hooks, so inherited actions find cards in this adapter and reloads fetch only this
 * category. The delete button switches the adapter into a selection mode. A second tap with cards
 * checked passes each card to deleteCardApi and removes it from the database.
 */
package com.zallafen.card.holder.ui.cardlist.viewmodel

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.databinding.ActivityCardListBinding
import com.zallafen.card.holder.interfaces.CategoryListener
import com.zallafen.card.holder.interfaces.DeleteListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.cardlist.adapter.CardAdapter
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.home.viewmodel.HomeAllCardListener
import com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

/**
 * One category's cards. Opening, editing (with the add-card sheet and its pictures and category
 * pick), deleting, sharing and downloading a card work as on the home screen, whose view model
 * this one extends; several cards can also be deleted at once.
 */
class CardListViewModel(application: Application) : HomeViewModel(application) {

    lateinit var cardListBinding: ActivityCardListBinding
    lateinit var cardAdapter: CardAdapter
    /**
     * Parsed in setBinder; its name, not its id, selects which cards are loaded.
     */
    lateinit var category: CategoryClass
    private lateinit var profileDataModel: ProfileDataModel

    /**
     * categoryJson is the category as Gson wrote it under the "CategoryClass" extra.
     */
    fun setBinder(binder: ActivityCardListBinding, categoryJson: String) {
        cardListBinding = binder
        // The binding must be inflated with an AppCompatActivity as its context, or this cast
        // throws ClassCastException.
        activity = binder.root.context as AppCompatActivity
        mContext = activity
        binder.viewModel = this
        binder.viewClickHandler = ViewClickHandler()
        binder.executePendingBindings()
        db = DataBaseHelper(mContext)
        profileDataModel = ProfileDataModel()
        initTopbar(binder.topbar)
        initBack(true, mContext)
        binder.topbar.setIsBackShow(true)
        binder.topbar.setIsShowProfile(false)
        binder.topbar.setIsMenuShow(false)
        loadBannerAds(mContext, binder.llAdView, binder.llAdViewFacebook)

        // The category arrives as Gson-written JSON, and its name becomes the screen title.
        category = Gson().fromJson(categoryJson, CategoryClass::class.java)
        binder.tvLable.text = category.categoryName
        binder.rvCards.layoutManager = LinearLayoutManager(mContext)
        cardAdapter = CardAdapter(mContext)
        binder.rvCards.adapter = cardAdapter
        // Edit and item clicks go to a HomeAllCardListener built around this view model, which
        // shares the home screen's handling.
        val homeCardListener = HomeAllCardListener(this)
        cardAdapter.setEventListener(object : CardAdapter.EventListener {
            override fun onEditClick(pos: Int) {
                homeCardListener.onEditClick(pos)
            }

            override fun onItemClick(pos: Int) {
                homeCardListener.onItemClick(pos)
            }

            // type 1 checks the adapter's item and any other value unchecks it, by setting
            // isChecked.
            override fun onCheckDelete(pos: Int, type: Int) {
                cardAdapter.getItem(pos).isChecked = type == 1
            }
        })
        callAllGetData()
    }

    /**
     * Inherited actions look cards up by position in this adapter; adpType is ignored because this
     * screen has a single list.
     */
    override fun cardAt(pos: Int, adpType: String?): CardClass {
        return cardAdapter.getItem(pos)
    }

    override fun callAllGetData() {
        // Reads this category's cards from the database again, then shows the empty view when none
        // are left.
        cardClassMainArrList = db!!.getCategoryWiseCardList(category.categoryName, "")
        cardAdapter.addAll(cardClassMainArrList)
        cardListBinding.llEmpty.visibility = if (cardClassMainArrList.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class ViewClickHandler {
        /**
         * The first tap shows a check box on each card; the next one deletes the checked cards,
         * after the confirm dialog.
         */
        fun deleteCard() {
            // For example, selection on with two cards checked leads to the confirm dialog, while
            // selection off, or on with none checked, only toggles the mode.
            val checkedCards = cardClassMainArrList.filter { it.isChecked }
            if (!cardAdapter.isSelected || checkedCards.isEmpty()) {
                // When not selecting this turns check boxes on, and when selecting with nothing
                // checked it turns them off again.
                cardAdapter.isShowDelete(!cardAdapter.isSelected)
                cardAdapter.notifyDataSetChanged()
                return
            }
            openConfirmDeleteDialog(mContext, object : DeleteListener {
                override fun DeleteDone() {
                    // Each card is passed to deleteCardApi before its row is removed from the
                    // local database.
                    for (card in checkedCards) {
                        deleteCardApi(mContext, card)
                        db!!.deleteCardByCardId(card)
                    }
                    // Leaves selection mode and reloads, so only the remaining cards are listed.
                    cardAdapter.isShowDelete(false)
                    callAllGetData()
                    showToast(CommonConstants.MsgCardsDeletedSuccessfully)
                }
            }, getString(R.string.delete), CommonConstants.MsgDoYouWantToDeleteCards)
        }

        fun onAddCategoryClick() {
            // The listener callbacks are empty, because a new category does not change this list
            // of a single category's cards.
            showAddCategoryDialog(null, mContext, db, object : CategoryListener {
                override fun onDone(categoryName: String?) {}
                override fun onReloadData() {}
                override fun EditData() {}
            }, getString(R.string.add_category))
        }
    }

    /**
     * Reloads on every resume, so changes made on other screens appear when the user returns here.
     */
    override fun onResume() {
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            getUserFound(mContext, profileDataModel, Utils.getPref(mContext, "KeyUserId", 0).toString(), db!!)
        }
        callAllGetData()
    }
}
