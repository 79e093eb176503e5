/*
 * Fills the profile screen from saved preferences and handles its buttons. setBinder must be
 * called first. It stores the binding, context and database helper, attaches the click handler and
 * then runs init. init picks which banner ad container to show and displays the saved name and
 * photo. onResume asks the base class to look up the user whenever a user id is stored. Every
 * click handler first checks for a network connection and otherwise opens the internet dialog with
 * this object as listener; the listener callbacks here do nothing.
 */
package com.zallafen.card.holder.ui.profile.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityProfileBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.editprofile.view.EditProfileActivity
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

class ProfileViewmodel(application: Application) : BaseViewModel(application), CallbackListener {

    /**
     * Taken from the binding's root view; onBack casts it to Activity, so the binding must belong
     * to an Activity.
     */
    private lateinit var mContext: Context
    lateinit var binding: ActivityProfileBinding
    private lateinit var profileDataModel: ProfileDataModel
    lateinit var db: DataBaseHelper
    var isLogin = false

    /*set binder*/
    fun setBinder(binder: ActivityProfileBinding) {
        binding = binder
        mContext = binder.root.context
        binder.viewModel = this
        db = DataBaseHelper(mContext)
        binder.viewClickHandler = ViewClickHandler()
        // Applies the viewModel and click-handler variables to the layout right away, so the views
        // are wired before init changes them.
        binder.executePendingBindings()
        profileDataModel = ProfileDataModel()
        // Called last, because init reads binding and mContext, which are only set above.
        init()
    }

    /*initialize all*/
    fun init() {
        // Only the values "Enable" together with the Google or Facebook type show a banner. For
        // example, "Enable" with the Facebook type loads into llAdViewFacebook and hides llAdView.
        // Any other combination hides both containers.
        if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable"
                && Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_GOOGLE) {
            Utils.loadGoogleBannerAd(binding.llAdView, mContext)
            binding.llAdViewFacebook.visibility = View.GONE
            binding.llAdView.visibility = View.VISIBLE
        } else if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable"
                && Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_FACEBOOK) {
            Utils.loadFacebookBannerAd(mContext, binding.llAdViewFacebook)
            binding.llAdViewFacebook.visibility = View.VISIBLE
            binding.llAdView.visibility = View.GONE
        } else {
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }
        // Checked after the ad branch so that a true SyncPurchase flag hides both containers even
        // if a banner was just chosen.
        if (Utils.getPref(mContext, "SyncPurchase", false)){
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }
        isLogin = Utils.getPref(mContext,"isLogin",false)
        val gson = GsonBuilder().create()
        // Parses the saved profile JSON; with no saved profile the pref is read as an empty
        // string, which parses to null, and an empty profile stands in.
        val data = gson.fromJson(Utils.getPref(mContext, Constant.PROFILE_DATA, ""), ProfileData.Data::class.java) ?: ProfileData.Data()
        // A null or empty name falls back to the anonymous string resource.
        if (!data.name.isNullOrEmpty()) {
            binding.tvUserName.text = data.name
        } else {
            binding.tvUserName.text = getString(R.string.anonymous)
        }
        // The default user icon appears while the image loads, when the URL is null and when
        // loading fails. Whatever image is shown is cropped to a circle.
        Glide.with(mContext)
                .applyDefaultRequestOptions(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .load(getImageUrl(data.userImage))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_user_default)
                        .fallback(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                        .circleCrop())
                .into(binding.imgProfile)
    }

    /*onResume*/
    fun onResume() {
        // A stored id of 0, which is also the default when none is saved, means no user, so no
        // lookup is made. An id of 42 is passed as the string "42".
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            getUserFound(mContext, profileDataModel, "" + Utils.getPref(mContext,"KeyUserId",0), db)
        }
    }

    /*click listener for all view*/
    inner class ViewClickHandler {
        // on back pressed
        fun onBack() {
            (mContext as Activity).finish()
        }

        // on login clicked
        fun OpenBottom() {
            // All handlers below follow this pattern: they act only when connected and otherwise
            // show the internet dialog, whose callbacks go back to this view model.
            if (Utils.isInternetConnected(mContext)) {
                openLoginActivity(mContext)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }

        // on user edit clicked
        fun onEditProfile() {
            if (Utils.isInternetConnected(mContext)) {
                val intent = Intent(mContext, EditProfileActivity::class.java)
                mContext.startActivity(intent)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }

        // on share app with friend
        fun ShareWithFriend() {
            if (Utils.isInternetConnected(mContext)) {
                Utils.shareAppLink(mContext)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }

        // on rate now
        fun rateUs() {
            if (Utils.isInternetConnected(mContext)) {
                Utils.RateThisApp(mContext)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }

        // on privacy policy
        fun privacyPolicy() {
            if (Utils.isInternetConnected(mContext)) {
                Utils.privacyPolicy(mContext)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }

        // on user logout
        fun onLogout() {
            if (Utils.isInternetConnected(mContext)) {
                // The database helper is passed on so the logout flow can use it.
                confirmLogout(mContext,db)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }
        // on feedback submit
        fun feedback() {
            if (Utils.isInternetConnected(mContext)) {
                sendFeedback(mContext)
            } else {
                openInternetDialog(mContext, this@ProfileViewmodel)
            }
        }
    }

    /**
     * The dialog callbacks are empty, so cancelling, retrying or succeeding from the internet
     * dialog leaves this screen unchanged.
     */
    override fun onCancel() {
    }

    override fun onRetry() {
    }

    override fun onSuccess() {
    }

}
