package com.zallafen.card.holder.ui.home.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityHomeBinding
import com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel

/**
 * The main screen: categories, recently viewed and all cards, run by HomeViewModel.
 */
class HomeActivity : BaseActivity() {

    private lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is handed to the view model before any result or resume can reach it.
        val binding: ActivityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        homeViewModel.setBinder(binding, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera, gallery, crop and category-pick results all come back to the view model.
        homeViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every return to Home goes to the view model; the session re-check runs on this path.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.onResume()
    }
}
