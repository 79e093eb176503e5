/*
 * Receives taps from the home card list adapter and forwards them to HomeViewModel. A row tap
 * opens card details, and an edit tap opens an option popup titled with the card name, whose
 * choice is handled by HomeAllCardEditCallback.
 */
package com.zallafen.card.holder.ui.home.viewmodel

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.ui.home.adapter.HomeCardAdapter

import java.util.ArrayList

class HomeAllCardListener(val viewModel: HomeViewModel) : HomeCardAdapter.EventListener {

    override fun onItemClick(pos: Int) {
        viewModel.nextCardDetailActivity(pos)
    }

    override fun onEditClick(pos: Int) {
        val item = viewModel.cardAt(pos, Constant.HomeCard)
        val list: ArrayList<Spinner> = ArrayList<Spinner>()

        // These IDs must match the string checks in HomeAllCardEditCallback.onDone, which
        // dispatches on them.
        list.add(Spinner("1", viewModel.getString(R.string.edit)))
        list.add(Spinner("2", viewModel.getString(R.string.delete)))
        list.add(Spinner("3", viewModel.getString(R.string.share)))
        list.add(Spinner("4", viewModel.getString(R.string.download)))

        // The tapped position and item are captured here, so the callback acts on this row.
        Utils.showSpinner(
            viewModel.mContext,
            item.cardName,
            null, list, false,
            HomeAllCardEditCallback(this, pos, item)
        )
    }
}
