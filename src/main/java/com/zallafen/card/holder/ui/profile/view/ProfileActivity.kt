/*
 * Shows the user's profile screen. It colours the status bar white, inflates the profile layout
 * with data binding, and gives the binding to a ProfileViewmodel that fills in the views and
 * handles clicks. The view model is refreshed each time the screen resumes.
 */
package com.zallafen.card.holder.ui.profile.view

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityProfileBinding
import com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel

class ProfileActivity : BaseActivity() {

    lateinit var activityProfileBinding: ActivityProfileBinding
    private var profileViewModel: ProfileViewmodel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(getActivity(), R.color.white)

        activityProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        profileViewModel = ViewModelProvider(getActivity()).get(ProfileViewmodel::class.java)
        // This must run in onCreate, before onResume, because the view model's onResume uses the
        // context and database helper that setBinder stores.
        profileViewModel!!.setBinder(activityProfileBinding)
    }
    override fun onResume() {
        // Relies on onCreate having set profileViewModel already; the !! throws if it is still
        // null.
        profileViewModel!!.onResume()
        super.onResume()
    }
}
