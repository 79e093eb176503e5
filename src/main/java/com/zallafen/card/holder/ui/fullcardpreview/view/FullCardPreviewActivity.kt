/*
 * Shows a full-screen preview of a card or a single image. It binds activity_full_card_preview and
 * reads either a card JSON string with a front/back flag or a plain image URL from the launching
 * intent. It then hands these, with the binding, to FullCardPreViewModel.setBinder. The view model
 * comes from a ViewModelProvider scoped to this activity, and setBinder runs on every onCreate.
 * onResume forwards to the view model before the base class's onResume.
 */
package com.zallafen.card.holder.ui.fullcardpreview.view

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityFullCardPreviewBinding
import com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel

class FullCardPreviewActivity : BaseActivity() {
    private var fullCardPreViewModel: FullCardPreViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFullCardPreviewBinding>(activity, R.layout.activity_full_card_preview)
        // This must be assigned before onResume, which dereferences it with !!.
        fullCardPreViewModel = ViewModelProvider(activity).get(FullCardPreViewModel::class.java)
        var cardJson: String? = ""
        var isFront = true
        var imgUrl = ""
        // "CardClass" takes precedence: when it is present, "Image" is ignored. With neither
        // extra, cardJson and imgUrl stay empty and isFront stays true.
        if (intent.extras != null && intent.extras!!.containsKey("CardClass")) {
            // getStringExtra can return null even when the key exists, which is why cardJson is
            // nullable and passed on as such.
            cardJson = intent.getStringExtra("CardClass")
            isFront = intent.getBooleanExtra("Front", true)
        } else if (intent.extras != null && intent.extras!!.containsKey("Image")) {
            // The !! throws if the Image key exists but holds null or a non-String value.
            imgUrl = intent.getStringExtra("Image")!!
        }
        fullCardPreViewModel!!.setBinder(binding, cardJson, isFront, imgUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        fullCardPreViewModel!!.onResume()
        super.onResume()
    }
}
