/*
 * Runs a login screen shown as a bottom sheet, with a subscription paywall in front of every login
 * path. setBinder stores the binding and context, then sets up the sheet, Play Billing, Facebook
 * and Google sign-in, and shows the paywall dialog when the "SyncPurchase" preference is false.
 * Facebook results arrive through callbackManager and onSuccess(LoginResult), Google results
 * through onActivityResult, and both end in registerUser, which stores the user id, loads the
 * profile and starts SyncService. Billing callbacks write "SyncPurchase", and checkPurchaseData
 * reads it to decide whether each click handler may go on. mContext, bottomSheetBehavior and the
 * dialog fields are lateinit, so setBinder must run before anything else.
 */
package com.zallafen.card.holder.ui.login.viewmodel

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityLoginBinding
import com.zallafen.card.holder.databinding.DialogSubscriptionNewBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.service.SyncService
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel
import com.zallafen.card.holder.ui.verification.view.MobileVerificationActivity

import java.net.URL

/**
 * Because FacebookCallback and CallbackListener both declare a no-argument onCancel(), the single
 * onCancel override below serves both interfaces.
 */
class LoginViewModel(application: Application) : BaseViewModel(application), FacebookCallback<LoginResult>,
    CallbackListener {

    /**
     * Read from the "isLogin" preference in initSocial; it picks the button set (sync only, or
     * social plus continue).
     */
    private var isLogin = false
    /**
     * Taken from the binding root in setBinder and cast to Activity or AppCompatActivity in many
     * places, so the binding must be inflated with an activity context.
     */
    private lateinit var mContext: Context
    lateinit var binding: ActivityLoginBinding
    /**
     * Created once in setBinder and reused; registerUser overwrites every field before each
     * request.
     */
    lateinit var signUpDataModel: SignUpDataModel
    lateinit var profileDataModel: ProfileDataModel

    /**
     * Created in initSocial and bound to the login button; onActivityResult hands Facebook results
     * to it, which then calls onSuccess, onCancel or onError here.
     */
    private var callbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private lateinit var db: DataBaseHelper
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * userName, profileUrl, fbId and fbEmailId hold the latest provider data, filled by the Graph
     * response or the Google account just before registerUser.
     */
    private var userName: String = ""
    private var profileUrl: String = ""
    private var fbId: String = ""
    private var fbEmailId: String = ""
    /**
     * Set to false on the Facebook path and to true on the Google path.
     */
    private var signInWithGoogle: Boolean = true

    /**
     * Rebuilt on each checkPurchaseData call that finds no purchase; getSKUDetails, changeView and
     * purchaseUpdateListener reach the latest instance through these fields.
     */
    private lateinit var dialogSubs: Dialog
    private lateinit var dialogSubscriptionNewBinding: DialogSubscriptionNewBinding
    /**
     * Product id of the plan chosen in the paywall, switched by changeView and bought when
     * Continue is tapped; it starts on the monthly plan.
     */
    private var skuDetail = "monthly_sub"
    private var billingClient: BillingClient? = null

    /**
     * The order matters: the data models and bottomSheetBehavior must exist before init, because
     * init's checkPurchaseData(false) may set the sheet state and later callbacks use the models.
     */
    fun setBinder(binder: ActivityLoginBinding) {
        this.binding = binder
        mContext = binder.root.context
        binder.viewModel = this
        binder.viewClickHandler = ViewClickHandler()
        signUpDataModel = SignUpDataModel()
        profileDataModel = ProfileDataModel()
        // Applies the viewModel and click-handler variables now, so the views are bound before
        // init reads and changes them.
        binder.executePendingBindings()
        initBottomSheetBehavior()
        init()
    }

    private fun initBottomSheetBehavior() {
        // The sheet opens expanded, and skipCollapsed makes a downward drag go straight to hidden.
        // The callback then treats hidden as a request to close the screen.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Finishes the activity with overridePendingTransition(0, 0), so the sheet's own
                // slide is the only exit animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (mContext as AppCompatActivity).finish()
                    (mContext as AppCompatActivity).overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }


    /**
     * Billing starts connecting first (asynchronously), then social sign-in is set up, then the
     * paywall check runs with isCheck=false, and db is created last because onResume needs it.
     */
    fun init() {
        initInAppPurchase()
        initSocial()
        checkPurchaseData(false)
        db = DataBaseHelper(mContext)
        Debug.e("USER_ID:::::::::" + Utils.getPref(mContext, "KeyUserId", 0))
    }

    // Init Social Login
    private fun initSocial() {
        try {
            callbackManager = CallbackManager.Factory.create()
            binding.loginBtn.registerCallback(callbackManager, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            mGoogleSignInClient = GoogleSignIn.getClient(mContext as Activity, gso)
        } catch (e: Exception) {
            Debug.e("LOGIN::::::: $e")
            e.printStackTrace()
        }


        isLogin = Utils.getPref(mContext, "isLogin", false)

        // A stored login hides the social buttons and continue, and shows only sync; otherwise the
        // reverse.
        if (isLogin) {
            binding.llAllSocial.visibility = View.GONE
            binding.tvContinue.visibility = View.GONE
            binding.tvSync.visibility = View.VISIBLE

        } else {
            binding.llAllSocial.visibility = View.VISIBLE
            binding.tvContinue.visibility = View.VISIBLE
            binding.tvSync.visibility = View.GONE
        }

    }

    /**
     * Logging out first drops any cached Facebook session so the login dialog appears again. The
     * "email" permission is requested, and the click goes through the login button registered in
     * initSocial, so the result reaches callbackManager.
     */
    internal fun fbLogin() {
        LoginManager.getInstance().logOut()
        binding.loginBtn.setReadPermissions("email")
        binding.loginBtn.performClick()
    }

    /**
     * Needs mGoogleSignInClient from initSocial. Request code 111 is the value onActivityResult
     * matches to recognise the Google result.
     */
    internal fun googleSignIn() {
        Debug.e("GogleSignIn:::::")
        val signInIntent = mGoogleSignInClient!!.signInIntent
        (mContext as Activity).startActivityForResult(signInIntent, 111)
    }

    /**
     * Facebook success callback, separate from the no-argument CallbackListener onSuccess further
     * down. It only starts the Graph request; registration happens in that request's callback.
     */
    override fun onSuccess(loginResult: LoginResult) {
        getFBDataFromToken(loginResult.accessToken)
    }

    /**
     * Fetches the user's id, name and email with a Graph "me" request. The callback runs later,
     * and its inner try catches any exception there, including a null jsonObject.
     */
    private fun getFBDataFromToken(accessToken: AccessToken) {
        try {
            val request = GraphRequest.newMeRequest(
                accessToken
            ) { jsonObject, response ->
                try {
                    userName = jsonObject!!.optString("name")
                    fbId = jsonObject!!.optString("id")
                    fbEmailId = jsonObject!!.optString("email")
                    Log.e("TAG", "getFBDataFromToken::::ID:::  $fbEmailId  $fbId")
                    try {
                        // Builds the large-picture URL from the Facebook id; only its string form
                        // is kept in profileUrl.
                        val imageURL = URL("http://graph.facebook.com/" + fbId + "/picture?type=large")
                        profileUrl = imageURL.toString()
                        Debug.e("Profile Url:::::::::::Fb::::::  $profileUrl")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    // optString yields "" when "id" is missing, so a response without an id shows
                    // a toast and registers nothing. With an id, the login type is saved and the
                    // progress dialog shown before registering.
                    if (fbId.isNotEmpty()) {
                        signInWithGoogle = false
                        Utils.setPref(mContext, "LoginType", "FBSignIn")
                        showDialog(mContext)
                        // The Facebook path sends the email and Facebook id with an empty mobile
                        // number.
                        registerUser(mContext, fbEmailId, fbId, "", userName, profileUrl)
                        Debug.e("FB DATA:::::::: " + Gson().toJson(jsonObject))
                    } else {
                        Toast.makeText(mContext, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The fields parameter limits the response to id, name and email, and is set before
            // executeAsync sends the request.
            request.parameters = Bundle().apply {
                putString("fields", "id,name,email")
            }
            request.executeAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Covers a cancelled Facebook login and a cancelled CallbackListener alike; either way it only
     * logs.
     */
    override fun onCancel() {
        Debug.e("Cancel::::::")
    }

    override fun onError(error: FacebookException) {
        Debug.e("ErrrrFB:: $error")
    }


    /**
     * Has to be called from the hosting Activity's onActivityResult. Facebook's login request code
     * goes to callbackManager, 111 is read as a Google result, and any other code is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            Debug.e("TAGGGGG::", "requestCode# $requestCode resultCode# $resultCode")
            if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
                // FB
                callbackManager!!.onActivityResult(requestCode, resultCode, data)
            } else if (requestCode == 111) {
                //  GOOGLE DATA
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed; the catch below logs its
                    // statusCode and nothing is registered.
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {

                        signInWithGoogle = true
                        profileUrl = "" + account.photoUrl
                        userName = account.displayName ?: ""
                        Debug.e("Profile Url:::::::::: Google:::::::   $profileUrl")

                        Utils.setPref(mContext, "LoginType", "GoogleSignIn")
                        // The Google path passes the account email with empty Facebook id and
                        // mobile. Unlike the Facebook path, it does not call showDialog before
                        // registering.
                        registerUser(mContext, account.email, "", "", account.displayName, profileUrl)
                        Debug.e("SignIn:::::: " + Gson().toJson(account))
                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                    Log.e("<><>", "signInResult:failed code=" + e.statusCode)
                }

            }
        } catch (e: Exception) {
            Debug.e("Erorr:: $e")
            e.printStackTrace()
        }

    }

    /**
     * Hides the price container, then queries both subscription products. Response code 0 is
     * BillingResponseCode.OK. Each returned entry fills its own label: monthly uses price, e.g.
     * "$4.99" gives "Then $4.99 / Month"; yearly uses originalPrice plus " / Yearly". The
     * container becomes visible once any entry is processed. The binding must already be inflated
     * by checkPurchaseData.
     */
    private fun getSKUDetails() {
        dialogSubscriptionNewBinding.llContainer.visibility = View.GONE

        val params = SkuDetailsParams.newBuilder()
        val skuList = ArrayList<String>()
        skuList.add("monthly_sub")
        skuList.add("yearly_sub")
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient!!.querySkuDetailsAsync(params.build())
        { billingResult, skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode == 0 && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    try {
                        val sku = skuDetails.sku
                        if (sku == "monthly_sub") {
                            dialogSubscriptionNewBinding.tvMonthlyPrice.text = "Then " + skuDetails.price.toString() + " / Month"
                            Debug.e("3 day free trial ::::::: ${Gson().toJson(skuDetails)}   ")
                        } else if (sku == "yearly_sub") {
                            Debug.e("Yearly:::::::  ${skuDetails.price}")
                            dialogSubscriptionNewBinding.tvYearlyPrice.text = skuDetails.originalPrice + " / Yearly"
                        }
                        dialogSubscriptionNewBinding.llContainer.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Debug.e("Errrr:: $e")
                        e.printStackTrace()
                    }
                }
            } else {
                Debug.e("ELSE:::::::BILLLLL ")
            }
        }
    }

    /**
     * Registered with the BillingClient in initInAppPurchase, so it receives the outcome of every
     * launchBillingFlow. OK and ITEM_ALREADY_OWNED both set "SyncPurchase" to true and dismiss the
     * paywall. Any other code returns early and changes no state.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, list ->
            try {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Debug.e("", "Purchase successful.")
                    Debug.e("", "FEATURES_PRO_KEY::" + list!![0]?.sku)
                    Utils.setPref(mContext, "SyncPurchase", true)
                    dialogSubs.dismiss()
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Utils.setPref(mContext, "SyncPurchase", true)
                    dialogSubs.dismiss()
                    Debug.e("", "isFailure ,Error purchasing: $billingResult")
                } else {
                    // Handle any other error codes.
                    Debug.e("", "isFailure ,Error purchasing: $billingResult")
                    return@PurchasesUpdatedListener
                }
                // A KeyUserId of 0 (the default) means no registered user. A registered user gets
                // a sync with "Subscribe"; otherwise the sheet is expanded again so the user can
                // pick a login method.
                if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
                    showDialog(mContext)
                    mContext.startService(Intent(mContext, SyncService::class.java).putExtra("IS_FROM", "Subscribe"))
                } else {
                    Debug.e("Bottom State ::::: ")
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Shows the paywall only while "SyncPurchase" is false, then returns the preference value.
     * Because a purchase finishes asynchronously, a call that shows the dialog returns false, so
     * the click handlers stop there. isCheck=false (startup) hides the sheet and makes closing the
     * dialog finish the activity; isCheck=true (click handlers) leaves the sheet in place and
     * closing just dismisses.
     */
    fun checkPurchaseData(isCheck: Boolean): Boolean {
        val isSyncPurchase = Utils.getPref(mContext, "SyncPurchase", false)
        Debug.e("Utils.getPref(mContext, CommonConstants.KeyPurchaseStatus, false)::::::: $isSyncPurchase")
        if (!isSyncPurchase) {
            dialogSubs = Dialog(mContext, R.style.AppTheme_Dialog_Login)
            dialogSubscriptionNewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_subscription_new, null, false
            ) as DialogSubscriptionNewBinding
            dialogSubs.setContentView(dialogSubscriptionNewBinding.root)
            // Must follow the inflate above, because getSKUDetails writes into this binding.
            getSKUDetails()
            if (!isCheck)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            dialogSubscriptionNewBinding.imgClose.setOnClickListener {
                dialogSubs.dismiss()
                if (!isCheck)
                    (mContext as Activity).finish()
            }

            dialogSubscriptionNewBinding.llTryForFree.setOnClickListener {
                changeView(true)
            }
            dialogSubscriptionNewBinding.llYearly.setOnClickListener {
                changeView(false)
            }

            dialogSubscriptionNewBinding.btnContinue.setOnClickListener {
              // Buys the currently selected plan only after the connectivity callback succeeds. On
              // retry the clicked button is clicked again, which repeats this check.
              isInternetAvailable(mContext,object : CallbackListener{
                  override fun onSuccess() {
                      onPurchaseClick(skuDetail)
                  }

                  override fun onRetry() {

                      it.performClick()
                  }

                  override fun onCancel() {

                  }
              })


            }

            // The radio buttons select the same plans as the plan rows above them.
            dialogSubscriptionNewBinding.rbMonthly.setOnClickListener {
                changeView(true)
            }
            dialogSubscriptionNewBinding.rbYearly.setOnClickListener {
                changeView(false)
            }
            // Cancelling with back or an outside tap acts like the close icon: at startup it also
            // finishes the activity.
            dialogSubs.setOnCancelListener {
                if (!isCheck)
                    (mContext as Activity).finish()
            }
            dialogSubs.show()
        }
        return Utils.getPref(mContext, "SyncPurchase", false)
    }

    /**
     * Gives the chosen plan's row the gradient background and the other row a border, syncs both
     * radio buttons, and stores the product id that Continue will buy.
     */
    private fun changeView(isTryFree: Boolean) {
        if (isTryFree) {
            dialogSubscriptionNewBinding.llYearly.setBackgroundResource(R.drawable.border_in_app)
            dialogSubscriptionNewBinding.llTryForFree.setBackgroundResource(R.drawable.bg_gradient_in_app)
            dialogSubscriptionNewBinding.tvYearlyPrice.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.tvFree.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.tvMonthlyPrice.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.rbMonthly.isChecked = true
            dialogSubscriptionNewBinding.rbYearly.isChecked = false
            skuDetail = "monthly_sub"
        } else {
            dialogSubscriptionNewBinding.llTryForFree.setBackgroundResource(R.drawable.border_in_app)
            dialogSubscriptionNewBinding.llYearly.setBackgroundResource(R.drawable.bg_gradient_in_app)
            dialogSubscriptionNewBinding.tvYearlyPrice.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.tvFree.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.tvMonthlyPrice.setTextColor(Color.parseColor("#ffffff"))
            dialogSubscriptionNewBinding.rbYearly.isChecked = true
            dialogSubscriptionNewBinding.rbMonthly.isChecked = false
            skuDetail = "yearly_sub"
        }
    }

    /**
     * Looks up the details for one product, then launches the purchase flow on the UI thread with
     * the first returned entry. The launch response code is only logged; the purchase result comes
     * back through purchaseUpdateListener.
     */
    internal fun onPurchaseClick(skuID: String) {
        val skuList = ArrayList<String>()
        skuList.add(skuID)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            (mContext as Activity).runOnUiThread(Runnable {
                // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList!![0])
                    .build()
                val responseCode = billingClient!!.launchBillingFlow(mContext as Activity, flowParams).responseCode
                Debug.e("BillingFlow responce", responseCode.toString() + "")
            })

        }
    }

    /**
     * The purchase listener is attached before build(), so no purchase update is missed.
     * startConnection is asynchronous, and checkSubscriptionList runs once setup finishes,
     * whatever the result code. Disconnection is not handled.
     */
    private fun initInAppPurchase() {
        try {
            billingClient = BillingClient.newBuilder(mContext)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    checkSubscriptionList()
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets "SyncPurchase" to true only if an owned subscription is monthly_sub or yearly_sub. For
     * example, a list holding one yearly_sub gives true, and an empty list writes false, clearing
     * an earlier true. Prices are refreshed afterwards. dismissDialog runs even when the query
     * throws, as long as billingClient exists.
     */
    private fun checkSubscriptionList() {
        if (billingClient != null) {
            try {
                val purchasesResult = billingClient!!.queryPurchases(BillingClient.SkuType.SUBS)
                if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchaseDataList = purchasesResult.purchasesList
                    Log.e("", "purchaseDataList::$purchaseDataList")
                    var isPurchasedSku = false
                    purchaseDataList?.forEach {
                        if (it.sku == "monthly_sub" || it.sku == "yearly_sub") {
                            isPurchasedSku = true
                        }
                    }
                    Debug.e("", " isPurchasedSku:: $isPurchasedSku")
                    Utils.setPref(mContext, "SyncPurchase", isPurchasedSku)
                    getSKUDetails()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismissDialog()
        }
    }

    /**
     * Null arguments become "", and the device token comes from the "Device_token" preference.
     * Only responseCode 111 counts as success: it stores the returned user id, loads the profile
     * and sets "isLogin" through the application context. Any other code, or an exception,
     * dismisses the dialog and shows a toast. Retry calls this method again with the same
     * arguments.
     */
    fun registerUser(
        mContext: Context,
        emailId: String?,
        fbId: String?,
        user_mobile: String?,
        user_name: String?,
        image_url: String?

    ) {

        isInternetAvailable(mContext, object : CallbackListener {
            override fun onSuccess() {
                signUpDataModel.EmailId = (emailId ?: "")
                signUpDataModel.FBId = (fbId ?: "")
                signUpDataModel.DeviceToken = (Utils.getPref(mContext, "Device_token", "")!!)
                signUpDataModel.DeviceType = ("Android")
                signUpDataModel.user_mobile = (user_mobile ?: "")
                signUpDataModel.user_name = (user_name ?: "")
                signUpDataModel.image_url = (image_url ?: "")
                Debug.e("SignUpfdata:::::: " + Gson().toJson(signUpDataModel))
                signUpDataModel.userRegister(mContext)
                    .observeForever { response ->
                        Debug.e("Mesage:::::: " + Gson().toJson(response))
                        try {
                            when (response.responseCode) {
                                111 -> {
                                    Utils.setPref(mContext, "KeyUserId", response.responseData?.userId!!)
                                    getProfileData(mContext, response.responseData?.userId!!.toString())
                                    Utils.setPref((getApplication() as Application).applicationContext,"isLogin",true)
                                }
                                else -> {
                                    dismissDialog()
                                    Utils.showToast(mContext, getString(R.string.somthing_went))
                                }
                            }
                        } catch (e: Exception) {
                            dismissDialog()
                            e.printStackTrace()
                            Utils.showToast(mContext, getString(R.string.somthing_went))
                        }
                    }
            }

            override fun onRetry() {

                registerUser(mContext, emailId, fbId, user_mobile, user_name, image_url)
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * Shows the progress dialog before the connectivity check. When the profile response arrives,
     * SyncService is started with "Subscribe" whatever the response holds; the profile JSON is
     * saved under Constant.PROFILE_DATA only when data is present.
     */
    fun getProfileData(mContext: Context, id: String) {
        showDialog(mContext)

        isInternetAvailable(mContext, object : CallbackListener {
            override fun onSuccess() {

                profileDataModel.id = id
                profileDataModel.getProfileData(mContext).observeForever { response ->
                    Debug.e("GetProfile:::::::: " + Gson().toJson(response))
                    // SYNC PENDING DATA
                    mContext.startService(
                        Intent(
                            mContext,
                            SyncService::class.java
                        )
                            .putExtra("IS_FROM", "Subscribe")
                    )
                    response.responseData?.data?.let {
                        Utils.setPref(
                            mContext,
                            Constant.PROFILE_DATA,
                            Gson().toJson(it)
                        )
                    }
                }
            }

            override fun onRetry() {
                getProfileData(mContext, id)
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * onSuccess and onRetry satisfy the class's own CallbackListener contract and do nothing.
     */
    override fun onSuccess() {

    }

    override fun onRetry() {

    }

    /**
     * Bound as viewClickHandler in setBinder. Every login action first passes the connectivity
     * check and then the paywall check, checkPurchaseData(true); a retry calls the same handler
     * again.
     */
    inner class ViewClickHandler {


        fun onFacebook() {
            isInternetAvailable(mContext, object : CallbackListener {
                override fun onSuccess() {

                    if (checkPurchaseData(true))
                        fbLogin()
                }

                override fun onRetry() {
                    onFacebook()
                }

                override fun onCancel() {


                }

            })
        }

        fun onGoogle() {

            isInternetAvailable(mContext, object : CallbackListener {
                override fun onSuccess() {
                    if (checkPurchaseData(true))
                        googleSignIn()
                }

                override fun onRetry() {
                    onGoogle()
                }

                override fun onCancel() {

                }

            })
        }

        /**
         * Phone login opens MobileVerificationActivity, once connectivity and subscription checks
         * pass.
         */
        fun onMobile() {
            isInternetAvailable(mContext, object : CallbackListener {
                override fun onSuccess() {

                    if (checkPurchaseData(true)) {
                        val intent = Intent(mContext, MobileVerificationActivity::class.java)
                        mContext.startActivity(intent)
                    }
                }

                override fun onRetry() {
                    onMobile()
                }

                override fun onCancel() {

                }

            })
        }

        /**
         * A sync already in progress shows a toast. Otherwise the dialog is shown and SyncService
         * starts with "Login", unlike the "Subscribe" value used after purchase or profile load.
         */
        fun onSync() {

            isInternetAvailable(mContext, object : CallbackListener {
                override fun onSuccess() {
                    if (checkPurchaseData(true)) {
                        if (SyncService.isDownloadServiceRunning()){
                            showToast(getString(R.string.already_sync))
                        }else{
                            // SYNC PENDING DATA
                            showDialog(mContext)
                            mContext.startService(
                                Intent(
                                    mContext,
                                    SyncService::class.java
                                )
                                    .putExtra("IS_FROM", "Login")
                            )
                        }


                    }
                }

                override fun onRetry() {
                    onSync()
                }

                override fun onCancel() {

                }

            })
        }

        /**
         * Finishes the activity directly, without the zero-animation override used when the sheet
         * is hidden.
         */
        fun onClose() {
            (mContext as AppCompatActivity).finish()
        }

    }

    /**
     * Needs db from init, so it must not run before setBinder. It refreshes user data only when a
     * user id other than 0 is stored.
     */
    fun onResume() {
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0)
            getUserFound(mContext, profileDataModel, Utils.getPref(mContext, "KeyUserId", 0).toString(), db)

    }
}
