/*
 * Shows the card list screen with a white status bar and a data-bound layout. It hands the binding
 * and an optional category JSON from the launching intent to CardListViewModel. After that, the
 * activity only forwards onResume and onActivityResult to the view model. Because the view model
 * comes from ViewModelProvider scoped to this activity, it can outlive a recreated activity, and
 * each onCreate calls setBinder again with the new binding.
 */
package com.zallafen.card.holder.ui.cardlist.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityCardListBinding
import com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel

class CardListActivity : BaseActivity() {

    private var cardListViewModel: CardListViewModel? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour set below is drawn only when this flag is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(getActivity(), R.color.white)
        val binding: ActivityCardListBinding = DataBindingUtil.setContentView(
            getActivity(),
            R.layout.activity_card_list
        );

        cardListViewModel = ViewModelProvider(getActivity()).get(CardListViewModel::class.java)
        // categoryJson stays an empty string when there is no "CategoryClass" extra, so setBinder always
        // gets a non-null categoryJson.
        var categoryJson = ""
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("CategoryClass")) {
                // The !! throws when the key is present but getStringExtra returns null, as
                // happens when the value is not a String.
                categoryJson = getIntent().getStringExtra("CategoryClass")!!
            }
        }
        cardListViewModel!!.setBinder(binding, categoryJson)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe call skips forwarding while cardListViewModel is null.
        cardListViewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // onResume always comes after onCreate, so the view model is assigned by the time !! is
        // reached.
        cardListViewModel!!.onResume()
    }
}
