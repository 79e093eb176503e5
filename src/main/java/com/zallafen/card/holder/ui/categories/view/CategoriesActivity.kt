/*
 * The screen that shows categories. It sets a white status bar, inflates the data-binding layout
 * and gets CategoriesViewModel, which does the screen's work. It also reads an optional "IsFrom"
 * string from the launching Intent and hands it, with the binding, to the viewmodel. Resume events
 * are passed on to the viewmodel.
 */
package com.zallafen.card.holder.ui.categories.view

import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityCategoriesBinding
import com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel

class CategoriesActivity : BaseActivity() {

    private var categoriesViewModel: CategoriesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window: Window = this@CategoriesActivity.window
        // Android applies statusBarColor only when this flag is set, so the flag must come before
        // the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        val binding = DataBindingUtil.setContentView<ActivityCategoriesBinding>(
            activity,
            R.layout.activity_categories
        )

        // ViewModelProvider gives back the same viewmodel instance after a configuration change.
        // Even so, setBinder below runs on every onCreate with the new binding.
        categoriesViewModel = ViewModelProvider(activity)[CategoriesViewModel::class.java]

        // Falls back to an empty string when there are no extras or no "IsFrom" key.
        // getStringExtra can still give null if the key holds a non-string value.
        val intentFrom = if (intent.extras != null) {
            if (intent.extras!!.containsKey("IsFrom")) {
                intent.getStringExtra("IsFrom")
            } else {
                ""
            }
        } else {
            ""
        }

        categoriesViewModel!!.setBinder(binding,intentFrom)
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreate having set the viewmodel; the !! throws if it is still null.
        categoriesViewModel!!.onResume()
    }
}
