package com.zallafen.card.holder.ui.home.viewmodel

import android.content.Intent
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.ui.cardlist.view.CardListActivity
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.home.adapter.HomeCategoryAdapter

import java.util.ArrayList

/**
 * Adapter event handler for the home category strip; the twin of HomeAllCardListener.
 */
class HomeCategoryAdapterListener(val viewModel: HomeViewModel) : HomeCategoryAdapter.EventListener {

    /**
     * Opens the category's card list, after saving today as its date so that it moves to the front
     * of the strip.
     */
    override fun onItemClick(pos: Int) {
        val item = viewModel.homeCategoryAdapter.getItem(pos)
        // Only the date changes: id, name, colour and sync fields are copied as they are.
        // getCurrentDate() must not return null.
        val cc = CategoryClass(
            item.categoryId, item.categoryName, item.categoryColor,
            item.categorySyncId, item.categorySyncCode, Utils.getCurrentDate()!!
        )
        // Saved before leaving, so the strip is already reordered when the user comes back.
        viewModel.db!!.updateCategoryForLocal(cc, item.categoryName, item.categoryColor)
        // The extra carries the item as read, with its old date, not cc.
        viewModel.mContext.startActivity(
            Intent(viewModel.mContext, CardListActivity::class.java)
                .putExtra("CategoryClass", Gson().toJson(item))
        )
    }

    override fun onEditClick(pos: Int) {
        val item = viewModel.homeCategoryAdapter.getItem(pos)
        // Menu ids "1" and "2" must match the branches in HomeCategoryEditCallback.onDone.
        val list: ArrayList<Spinner> = ArrayList<Spinner>()
        list.add(Spinner("1", viewModel.getString(R.string.edit)))
        list.add(Spinner("2", viewModel.getString(R.string.delete)))
        // The dialog is titled with the category name; the choice goes to HomeCategoryEditCallback
        // with this listener and the item.
        Utils.showSpinner(
            viewModel.mContext,
            item.categoryName,
            null, list, false,
            HomeCategoryEditCallback(this, item)
        )
    }
}
