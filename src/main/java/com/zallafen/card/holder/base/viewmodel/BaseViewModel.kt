/*
 * Shared base for screen view models. It builds the side drawer and the top-bar avatar from login
 * and profile preferences, and it runs the add or edit category bottom sheet. It also handles
 * logout with Google or Facebook sign-out, shows confirm and no-internet dialogs, toggles banner
 * ads, and queues category and card uploads behind a connectivity check. initTopbar has to run
 * before initDrawerMenu, which dereferences the stored top-bar binding and assigns the drawer that
 * hideMenu closes. confirmLogout creates the Google client that logout later uses through
 * logOutSocial, and the category sheet's binding and selected color live in fields shared by its
 * swatch, Done and sizing handlers.
 */
package com.zallafen.card.holder.base.viewmodel

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.apputils.Utils.getCurrentDate
import com.zallafen.card.holder.apputils.Utils.getPref
import com.zallafen.card.holder.apputils.Utils.setPref
import com.zallafen.card.holder.custom.CBTextView
import com.zallafen.card.holder.custom.CMButtonView
import com.zallafen.card.holder.custom.CMTextView
import com.zallafen.card.holder.databinding.BottomSheetAddCategoryBinding
import com.zallafen.card.holder.databinding.TopbarBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.interfaces.CategoryListener
import com.zallafen.card.holder.interfaces.DeleteListener
import com.zallafen.card.holder.service.SyncService
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.editprofile.view.EditProfileActivity
import com.zallafen.card.holder.ui.home.adapter.SideMenuAdapter
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.home.datamodel.SideMenuItem
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.view.LoginActivity
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Implements CallbackListener so the view model itself can be passed to openInternetDialog as the
 * retry listener. Several helpers cast the given Context to Activity or AppCompatActivity, so they
 * expect to be called with an Activity.
 */
open class BaseViewModel(application: Application) : AppViewModel(application), CallbackListener {

    /**
     * Drawer built by initDrawerMenu and assigned only when the menu is added. Outside that method
     * it is reached only through hideMenu's try block or the menu button listener registered in
     * the same branch.
     */
    private lateinit var result: Drawer
    private lateinit var navHeader: View
    private lateinit var customSideMenu: ViewGroup
    private lateinit var dialogLogout: Dialog
    /**
     * Set by initTopbar. initDrawerMenu dereferences it with !! in both branches, so initTopbar
     * has to be called first.
     */
    private var topbarBinding: TopbarBinding? = null
    /**
     * Rebound on every showAddCategoryDialog call. The swatch and Done handlers and
     * setupFullHeightCatDialog read the binding of the most recent sheet.
     */
    lateinit var bottomSheetBinding: BottomSheetAddCategoryBinding
    lateinit var dialog: BottomSheetDialog
    /**
     * Created in confirmLogout. googleSignOut does nothing while it is still null.
     */
    var mGoogleSignInClient1: GoogleSignInClient? = null
    /**
     * Color name saved with a category: one of "Blue", "Yellow", "Red", "Sky Blue" or "Green", set
     * by the swatch handlers and compared with the stored color in edit mode.
     */
    var categoryColorAddEdit: String = "Blue"
    /**
     * In edit mode, false forces the duplicate-name id check even for a name change. Each swatch
     * tap sets it back to true, and so does a successful edit.
     */
    var isColorSelect = true
    /**
     * Parsed profile shared between the drawer header and the top-bar avatar. It stays null when
     * no profile JSON is stored.
     */
    private var profileData: ProfileData.Data? = null

    fun initTopbar(topbarBinding: TopbarBinding) {
        this.topbarBinding = topbarBinding
    }

    /**
     * Closes the calling screen after navigating away, except HomeActivity, which is left running.
     */
    private fun finishActivity(mContext: Context) {
        if (mContext !is HomeActivity) {
            (mContext as Activity).finish()
        }
    }

    /**
     * Builds the side drawer when addMenu is true, or hides the menu button when false. A
     * logged-in user sees the stored profile in the header and a clickable logout row. Otherwise
     * the header shows the app icon and name, and logout is greyed out and not clickable.
     */
    fun initDrawerMenu(
        addMenu: Boolean, mContext: AppCompatActivity,
        db: DataBaseHelper
    ) {
        if (addMenu) {
            // Inflated without a parent and handed to the drawer as its custom view further down.
            customSideMenu = (mContext.layoutInflater.inflate(
                R.layout.side_menu, null, false
            ) as ViewGroup)
            navHeader = customSideMenu.findViewById(R.id.navHeader)
            val mRVMenuList: RecyclerView = customSideMenu.findViewById(R.id.mRecyclerView)
            val llLogout: LinearLayout = customSideMenu.findViewById(R.id.llLogout)
            val tvLogout: CMTextView = customSideMenu.findViewById(R.id.tvLogout)

            // logout sets isLogin to false, so after a logout this check sends the header to the
            // app-icon branch.
            if (getPref(mContext, "isLogin", false)) {
                tvLogout.setTextColor(mContext.resources.getColor(R.color.black))
                // The profile is read only when the stored JSON is non-empty. A profile with no
                // image shows the default user icon.
                if (!getPref(mContext, Constant.PROFILE_DATA, "").isNullOrEmpty()) {
                    val gson: Gson = GsonBuilder().create()
                    profileData =
                        gson.fromJson(
                            getPref(mContext, Constant.PROFILE_DATA, ""),
                            ProfileData.Data::class.java
                        )
                    Debug.e("Profile ::::   Url:::  " + profileData?.userImage)
                    // A blank or missing name falls back to the anonymous label.
                    if (!profileData!!.name.isNullOrEmpty()) {
                        navHeader.findViewById<CBTextView>(R.id.tvUserSortName).text =
                            profileData?.name!!
                    } else {
                        navHeader.findViewById<CBTextView>(R.id.tvUserSortName).text =
                            mContext.getString(R.string.anonymous)
                    }

                    // getImageUrl turns a bare ".jpg" file name into a full URL. The same default
                    // icon covers both loading and failure.
                    val requestBuilder: RequestBuilder<Drawable> =
                        Glide.with(mContext)
                            .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .load(getImageUrl(profileData?.userImage))
                            .placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                    requestBuilder.into(navHeader.findViewById<CircleImageView>(R.id.imgUserProfile))
                }

                // Tapping the user area opens profile editing and closes the drawer behind it.
                navHeader.findViewById<LinearLayout>(R.id.llUserDetail).setOnClickListener {
                    val intent = Intent(mContext, EditProfileActivity::class.java)
                    mContext.startActivity(intent)
                    hideMenu(true)
                }

                // Logout asks for confirmation only when online. Offline it shows the no-internet
                // dialog, passing this view model as the listener, since a lambda does not rebind
                // this.
                llLogout.setOnClickListener {
                    if (Utils.isInternetConnected(mContext)) {
                        confirmLogout(mContext, db)
                    } else {
                        openInternetDialog(mContext, this)
                    }
                }
            } else {
                navHeader.findViewById<CircleImageView>(R.id.imgUserProfile)
                    .setImageResource(R.mipmap.ic_launcher_round)
                navHeader.findViewById<CBTextView>(R.id.tvUserSortName)
                    .setText(R.string.app_name)
                tvLogout.setTextColor(mContext.resources.getColor(R.color.gray_light))
                llLogout.isClickable = false
            }

            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(mContext)
            mRVMenuList.layoutManager = layoutManager
            val menuAdapter = SideMenuAdapter(mContext)
            mRVMenuList.adapter = menuAdapter

            // Each entry carries a one-character id from "1" to "6". The click handler dispatches
            // on that id rather than on position, so reordering this list keeps each action with
            // its entry.
            val arrMenu: ArrayList<SideMenuItem> = ArrayList<SideMenuItem>()
            arrMenu.add(
                SideMenuItem(
                    "1",
                    R.drawable.ic_home_menu,
                    mContext.getString(R.string.home_menu)
                )
            )
            arrMenu.add(
                SideMenuItem(
                    "2",
                    R.drawable.ic_sync_menu,
                    mContext.getString(R.string.sync_restore_menu)
                )
            )
            arrMenu.add(
                SideMenuItem(
                    "3",
                    R.drawable.ic_share_menu,
                    mContext.getString(R.string.share_friends_menu)
                )
            )
            arrMenu.add(
                SideMenuItem(
                    "4",
                    R.drawable.ic_star_menu,
                    mContext.getString(R.string.rate_us_menu)
                )
            )
            arrMenu.add(
                SideMenuItem(
                    "5",
                    R.drawable.ic_edit_menu,
                    mContext.getString(R.string.feedback_menu)
                )
            )
            arrMenu.add(
                SideMenuItem(
                    "6",
                    R.drawable.ic_privacy_menu,
                    mContext.getString(R.string.privacy_policy_menu)
                )
            )
            menuAdapter.addAll(arrMenu)

            // Every item needs a connection; offline taps open the no-internet dialog. Ids are
            // single digits, so contains matches exactly one branch. For example, tapping entry
            // "2" opens login and then closes the current screen unless it is HomeActivity.
            menuAdapter.setEventListener(object : SideMenuAdapter.EventListener {
                override fun onItemClick(pos: Int) {
                    if (Utils.isInternetConnected(mContext)) {
                        val id: String = menuAdapter.getItem(pos).ID
                        // The drawer is closed before any navigation, so it is not left open when
                        // the user comes back.
                        hideMenu(true)
                        if (id.contains("1")) {
                            // Already on the home screen, so nothing is started.
                            if (mContext is HomeActivity) {
                                hideMenu(true);
                            } else {
                                val intent = Intent(mContext, HomeActivity::class.java)
                                // Started with no launch flags; the current screen is finished
                                // right after, unless it is HomeActivity.
                                intent.flags = 0
                                mContext.startActivity(intent)
                                finishActivity(mContext)
                            }
                        } else if (id.contains("2")) {
                            openLoginActivity(mContext)
                            finishActivity(mContext)
                        } else if (id.contains("3")) {
                            Utils.shareAppLink(mContext)
                        } else if (id.contains("4")) {
                            Utils.RateThisApp(mContext)
                        } else if (id.contains("5")) {
                            sendFeedback(mContext)
                        } else if (id.contains("6")) {
                            Utils.privacyPolicy(mContext)
                        } else {
                            hideMenu(true)
                        }
                    } else {
                        // Inside the anonymous listener, plain this would be the listener object,
                        // so the qualified this passes the view model.
                        openInternetDialog(mContext, this@BaseViewModel)
                    }
                }
            })
            // Position -1 leaves no entry preselected, and close-on-click shuts the drawer after a
            // tap.
            val builder: DrawerBuilder = DrawerBuilder().withActivity(mContext)
                .withCloseOnClick(true).withSelectedItemByPosition(-1)

            // The width setter takes dp, so the pixel dimension is divided by the density. For
            // example, 690 px at density 3 gives 230 dp.
            builder.withCustomView(customSideMenu).withTranslucentStatusBar(true)
                .withDisplayBelowStatusBar(true).withDrawerWidthDp(
                    (mContext.resources.getDimension(R.dimen.dp230) / mContext.resources.displayMetrics.density).toInt()
                )

            // The only assignment of result. hideMenu and the menu button both depend on it.
            result = builder.build()
            val imgMenu = topbarBinding!!.imgMenu
            imgMenu.visibility = View.VISIBLE

            // This reuses profileData filled in above. It is only set when stored profile JSON
            // existed; if none did, the default user icon shows.
            if (getPref(mContext, "isLogin", false)) {
                // A second Glide load fills the circle-cropped top-bar avatar. The fallback covers
                // a null URL, as when profileData was never set.
                var requestManager =
                    Glide.with(mContext)
                        .applyDefaultRequestOptions(
                            RequestOptions().diskCacheStrategy(
                                DiskCacheStrategy.AUTOMATIC
                            )
                        )
                var requestBuilder: RequestBuilder<Drawable> =
                    requestManager.load(getImageUrl(profileData?.userImage))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_user_default)
                                .fallback(R.drawable.ic_user_default)
                                .error(R.drawable.ic_user_default)
                                .circleCrop()
                        )
                requestBuilder.into(topbarBinding!!.imgProfile)
            }

            // The menu button toggles the drawer and, like the item taps, requires a connection.
            topbarBinding!!.imgMenu.setOnClickListener {
                if (Utils.isInternetConnected(mContext)) {
                    if (result.isDrawerOpen) {
                        result.closeDrawer()
                    } else {
                        result.openDrawer()
                    }
                } else {
                    openInternetDialog(mContext, this)
                }
            }
        } else {
            // Without a menu the button is hidden. topbarBinding is still required here.
            topbarBinding?.imgMenu!!.visibility = View.GONE
        }
    }

    /**
     * The banner of the configured ad network, for a free user with ads enabled; otherwise both
     * containers stay hidden.
     */
    fun loadBannerAds(mContext: Context, llAdView: RelativeLayout, llAdViewFacebook: LinearLayout) {
        // Ads show only when the status pref equals "Enable" and SyncPurchase is false. For
        // example, "Enable" with no purchase and type AD_GOOGLE shows and loads the Google banner
        // and hides the Facebook one. Any type other than the two constants leaves both containers
        // hidden.
        val adsOn = getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable" && !getPref(mContext, "SyncPurchase", false)
        val adType = getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "")
        llAdView.visibility = if (adsOn && adType == Constant.AD_GOOGLE) View.VISIBLE else View.GONE
        llAdViewFacebook.visibility = if (adsOn && adType == Constant.AD_FACEBOOK) View.VISIBLE else View.GONE
        // Loading follows the visibility decision, so a hidden container never requests an ad.
        if (llAdView.visibility == View.VISIBLE) Utils.loadGoogleBannerAd(llAdView, mContext)
        if (llAdViewFacebook.visibility == View.VISIBLE) Utils.loadFacebookBannerAd(mContext, llAdViewFacebook)
    }

    /**
     * Starts login with a slide-up transition, which needs an Activity context for the cast. It
     * serves as the target for both the sync and subscribe paths.
     */
    fun openLoginActivity(mContext: Context) {
        val intent = Intent(mContext, LoginActivity::class.java)
        intent.flags = 0
        mContext.startActivity(intent)
        (mContext as Activity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Closes the drawer if one was built. When initDrawerMenu ran with addMenu false, result is
     * uninitialized and reading it throws; the catch absorbs that, so callers such as
     * confirmLogout can call this unconditionally.
     */
    fun hideMenu(addMenu: Boolean) {
        try {
            if (addMenu) {
                result.closeDrawer()
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * Looks up imgBack in the Activity's layout. A missing view or a context that is not an
     * AppCompatActivity ends in the catch and is only logged. A back tap goes to the Activity's
     * onBackPressed.
     */
    fun initBack(addBack: Boolean, mContext: Context) {
        try {
            var imgBack: ImageView = (mContext as AppCompatActivity).findViewById(R.id.imgBack)
            if (addBack) {
                imgBack.setVisibility(View.VISIBLE)
                imgBack.setOnClickListener { mContext.onBackPressed() }
            } else {
                imgBack.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the logout confirmation after building the Google client that googleSignOut later
     * needs. For a sync purchaser with pending category or card rows, the No button becomes Sync
     * and the message warns about unsynced data. Without a purchase, the layout's own texts stay.
     */
    fun confirmLogout(mContext: Context, db: DataBaseHelper) {
        dialogLogout = Dialog(mContext, R.style.Dialog)
        try {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            // A failure here is only logged, and the dialog still opens. If no client was created,
            // googleSignOut later skips the Google step.
            mGoogleSignInClient1 = GoogleSignIn.getClient((mContext as Activity), gso)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLogout.setContentView(R.layout.dialog_logout)
        if (getPref(mContext, "SyncPurchase", false)) {
            Debug.e(
                "Logout Category::::: " + Gson().toJson(
                    db.getCategoryListForSync()
                )
            )
            Debug.e("Logout Card::::::::::: " + Gson().toJson(db.getCardListForSync()))
            var msg: String
            // Either list being non-empty is enough. For example, 0 categories and 2 cards still
            // shows the sync message and the Sync button.
            if (db.getCategoryListForSync().size > 0 || db.getCardListForSync().size > 0) {
                msg = this.getString(R.string.logout_message_with_sync)
                dialogLogout.findViewById<CMButtonView>(R.id.btnNo).setText(R.string.sync)
            } else {
                msg = this.getString(R.string.logout_msg)
                dialogLogout.findViewById<CMButtonView>(R.id.btnNo).setText(R.string.no)
            }

            dialogLogout.findViewById<CMTextView>(R.id.tvSingleProducts).setText(msg)
        }

        dialogLogout.findViewById<CMButtonView>(R.id.btnYes).setOnClickListener {
            logout(mContext, db)
        }

        dialogLogout.findViewById<CMButtonView>(R.id.btnNo).setOnClickListener {
            val btnNo = dialogLogout.findViewById<CMButtonView>(R.id.btnNo)

            // The action is chosen by the button's current label, so the label set above also
            // decides behavior: Sync opens login instead of only closing the dialog.
            if (btnNo.text == this.getString(R.string.sync)) {
                dialogLogout.dismiss()
                openLoginActivity(mContext)
            } else {
                dialogLogout.dismiss()
            }
        }
        // The drawer is closed before the dialog appears; this also works without a drawer because
        // hideMenu swallows the error.
        hideMenu(true)
        dialogLogout.show()
    }

    /**
     * Login prefs and local data are cleared first. Then the "finish_activity" local broadcast
     * goes to any receiver registered for that action, the social session ends, HomeActivity
     * starts and the calling Activity finishes.
     */
    fun logout(mContext: Context, db: DataBaseHelper) {
        setPref(mContext, "isLogin", false)
        // User id 0 is the value checked by the category upload in the add sheet and by
        // deleteCardApi before uploading.
        setPref(mContext, "KeyUserId", 0)
        db.deleteAllData()
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("finish_activity"))
        logOutSocial(mContext)
        val intent = Intent(mContext, HomeActivity::class.java)
        mContext.startActivity(intent)
        (mContext as Activity).finish()
    }

    /**
     * Opens the category bottom sheet, with the label deciding the mode. The add-category string
     * gives add mode, and any other label takes the edit path on Done. catId is the category being
     * edited and is only read in edit mode.
     */
    fun showAddCategoryDialog(
        catId: Int?,
        mContext: Context,
        db: DataBaseHelper?,
        callback: CategoryListener,
        lable: String?
    ) {

        val v = (mContext as Activity).layoutInflater.inflate(
            R.layout.bottom_sheet_add_category,
            null
        )
        // bind returns null when the view has no generated binding, and !! turns that into an
        // exception.
        bottomSheetBinding = DataBindingUtil.bind(v)!!

        dialog = BottomSheetDialog(mContext)
        dialog.setContentView(v)

        // The Done handler works through this helper created from the context.
        var db = DataBaseHelper(mContext)
        bottomSheetBinding.tvCategoryLable.setText(lable);
        // Called after the label is set and the binding field is assigned, before the
        // mode-specific setup.
        callback.EditData();
        // Edit mode puts the cursor at the end of the name. Add mode resets the color to Blue and
        // shows its check mark.
        if (lable == getString(R.string.edit_category)) {
            bottomSheetBinding.categoryName.setSelection(bottomSheetBinding.categoryName.length())
        } else {
            categoryColorAddEdit = "Blue"
            bottomSheetBinding.imgSelectedBlue.visibility = View.VISIBLE
        }

        bottomSheetBinding.imgClose.setOnClickListener { dialog.dismiss() }

        bottomSheetBinding.btnDone.setOnClickListener {
            // An empty name shows a toast and leaves the sheet open, because the dismiss call
            // below sits in the else branch.
            if (bottomSheetBinding.categoryName.text!!.length == 0) {
                showToast(mContext.getString(R.string.category_name_enyter))
            } else {
                var categoryName =
                    bottomSheetBinding.categoryName.text.toString().trim()
                run {
                    when {
                        lable == getString(R.string.add_category) -> {
                            // Duplicate names in the local table are rejected before inserting.
                            // insertCategory returns the new row id, and -1 means the insert
                            // failed.
                            if (db.isCategoryNameAlreadyExistForLocal(categoryName)) {
                                showToast(mContext.getString(R.string.already_exist))
                            } else {
                                val categoryAdded = db.insertCategory(
                                    categoryName,
                                    0,
                                    CommonConstants.SyncCodeRemaining,
                                    categoryColorAddEdit,
                                    getCurrentDate()!!
                                )
                                Debug.e("Inserted Id:::::::: " + categoryAdded)
                                if (categoryAdded == -1L) {
                                    showToast(mContext.getString(R.string.somthing_went))
                                } else {
                                    showToast(mContext.getString(R.string.added_success))
                                    bottomSheetBinding.categoryName.setText("")

                                    Debug.e(
                                        "Add Success::::::::::: " + categoryAdded + "   " +
                                                getPref(
                                                    mContext,
                                                    "SyncPurchase",
                                                    false
                                                )
                                    )

                                    // The new row id becomes the category id of the upload copy,
                                    // with the remaining sync code and today's date.
                                    var addCategoryData = CategoryClass(
                                        categoryAdded.toInt(),
                                        categoryName,
                                        categoryColorAddEdit,
                                        0,
                                        CommonConstants.SyncCodeRemaining,
                                        getCurrentDate()!!
                                    )

                                    // The upload runs only for a sync purchaser with a nonzero
                                    // user id. onDone runs either way once the local insert has
                                    // succeeded.
                                    var user_id = getPref(mContext, "KeyUserId", 0)
                                    if (getPref(
                                            mContext,
                                            "SyncPurchase",
                                            false
                                        ) && user_id != 0
                                    ) {
                                        callInsertCategory(
                                            mContext, db,
                                            getPref(
                                                mContext,
                                                "KeyUserId", 0
                                            ), addCategoryData, callback
                                        )
                                        Debug.e(
                                            "Insert Cat False True ::: " + (getPref(
                                                mContext,
                                                "SyncPurchase",
                                                false
                                            ))
                                        )
                                    }
                                    callback.onDone(categoryName)
                                }
                            }
                        }
                        else -> {
                            // Edit mode. A name already in the table, or isColorSelect being
                            // false, passes only if that name belongs to catId. For example,
                            // renaming id 5 to "Food", which id 7 owns, toasts and stops, while
                            // keeping "Food" on id 7 passes. After that, an unchanged color with a
                            // matching id reaches onDone, and a changed color goes straight to
                            // onDone.
                            try {
                                categoryName =
                                    bottomSheetBinding.categoryName.text.toString().trim()
                                if (db.isCategoryNameAlreadyExistForLocal(categoryName) || !isColorSelect) {
                                    val exist_cat_id = db.getCategoryIdFromCategoryName(
                                        categoryName
                                    )

                                    if (catId == null || exist_cat_id != catId) {
                                        showToast(this.getString(R.string.already_exist))
                                        // Leaves only the run block, so dialog.dismiss still
                                        // closes the sheet after the toast.
                                        return@run
                                    }
                                }
                                if (categoryColorAddEdit == db.getCategoryColorFromCategoryName(
                                        categoryName
                                    ) && isColorSelect
                                ) {
                                    val exist_cat_id = db.getCategoryIdFromCategoryName(
                                        categoryName
                                    )
                                    if (catId == null || exist_cat_id != catId) {
                                        showToast(mContext.getString(R.string.already_exist))
                                    } else {
                                        isColorSelect = true;
                                        callback.onDone(categoryName)
                                    }
                                } else {
                                    isColorSelect = true;
                                    callback.onDone(categoryName)
                                }
                            } catch (e: java.lang.Exception) {
                                // Errors while editing are only logged, and the sheet still
                                // closes.
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Reached after both add and edit, including after a duplicate-name toast, so the
                // sheet closes in those cases too.
                dialog.dismiss()
            }
        }

        // Each swatch shows only its own check mark and stores its color name. These exact strings
        // are saved with the category and compared on edit.
        bottomSheetBinding.flBlue.setOnClickListener {
            bottomSheetBinding.imgSelectedBlue.visibility = View.VISIBLE
            bottomSheetBinding.imgSelectedYellow.visibility = View.GONE
            bottomSheetBinding.imgSelectedRed.visibility = View.GONE
            bottomSheetBinding.imgSelectedGreen.visibility = View.GONE
            bottomSheetBinding.imgSelectedSkyBlue.visibility = View.GONE
            categoryColorAddEdit = "Blue"
            isColorSelect = true
        }

        bottomSheetBinding.flYellow.setOnClickListener {
            bottomSheetBinding.imgSelectedBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedYellow.visibility = View.VISIBLE
            bottomSheetBinding.imgSelectedRed.visibility = View.GONE
            bottomSheetBinding.imgSelectedSkyBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedGreen.visibility = View.GONE
            categoryColorAddEdit = "Yellow"
            isColorSelect = true
        }

        bottomSheetBinding.flRed.setOnClickListener {
            bottomSheetBinding.imgSelectedBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedYellow.visibility = View.GONE
            bottomSheetBinding.imgSelectedRed.visibility = View.VISIBLE
            bottomSheetBinding.imgSelectedSkyBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedGreen.visibility = View.GONE
            categoryColorAddEdit = "Red"
            isColorSelect = true
        }

        bottomSheetBinding.flSkyBlue.setOnClickListener {
            bottomSheetBinding.imgSelectedBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedYellow.visibility = View.GONE
            bottomSheetBinding.imgSelectedRed.visibility = View.GONE
            bottomSheetBinding.imgSelectedGreen.visibility = View.GONE
            bottomSheetBinding.imgSelectedSkyBlue.visibility = View.VISIBLE
            categoryColorAddEdit = "Sky Blue"
            isColorSelect = true
        }

        bottomSheetBinding.flGreen.setOnClickListener {
            bottomSheetBinding.imgSelectedBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedYellow.visibility = View.GONE
            bottomSheetBinding.imgSelectedRed.visibility = View.GONE
            bottomSheetBinding.imgSelectedSkyBlue.visibility = View.GONE
            bottomSheetBinding.imgSelectedGreen.visibility = View.VISIBLE
            categoryColorAddEdit = "Green"
            isColorSelect = true
        }

        //Open dialog with Full Screen
        dialog.setOnShowListener { dialogInterface -> //Remove default white color background
            setupFullHeightCatDialog(v, dialogInterface, mContext)
        }
        dialog.show()
    }

    /**
     * Sizes the sheet content to the full display height and opens it expanded rather than at peek
     * height. It also makes the sheet's own container transparent so the layout's background
     * shows. It runs from the show listener, once the sheet's views are attached to the dialog.
     */
    private fun setupFullHeightCatDialog(
        view: View,
        dialogInterface: DialogInterface,
        mContext: Context
    ) {
        // BottomSheetBehavior.from needs the sheet view that holds the content, which is the
        // content's parent.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        val layoutParams = bottomSheetBinding.container.layoutParams
        val windowHeight = getWindowHeightCatDialog(mContext)
        // Null layout params leave the height unchanged.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheetBinding.container.layoutParams = layoutParams

        val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal: View? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)
            // Expansion is set only when the internal sheet view is found.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    //Get Device Height to set Dialog Height
    private fun getWindowHeightCatDialog(mContext: Context): Int {

        // Height of the default display in pixels, so the context has to be an Activity.
        val displayMetrics = DisplayMetrics()
        val windowManager: WindowManager =
            (mContext as Activity).getWindowManager()
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    /**
     * Only the positive button calls DeleteDone; cancel just dismisses. A null context throws at
     * context!!.
     */
    open fun openConfirmDeleteDialog(
        context: Context?,
        deleteListener: DeleteListener,
        title: String?,
        message: String?
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context!!, R.style.MyAlertDialogStyle)

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message).setPositiveButton(
            this.getString(R.string.delete)
        ) { _, _ -> deleteListener.DeleteDone() }
            .setNegativeButton(this.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    /**
     * Not cancelable, so the user has to pick Subscribe, which opens login, or Skip.
     */
    fun openAlertDialogCardLimit(context: Context?, title: String?, message: String?) {
        val alertDialogBuilder = AlertDialog.Builder(context!!, R.style.MyAlertDialogStyle)

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(false)
            .setPositiveButton(this.getString(R.string.subscribe),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        openLoginActivity(context)
                        dialog!!.dismiss()
                    }
                })
            .setNegativeButton(this.getString(R.string.skip)) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    /**
     * LoginType selects which provider to sign out of, with the toast enabled. Any other value
     * leaves both providers untouched.
     */
    private fun logOutSocial(mContext: Context) {
        val loginType = getPref(mContext, "LoginType", "")
        Debug.e("Login Type::::::   " + loginType)
        if (loginType == "GoogleSignIn") {
            googleSignOut(true)
        } else if (loginType == "FBSignIn") {
            fbSignOut(true)
        }
    }

    /**
     * Failures are only logged.
     */
    internal fun fbSignOut(toast: Boolean) {
        try {
            LoginManager.getInstance().logOut()
            if (toast)
                showToast(getString(R.string.sign_out))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing without the client from confirmLogout. The completion listener fires whether
     * sign-out succeeded or failed, so the toast does not confirm success.
     */
    internal fun googleSignOut(isCheck: Boolean) {
        try {
            if (mGoogleSignInClient1 != null) {
                mGoogleSignInClient1!!.signOut()
                    .addOnCompleteListener(object : OnCompleteListener<Void> {
                        override fun onComplete(task: Task<Void>) {
                            if (isCheck) {
                                showToast(this@BaseViewModel.getString(R.string.sign_out))
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            Debug.e("mGoogleSignInClient1::::   " + e)
            e.printStackTrace()
        }
    }

    /**
     * A value containing ".jpg" is treated as a bare file name and prefixed with the profiles
     * path; anything else is used as is. For example, "a.jpg" becomes the profiles path followed
     * by "a.jpg". No image (null) stays null, so Glide shows its fallback.
     */
    fun getImageUrl(image: String?): String? {
        var ImageUrl: String? = ""
        if (image != null && image.contains(".jpg")) {
            ImageUrl =
                Utils.getPref(getContext(), "base_url", getContext().getString(R.string.base_url)) + "app/card_image/profiles/" + image
        } else {
            ImageUrl = image
        }
        return ImageUrl
    }

    /**
     * Passes the upload to isInternetAvailable_ along with a callInsertCategoryListener built from
     * these arguments.
     */
    fun callInsertCategory(
        mContext: Context,
        db: DataBaseHelper,
        userId: Int,
        category: CategoryClass,
        callback: CategoryListener?
    ) {
        isInternetAvailable_(
            mContext,
            callInsertCategoryListener(this, mContext, userId, category, db, callback)
        )
    }

    /**
     * Uploads every card the sync query returns; an empty list makes no call.
     */
    internal fun checkCardData(mContext: Context) {
        var helper = DataBaseHelper(mContext)
        val cardClassUploadArrList = helper.getCardListForSync()
        Debug.e("cardClassUploadArrayList::::SIZE:::CCCCCCCCC " + cardClassUploadArrList.size)
        if (cardClassUploadArrList.size > 0) {
            Debug.e("CheckIf:::::::::CCCCCCCCC " + cardClassUploadArrList.size)
            callInsertCard(mContext, cardClassUploadArrList)
        }
    }

    fun callInsertCard(
        mContext: Context,
        cardClassUploadArrList: java.util.ArrayList<CardClass>
    ) {
        // onSuccess starts UploadTask with "AddCard" on the thread pool executor, so it can run
        // alongside other AsyncTasks instead of queuing on the serial default. onRetry calls this
        // method again with the same list, and cancel drops the upload.
        isInternetAvailable_(mContext, object : CallbackListener {
            override fun onSuccess() {
                SyncService().UploadTask(mContext, cardClassUploadArrList, "AddCard")
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            override fun onRetry() {
                callInsertCard(mContext, cardClassUploadArrList)
            }

            override fun onCancel() {}
        })
    }

    /**
     * Builds a copy of the card marked deleted with today's date and sends it as a one-item list
     * through the same "AddCard" upload. It is sent only while a user id is stored, and nothing
     * local is removed here.
     */
    fun deleteCardApi(mContext: Context, cardItem: CardClass) {
        val deleteCard = CardClass(
            cardItem.cardId,
            cardItem.cardName,
            cardItem.cardContactNo,
            cardItem.cardNote,
            cardItem.cardFrontImgUrl,
            cardItem.cardBackImgUrl,
            cardItem.cardCreatedDate,
            cardItem.cardSyncId,
            cardItem.cardCategoryName,
            cardItem.cardCategorySyncId,
            cardItem.cardSyncId,
            CommonConstants.SyncCodeDeleted,
            getCurrentDate()!!
        )
        val cardClassUploadArrList = java.util.ArrayList<CardClass>()
        cardClassUploadArrList.add(deleteCard)

        if (getPref(mContext, "KeyUserId", 0) != 0)
            callInsertCard(mContext, cardClassUploadArrList)
    }

    open fun sendFeedback(mContext: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.setPackage("com.google.android.gm")
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(
                    "feedback@cards.example"
                )
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                mContext.getResources().getString(R.string.app_name) + " - Android"
            )
            mContext.startActivity(intent)
        } catch (ex: java.lang.Exception) {
            // The fallback subject drops the " - Android" suffix.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf(
                    "feedback@cards.example"
                )
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                mContext.resources.getString(R.string.app_name)
            )
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Same pattern as callInsertCategory, using getUserFoundListener.
     */
    fun getUserFound(
        mContext: Context,
        profileDataModel: ProfileDataModel,
        id: String,
        db: DataBaseHelper
    ) {
        isInternetAvailable_(
            mContext,
            getUserFoundListener(this, profileDataModel, id, mContext, db)
        )
    }

    /**
     * Shows nothing when isOnline finds a connected network. Retry dismisses the dialog, shows it
     * again if still offline, then calls onRetry. Close finishes the Activity, so context has to
     * be one.
     */
    fun openInternetDialog(context: Context, callbackListener: CallbackListener) {
        if (!isOnline()) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            dialogBuilder.setTitle("No internet Connection")
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage("Please turn on internet connection to continue")
            dialogBuilder.setNegativeButton("Retry", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    dialog!!.dismiss()
                    openInternetDialog(context, callbackListener)
                    callbackListener.onRetry()
                }
            })
            dialogBuilder.setPositiveButton("Close") { _, _ -> (context as Activity).finish() }
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
        }
    }

    /**
     * True as soon as any network reports connected. An empty list or an exception gives false.
     */
    private fun isOnline(): Boolean {
        try {
            val connectivityManager = getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val info = connectivityManager.allNetworkInfo
            for (i in info) {
                if (i.isConnected) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onSuccess() {
        TODO("Not yet implemented")
    }

    override fun onCancel() {
        TODO("Not yet implemented")
    }

    override fun onRetry() {
        TODO("Not yet implemented")
    }
}
