/*
 * Shows one card's details. onCreate paints the status bar white, inflates the data-bound layout,
 * gets the activity-scoped CardDetailViewModel and passes it the binding plus the JSON from the
 * "CardDetail" extra. onResume forwards to the view model before calling super.
 */
package com.zallafen.card.holder.ui.carddetail.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityCardDetailBinding
import com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel

class CardDetailActivity : BaseActivity() {
    private var cardDetailViewModel: CardDetailViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour set on the next line takes effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity!!, R.color.white)
        val binding = DataBindingUtil.setContentView(
            activity!!,
            R.layout.activity_card_detail
        ) as ActivityCardDetailBinding
        // Because the view model is scoped to the activity, it stays the same across configuration
        // changes.
        cardDetailViewModel = ViewModelProvider(activity!!).get(CardDetailViewModel::class.java)
        val json: String
        // If the intent has no extras, or has no "CardDetail" key, json is an empty string.
        json = if (intent.extras != null) {
            if (intent.extras!!.containsKey("CardDetail")) {
                intent.getStringExtra("CardDetail")!!
            } else ""
        } else ""
        try {
            // Any exception from setBinder is printed and swallowed, so the activity stays open.
            cardDetailViewModel!!.setBinder(binding, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        cardDetailViewModel!!.onResume()
        super.onResume()
    }
}
