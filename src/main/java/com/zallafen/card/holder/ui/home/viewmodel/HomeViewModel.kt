/*
 * Drives the home screen of a card-holder app: it loads categories, recently viewed cards and all
 * cards from the local SQLite helper into three RecyclerView adapters, and runs a bottom sheet
 * that adds or edits a card. setBinder must be called first, because it sets the binding,
 * activity, context and database that later methods dereference; it then runs init, which sets up
 * the adapters, ads, search, billing and the remote ad-config fetch. The add/edit draft lives in
 * private fields (image URIs, category ids, sync values) that are filled across several steps: the
 * permission check and picture chooser, onActivityResult for capture, pick, crop and category
 * results, and finally the Done button, which validates and writes to the database. A stored
 * "SyncPurchase" flag, written from billing results, decides whether ads show, whether the card
 * limit applies and whether changes are also sent to the server. onResume and every add, edit or
 * delete reload all three lists through callAllGetData.
 */
package com.zallafen.card.holder.ui.home.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.SpinnerAdapter
import com.zallafen.card.holder.apputils.UriHelper
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityHomeBinding
import com.zallafen.card.holder.databinding.BottomSheetAddCardDetailBinding
import com.zallafen.card.holder.interfaces.AdsCallback
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.interfaces.TopBarClickListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.carddetail.view.CardDetailActivity
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.categories.view.CategoriesActivity
import com.zallafen.card.holder.ui.home.adapter.HomeCardAdapter
import com.zallafen.card.holder.ui.home.adapter.HomeCategoryAdapter
import com.zallafen.card.holder.ui.home.adapter.HomeRecentAdapter
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel
import com.zallafen.card.holder.ui.profile.view.ProfileActivity
import com.zallafen.card.holder.ui.splash.datamodel.AdsIdData
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Open so callAllGetData, cardAt and onResume can be overridden. It implements CallbackListener so
 * it can be handed to openInternetDialog, and AdsCallback so the outcome of an interstitial shown
 * after an add comes back here and finishes that add through addCardSuccess.
 */
open class HomeViewModel(application: Application) : BaseViewModel(application), CallbackListener, AdsCallback {

    /**
     * Taken from the binding's root view in setBinder. Code below casts it to Activity and
     * AppCompatActivity, so it must be an activity context, not the application.
     */
    lateinit var mContext: Context

    /**
     * URIs of the cropped, compressed images for the card being drafted. An empty value means no
     * image has been chosen for that side; checkValidation rejects an empty front URI, while the
     * back is optional.
     */
    private var cardFrontImgUri = ""
    private var cardBackImgUri = ""

    /**
     * Draft card fields. Id, sync id and sync code are copied from the card being edited in
     * showAddCardDialog; name, note, contact number and created date are read from the sheet when
     * Done is pressed.
     */
    private var cardId = 0
    private var cardName = ""
    private var carNote = ""
    private var cardContactNo = ""
    private var cardCreatedDate = ""
    private var cardSyncId = 0
    private var cardSyncCode = 0

    /**
     * Category of the draft card, set from the edited card or from the category picker result in
     * onActivityResult. A categoryId of 0 fails validation.
     */
    private var categoryId = 0
    private var categoryName = ""
    private var categorySyncId = 0


    lateinit var binding: ActivityHomeBinding
    lateinit var activity: AppCompatActivity

    /**
     * Tells onActivityResult which side a finished crop belongs to: isFront true fills the front,
     * anything else fills the back. Both are reset by clearCardData.
     */
    private var isFront = false
    private var isBack = false

    private var isCameraClicked = false
    /**
     * Either the file the camera is asked to write to, or the path resolved from a returned image
     * URI. After a capture, a non-empty file here is taken to mean the camera wrote its output to
     * it.
     */
    private var imageFile: File? = null

    /**
     * Created once in init by the three set-up methods; the fetch methods later refill them
     * through addAll.
     */
    lateinit var homeCategoryAdapter: HomeCategoryAdapter
    lateinit var homeRecentAdapter: HomeRecentAdapter
    lateinit var homeCardAdapter: HomeCardAdapter

    /**
     * Last query results. The add limit in showAddCardDialog is checked against
     * cardClassMainArrList.size, so getAllCardList must have run before the add sheet can open;
     * init does this before the user can tap.
     */
    lateinit var categoryClassMainArrList: ArrayList<CategoryClass>
    lateinit var cardClassMainArrList: ArrayList<CardClass>
    lateinit var recentCardList: ArrayList<CardClass>
    lateinit var arrayListCard: ArrayList<CardClass>


    /**
     * Rebuilt on every showAddCardDialog call. onActivityResult, checkValidation and the success
     * methods all use whichever sheet was built last.
     */
    private lateinit var dialogAddCard: BottomSheetDialog
    private lateinit var bottomSheetBindingAddCardDialog: BottomSheetAddCardDetailBinding
    /**
     * Read from preferences in init and again in onResume; the profile action opens
     * ProfileActivity only when it is true.
     */
    private var isLogin = false


    /**
     * Created in setBinder; the db!! calls throughout throw if any of them runs before setBinder.
     */
    var db: DataBaseHelper? = null
    /**
     * A new client is built on every initInAppPurchase call, which happens in init and in every
     * onResume.
     */
    private var billingClient: BillingClient? = null


    lateinit var adsIdData: AdsIdData
    private lateinit var profileDataModel: ProfileDataModel

    /**
     * adClickCount is not changed in this class. While it is 1, each add that finishes without an
     * ad sets START_BTN_COUNT to 2, so the next add shows an interstitial.
     */
    var adClickCount = 1
    var onClickAd = 1

    /**
     * Request codes for camera capture and gallery pick. onActivityResult tells results apart only
     * by code, so these must differ from each other and from the crop and category request codes.
     */
    private val reqcaptureimage = 4470
    private val reqpickimage = 4569

    /**
     * Entry point; must run before any other method because it sets the binding, activity, context
     * and database they all use.
     */
    fun setBinder(binder: ActivityHomeBinding, activity: AppCompatActivity) {
        this.binding = binder
        this.activity = activity
        this.mContext = binding.root.context
        // Exposes this view model and the click handler to the layout's binding expressions.
        binding.viewModel = this
        binding.viewClickHandler = ViewClickHandler()
        binding.topbar.setTopBarClickListener(SlideMenuClickListener())
        // Applies the bindings at once instead of on the next frame, so the views are bound before
        // init starts changing them.
        binding.executePendingBindings()


        profileDataModel = ProfileDataModel()
        // Built from the context inherited from the base view model, not from mContext.
        db = DataBaseHelper(context)
        initTopbar(binder.topbar)
        // Runs last because it reads the binding, context and database set above.
        init()
    }

    private fun init() {
        binding.topbar.setIsMenuShow(true)
        // Starts by turning on the menu and profile icons in the top bar and reading the login
        // flag.
        dismissDialog()
        binding.topbar.setIsShowProfile(true)
        isLogin = Utils.getPref(mContext, "isLogin", false)

        adsIdData = AdsIdData()
        homeCategoryAdapter()
        homeRecentCardADP()
        homeAllCardADP()

        // Preloads an interstitial unless the purchase flag is set. The network is chosen from the
        // stored ad-type preference; any value other than the two known types preloads nothing.
        if (!Utils.getPref(mContext, "SyncPurchase", false)) {
            if (Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_GOOGLE) {
                Utils.GooglebeforloadAd(mContext)
            } else if (Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_FACEBOOK) {
                Utils.FacebookbeforeloadFullAd(mContext)

            }
        }

        //=================================Google and FB AD Show================================//
        if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable" && Utils.getPref(
                mContext,
                Constant.AD_TYPE_FB_GOOGLE,
                ""
            ) == Constant.AD_GOOGLE
        ) {
            // A banner is shown only when the stored status is "Enable". At most one of the two
            // containers is visible, and both are hidden when ads are off or the type is unknown.
            Utils.loadGoogleBannerAd(binding.llAdView, mContext)
            binding.llAdViewFacebook.visibility = View.GONE
            binding.llAdView.visibility = View.VISIBLE
        } else if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable" && Utils.getPref(
                mContext,
                Constant.AD_TYPE_FB_GOOGLE,
                ""
            ) == Constant.AD_FACEBOOK
        ) {
            Utils.loadFacebookBannerAd(mContext, binding.llAdViewFacebook)
            binding.llAdViewFacebook.visibility = View.VISIBLE
            binding.llAdView.visibility = View.GONE
        } else {
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }

        // The purchase flag wins over the choice above and hides both banners.
        if (Utils.getPref(mContext, "SyncPurchase", false)) {
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }

        // Order after the views are set: load the lists, log the key hash, check subscriptions,
        // subscribe to the push topic, then fetch the ad config. The fetch can rewrite the ad
        // preferences read above, and those new values are used the next time they are read.
        callAllGetData()
        printKeyHash()
        initInAppPurchase()
        subScribeToFirebaseTopic()
        callGetAdsId()

        //*************** Search CardList
        binding.edtSearchCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Non-blank text hides the category and recent sections and filters the all-cards
            // adapter on the trimmed text. Clearing the text shows the sections again and reloads
            // the full list from the database instead of resetting the filter.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // The trim predicate removes spaces and all control characters at both ends, so "
                // ab " filters on "ab" and a string of only spaces counts as empty.
                if (str.trim { it <= ' ' }.isNotEmpty()) {
                    binding.llCategory.visibility = View.GONE
                    binding.rvCategory.visibility = View.GONE
                    binding.llRecent.visibility = View.GONE
                    binding.rvRecent.visibility = View.GONE
                    homeCardAdapter.filter!!.filter(str.trim { it <= ' ' })
                } else {
                    binding.llCategory.visibility = View.VISIBLE
                    binding.rvCategory.visibility = View.VISIBLE
                    binding.llRecent.visibility = View.VISIBLE
                    binding.rvRecent.visibility = View.VISIBLE
                    getAllCardList()
                }
            }

        })

        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 only while the app bar is fully expanded; any collapse gives
                // a negative value.
                Debug.e("Appbar Offset", verticalOffset.toString())

                // Expanded hides the top-bar title and collapsed reveals it. Each animation starts
                // only from the opposite visibility, so repeated offset events during a scroll do
                // not restart it.
                if (verticalOffset == 0) { //Expand Mode
                    if (binding.topbar.tvTitleText.visibility == View.VISIBLE) {
                        Utils.slideDown(binding.topbar.tvTitleText)
                    }
                } else { //Collapse Mode
                    if (binding.topbar.tvTitleText.visibility == View.GONE) {
                        Utils.slideUp(binding.topbar.tvTitleText)
                    }
                }

            }

        })


    }


    //****************Category List Set Adapter
    private fun homeCategoryAdapter() {
        val layoutManager = LinearLayoutManager(mContext)
        // Horizontal strip of categories.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvCategory.layoutManager = layoutManager
        homeCategoryAdapter = HomeCategoryAdapter(mContext)
        // Stable ids are turned on before the adapter is attached to the RecyclerView, which
        // RecyclerView requires.
        homeCategoryAdapter.setHasStableIds(true)
        binding.rvCategory.adapter = homeCategoryAdapter

        // The listener gets this view model so category taps can call back into it.
        homeCategoryAdapter.setEventListener(HomeCategoryAdapterListener(this))

    }

    /**
     * Reloads all three lists from the database. It runs after init, in onResume, after add, edit
     * or delete, and when the add sheet is cancelled; subclasses may override it.
     */
    open fun callAllGetData() {
        getCategory()
        getAllCardList()
        getRecentCards()

    }


    //****************Recent Card List Set Adapter
    private fun homeRecentCardADP() {
        // Horizontal strip of recently viewed cards. Taps open the detail screen and the edit icon
        // offers edit or delete.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvRecent.layoutManager = layoutManager
        homeRecentAdapter = HomeRecentAdapter(mContext)
        homeRecentAdapter.setHasStableIds(true)
        binding.rvRecent.adapter = homeRecentAdapter

        homeRecentAdapter.setEventListener(object : HomeRecentAdapter.EventListener {
            override fun onItemClick(pos: Int) {
                nextCardDetailActivity(pos, Constant.HomeRecent)
            }

            // Internet is checked before showing the popup and again when Delete is chosen,
            // because the connection may drop while the popup is open.
            override fun onEditClick(position: Int) {
                val dataItem = homeRecentAdapter.getItem(position)
                if (Utils.isInternetConnected(mContext)) {
                    // The popup is anchored to the tapped row's view, found by its adapter
                    // position in the layout manager.
                    val popupMenu = PopupMenu(mContext, binding.rvRecent.layoutManager!!.findViewByPosition(position)!!)
                    val menuInflater = popupMenu.menuInflater
                    menuInflater.inflate(R.menu.menu_edit, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener { menuItemClick ->
                        if (menuItemClick.itemId == R.id.item_Edit) {
                            // Edit reuses the add sheet in edit mode, with this list's position
                            // and type.
                            showAddCardDialog(getString(R.string.edit_card), position, Constant.HomeRecent)
                        } else if (menuItemClick.itemId == R.id.item_Delete) {
                            if (Utils.isInternetConnected(mContext)) {
                                val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                                builder.setMessage(mContext.getString(R.string.msg_delete_card_alert))
                                // Buttons are placed against their usual meaning: the positive
                                // slot cancels and the negative slot deletes.
                                builder.setPositiveButton(
                                    getString(R.string.cancel)
                                ) { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }
                                builder.setNegativeButton(
                                    getString(R.string.delete)
                                ) { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                    // The local row is removed first. The server delete runs only
                                    // when the purchase flag is set, and then all lists reload so
                                    // the card disappears from both strips.
                                    db!!.deleteCardByCardId(dataItem)
                                    if (Utils.getPref(mContext, "SyncPurchase", false)) {
                                        deleteCardApi(mContext, dataItem)
                                    }
                                    callAllGetData()
                                    showToast(getString(R.string.delete_success))
                                }
                                val dialog = builder.create()
                                dialog.show()
                            } else {
                                openInternetDialog(mContext, this@HomeViewModel)
                            }

                        }
                        return@setOnMenuItemClickListener true
                    }
                    popupMenu.show()
                } else {
                    openInternetDialog(mContext, this@HomeViewModel)
                }
            }
        })

    }

    //****************All Card List Set Adapter
    private fun homeAllCardADP() {
        val layoutManager = LinearLayoutManager(mContext)
        // Vertical list of all cards; the search box filters this list.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvAllCards.layoutManager = layoutManager
        homeCardAdapter = HomeCardAdapter(mContext)

        // Nested scrolling is off so this list scrolls with the enclosing nested scroll view
        // instead of on its own.
        binding.rvAllCards.isNestedScrollingEnabled = false

        // Filterable so the search box can drive homeCardAdapter.filter.
        homeCardAdapter.setFilterable(true)
        homeCardAdapter.setHasStableIds(true)
        binding.rvAllCards.adapter = homeCardAdapter
        homeCardAdapter.setEventListener(HomeAllCardListener(this))
    }

    /**
     * The card at pos of the list that adpType names: the recent strip or all cards.
     */
    open fun cardAt(pos: Int, adpType: String?): CardClass {
        // Any adpType other than HomeRecent, including null from the add button, reads the
        // all-cards adapter.
        return if (adpType == Constant.HomeRecent) homeRecentAdapter.getItem(pos) else homeCardAdapter.getItem(pos)
    }

    /**
     * Copies every field of the tapped card into a new CardClass whose last-viewed date is now,
     * and writes it by card id. Only if that update reports success does it open
     * CardDetailActivity, with the adapter's item as JSON under "CardDetail". That JSON comes from
     * the item already in the adapter, not from the updated copy.
     */
    fun nextCardDetailActivity(position: Int, adpType: String? = null) {

        val cardId = cardAt(position, adpType).cardId
        val cardName = cardAt(position, adpType).cardName
        val cardContactNo = cardAt(position, adpType).cardContactNo
        val cardNote = cardAt(position, adpType).cardNote
        val cardFrontImage = cardAt(position, adpType).cardFrontImgUrl
        val cardBackImage = cardAt(position, adpType).cardBackImgUrl
        val cardCreatedDate = cardAt(position, adpType).cardCreatedDate
        val cardCategoryId = cardAt(position, adpType).cardCategoryId
        val cardCategoryName = cardAt(position, adpType).cardCategoryName
        val cardCategorySyncId = cardAt(position, adpType).cardCategorySyncId
        val cardSyncId = cardAt(position, adpType).cardSyncId
        val cardSyncCode = cardAt(position, adpType).cardSyncCode


        // The !! throws if the date helper returns null.
        val cardLastViewedDate = Utils.getCurrentDate()!!

        //*************set Last Viewed Date into Card Table when user click which card
        val cardClass = CardClass(
            cardId,
            cardName,
            cardContactNo,
            cardNote,
            cardFrontImage,
            cardBackImage,
            cardCreatedDate,
            cardCategoryId,
            cardCategoryName,
            cardCategorySyncId,
            cardSyncId,
            cardSyncCode,
            cardLastViewedDate
        )

        // A false result stops here: the detail screen is not opened and a generic error toast is
        // shown.
        val updateCard = db!!.updateCardByCardId(cardClass)
        if (updateCard) {
            val intent = Intent(mContext, CardDetailActivity::class.java)
            val dataItem = cardAt(position, adpType)
            intent.putExtra("CardDetail", Gson().toJson(dataItem))
            mContext.startActivity(intent)
        } else {
            showToast(getString(R.string.something_went_wrong))
        }

    }

    //****************Get Recently Viewed List
    private fun getRecentCards() {
        // The recent strip is refilled with whatever the "Recent" query returns, even when that is
        // empty.
        recentCardList = db!!.getAllCardList("", "DESC", "Recent")
        homeRecentAdapter.addAll(recentCardList)
    }

    //****************Get Category List
    private fun getCategory() {
        // Unlike the card lists, addAll is skipped when the query returns no categories.
        categoryClassMainArrList = db!!.getAllCategoryList("", "Recent")

        if (categoryClassMainArrList.isNotEmpty()) {
            homeCategoryAdapter.addAll(categoryClassMainArrList)
        }
    }

    //****************Get Card List
    private fun getAllCardList() {
        // Saves the card count under "Card_List_Size". An empty list swaps the main content,
        // scroll view and search box for the empty view, so search is unavailable until a card
        // exists.
        cardClassMainArrList = db!!.getAllCardList("", "DESC", "Main")
        Utils.setPref(mContext, "Card_List_Size", cardClassMainArrList.size)

        if (cardClassMainArrList.isEmpty()) {
            binding.llMain.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.edtSearchCard.visibility = View.GONE
            binding.nestedScroll.visibility = View.GONE
        } else {
            binding.llMain.visibility = View.VISIBLE
            binding.nestedScroll.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            binding.edtSearchCard.visibility = View.VISIBLE
            homeCardAdapter.addAll(cardClassMainArrList)

            // Logs each loaded card as JSON.
            for (i in 0 until cardClassMainArrList.size) {
                Debug.e("CardClass Data:::::::::::  " + Gson().toJson(cardClassMainArrList[i]))
            }
        }
    }

    /**
     * One entry point for both modes: lable is compared with the add and edit string resources to
     * pick the mode, and pos with adpType selects the card to edit. Without the purchase, adds are
     * gated by the loaded card count: exactly 10 shows the limit dialog with one message and more
     * than 10 with another. For example, 9 cards opens the sheet and 10 shows the purchase-plan
     * message. Edits are never gated.
     */
    fun showAddCardDialog(lable: String?, pos: Int?, adpType: String?) {

        // Same preload as in init, so an interstitial can be ready by the time Done is pressed.
        if (!Utils.getPref(mContext, "SyncPurchase", false)) {
            if (Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_GOOGLE) {
                Utils.GooglebeforloadAd(mContext)
            } else if (Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_FACEBOOK) {
                Utils.FacebookbeforeloadFullAd(mContext)

            }
        }


        //*************** Different between IsPurchase and Add Card in Home.
        val isInAppPurchased = Utils.getPref(mContext, "SyncPurchase", false)
        if (cardClassMainArrList.size == 10 && isInAppPurchased == false && lable == getString(R.string.add_card_detail)) {

            val cardLimit = mContext.getString(R.string.card_limit)
            val purchasePlan = mContext.getString(R.string.purchase_plan)
            openAlertDialogCardLimit(mContext, cardLimit, purchasePlan)

        } else if (cardClassMainArrList.size > 10 && isInAppPurchased == false && lable == getString(R.string.add_card_detail)) {

            val cardLimit = mContext.getString(R.string.card_limit)
            val purchasePlan = mContext.getString(R.string.purchase_plan_more)
            openAlertDialogCardLimit(mContext, cardLimit, purchasePlan)


        } else {

            // Any exception while building the sheet is printed and the sheet is not shown.
            try {
                // The inflater is taken from mContext as an Activity.
                val sheetView = (mContext as Activity).layoutInflater
                    .inflate(R.layout.bottom_sheet_add_card_detail, null)
                bottomSheetBindingAddCardDialog = DataBindingUtil.bind(sheetView)!!
                dialogAddCard = BottomSheetDialog(mContext)
                dialogAddCard.setContentView(sheetView)
                bottomSheetBindingAddCardDialog.tvLable.text = lable


                // Stays an empty card for adds; for edits it becomes the selected card, and Done
                // reads its created date and sync code again.
                var cardClass = CardClass()

                //*************************Edit Section **********************
                if (lable == getString(R.string.edit_card)) {

                    // pos must be non-null in edit mode, or this throws and the catch below
                    // swallows it.
                    cardClass = cardAt(pos!!, adpType)

                    bottomSheetBindingAddCardDialog.edtCardName.setText(cardClass.cardName)
                    // Puts the cursor after the existing name.
                    bottomSheetBindingAddCardDialog.edtCardName.setSelection(
                        bottomSheetBindingAddCardDialog.edtCardName.text!!.length
                    )
                    bottomSheetBindingAddCardDialog.edtCategory.setText(cardClass.cardCategoryName)

                    // Contact and note are filled only when non-empty, so the fields' hints stay
                    // visible otherwise.
                    if (cardClass.cardContactNo.isNotEmpty()) {
                        bottomSheetBindingAddCardDialog.edtContactNo.setText(cardClass.cardContactNo)
                    }
                    if (cardClass.cardNote.isNotEmpty()) {
                        bottomSheetBindingAddCardDialog.edtCardNote.setText(cardClass.cardNote)
                    }

                    // An existing image replaces the "add side" placeholder with a preview of the
                    // stored URI; a missing one shows the placeholder.
                    if (cardClass.cardFrontImgUrl.isNotEmpty()) {
                        bottomSheetBindingAddCardDialog.imgFrontSide.setImageURI(Uri.parse(cardClass.cardFrontImgUrl))
                        bottomSheetBindingAddCardDialog.llMainFront.visibility = View.GONE
                        bottomSheetBindingAddCardDialog.imgFrontSide.visibility = View.VISIBLE
                    } else {
                        bottomSheetBindingAddCardDialog.llMainFront.visibility = View.VISIBLE
                        bottomSheetBindingAddCardDialog.imgFrontSide.visibility = View.GONE
                    }

                    if (cardClass.cardBackImgUrl.isNotEmpty()) {
                        bottomSheetBindingAddCardDialog.imgBackSide.setImageURI(Uri.parse(cardClass.cardBackImgUrl))
                        bottomSheetBindingAddCardDialog.llMainBackSide.visibility = View.GONE
                        bottomSheetBindingAddCardDialog.imgBackSide.visibility = View.VISIBLE
                    } else {
                        bottomSheetBindingAddCardDialog.llMainBackSide.visibility = View.VISIBLE
                        bottomSheetBindingAddCardDialog.imgBackSide.visibility = View.GONE
                    }

                    // Copies the card's ids, sync values, image URIs and category into the draft,
                    // so Done can save even if the user changes no image or category.
                    cardSyncCode = cardClass.cardSyncCode
                    cardFrontImgUri = cardClass.cardFrontImgUrl
                    cardBackImgUri = cardClass.cardBackImgUrl
                    categoryName = cardClass.cardCategoryName
                    cardId = cardClass.cardId
                    cardSyncId = cardClass.cardSyncId

                    //Same Category ID
                    if (cardClass.cardCategoryId == 0) {
                        categoryId = cardClass.cardCategorySyncId
                        categorySyncId = cardClass.cardCategorySyncId
                    } else {
                        categoryId = cardClass.cardCategoryId
                        categorySyncId = cardClass.cardCategorySyncId
                    }
                    Log.e("TAG", "showAddCardDialog::::categoryIdEdiottt    $categoryId    " + Gson().toJson(cardClass))
                }

                //******************Add Card into database
                bottomSheetBindingAddCardDialog.btnDone.setOnClickListener {
                    // 0 means no signed-in server user; syncing to the server needs both the
                    // purchase flag and a non-zero id.
                    val userId = Utils.getPref(mContext, "KeyUserId", 0)

                    cardName = bottomSheetBindingAddCardDialog.edtCardName.text.toString()
                    cardContactNo = bottomSheetBindingAddCardDialog.edtContactNo.text.toString()
                    carNote = bottomSheetBindingAddCardDialog.edtCardNote.text.toString()
                    // Edits from either list keep the card's original created date; adds, where
                    // adpType is null, stamp today's date.
                    if (adpType == Constant.HomeRecent) {
                        cardCreatedDate = cardClass.cardCreatedDate

                    } else if (adpType == Constant.HomeCard) {
                        cardCreatedDate = cardClass.cardCreatedDate

                    } else {
                        cardCreatedDate = Utils.getCurrentDate()!!
                    }

                    // Add mode.
                    if (lable == getString(R.string.add_card_detail)) { //Add

                        if (checkValidation()) {
                            // Done is disabled once validation passes so a second tap cannot
                            // insert twice; it is enabled again only if the insert fails.
                            bottomSheetBindingAddCardDialog.btnDone.isEnabled = false
                            // Id 0 and sync id 0 mark a new local row that has not been synced,
                            // with SyncCodeRemaining as its sync code. The created date is also
                            // used as the last-viewed date.
                            val newCard = CardClass(
                                0,
                                cardName, cardContactNo, carNote,
                                cardFrontImgUri, cardBackImgUri,
                                cardCreatedDate, categoryId,
                                categoryName, categorySyncId, 0,
                                CommonConstants.SyncCodeRemaining, cardCreatedDate
                            )

                            Debug.e("Add Card Class::::::  " + Gson().toJson(newCard))

                            // A return value of -1 is treated as a failed insert.
                            val insertedId = db!!.insertCard(newCard)

                            if (insertedId != -1L) {

                                // The same card rebuilt with the new row id, so a server sync
                                // carries the local id.
                                val insertedCard = CardClass(
                                    insertedId.toInt(),
                                    cardName, cardContactNo, carNote,
                                    cardFrontImgUri, cardBackImgUri,
                                    cardCreatedDate, categoryId,
                                    categoryName, categorySyncId, 0, CommonConstants.SyncCodeRemaining,
                                    cardCreatedDate
                                )
                                val isInAppPurchased = Utils.getPref(
                                    mContext,
                                    "SyncPurchase",
                                    false
                                )
                                // Purchasers with a server account sync the single new card and
                                // finish at once, with no ad.
                                if (isInAppPurchased && userId != 0) {
                                    val arrayList = ArrayList<CardClass>()
                                    arrayList.add(insertedCard)
                                    callInsertCard(mContext, arrayList)
                                    addCardSuccess()
                                } else {
                                    // Without the purchase, an ad is due when START_BTN_COUNT is 2
                                    // and ads are enabled. The interstitial is then shown and the
                                    // counter is reset to 0. The sheet stays open until the
                                    // AdsCallback methods call addCardSuccess when the ad closes,
                                    // fails or moves on.
                                    if (Utils.getPref(mContext, Constant.START_BTN_COUNT, 0) == 2) {
                                        if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable") {
                                            if (Utils.getPref(
                                                    mContext,
                                                    Constant.AD_TYPE_FB_GOOGLE,
                                                    ""
                                                ) == Constant.AD_GOOGLE
                                            ) {
                                                Utils.showInterstitialAdsGoogle(mContext, this@HomeViewModel)

                                            } else if (Utils.getPref(
                                                    mContext,
                                                    Constant.AD_TYPE_FB_GOOGLE,
                                                    ""
                                                ) == Constant.AD_FACEBOOK
                                            ) {
                                                Utils.showInterstitialAdsFacebook(mContext, this@HomeViewModel)

                                            } else {
                                                addCardSuccess()
                                            }
                                            dismissDialog()
                                            Utils.setPref(mContext, Constant.START_BTN_COUNT, 0)
                                        } else {
                                            // Ads disabled: finish at once, leaving the counter at
                                            // 2.
                                            addCardSuccess()
                                            dismissDialog()
                                        }

                                    } else {
                                        // No ad due: this add finishes at once, and the counter is
                                        // set so that the next add shows one.
                                        if (adClickCount == 1) {
                                            Utils.setPref(mContext, Constant.START_BTN_COUNT, 2)
                                        }
                                        addCardSuccess()
                                        dismissDialog()
                                    }
                                }

                                // After every successful insert, the Visitingcard folder under the
                                // app's external DCIM files directory is deleted recursively; the
                                // result is only logged.
                                val deleteDir =
                                    File(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator + "Visitingcard")
                                Debug.e("File::::::::::: $deleteDir")
                                if (deleteDir(deleteDir)) {
                                    Debug.e("DeleteFolder::::::::::")
                                }
                            } else {
                                // Insert failed: Done is enabled again and the draft stays in the
                                // open sheet for another try.
                                bottomSheetBindingAddCardDialog.btnDone.isEnabled = true
                                showToast(mContext.getString(R.string.something_went_wrong))
                            }
                        }

                    } else { //Edit/update

                        // Edit mode.
                        if (checkValidation()) {
                            cardSyncCode = cardClass.cardSyncCode

                            //*******************Add CardSyncCode Section
                            Debug.e("cardSyncCode===>>>Update::::Before   $cardSyncCode")
                            // A card that was never synced keeps SyncCodeRemaining, and any other
                            // code becomes SyncCodeEdited, so the sync side sees the card as
                            // changed. For example, Remaining stays Remaining, while an already
                            // synced code turns into Edited.
                            cardSyncCode = (if (cardSyncCode == CommonConstants.SyncCodeRemaining) {
                                CommonConstants.SyncCodeRemaining
                            } else {
                                CommonConstants.SyncCodeEdited
                            })
                            Debug.e("cardSyncCode===>>>Update::::After   $cardSyncCode")


                            // Two identical copies with a fresh last-viewed date: one for the
                            // local update and one sent to the server.
                            val updatedCard = CardClass(
                                cardId,
                                cardName,
                                cardContactNo,
                                carNote,
                                cardFrontImgUri,
                                cardBackImgUri,
                                cardCreatedDate,
                                categoryId,
                                categoryName,
                                categorySyncId,
                                cardSyncId,
                                cardSyncCode,
                                Utils.getCurrentDate()!!
                            )
                            val syncCard = CardClass(
                                cardId,
                                cardName,
                                cardContactNo,
                                carNote,
                                cardFrontImgUri,
                                cardBackImgUri,
                                cardCreatedDate,
                                categoryId,
                                categoryName,
                                categorySyncId,
                                cardSyncId,
                                cardSyncCode,
                                Utils.getCurrentDate()!!
                            )
                            val isInAppPurchased = Utils.getPref(
                                mContext,
                                "SyncPurchase",
                                false
                            )


                            // The server sync is sent before the local update and does not wait
                            // for it or depend on its result.
                            if (isInAppPurchased && userId != 0) {
                                val arrayList = ArrayList<CardClass>()
                                arrayList.add(syncCard)

                                callInsertCard(mContext, arrayList) //sync
                                updateCardSuccess(updatedCard)
                            } else {
                                updateCardSuccess(updatedCard)
                            }
                        }
                    }
                }

                //***********************Select Front Side Image
                bottomSheetBindingAddCardDialog.FrameFront.setOnClickListener {
                    // Records which side the next crop fills, then starts the permission check
                    // that leads to the picture chooser.
                    isFront = true
                    isBack = false
                    checkPermission(mContext)
                }

                //***********************Select Back Side Image
                bottomSheetBindingAddCardDialog.FrameBack.setOnClickListener {
                    isBack = true
                    isFront = false
                    checkPermission(mContext)
                }
                //*****************Category Name Click
                bottomSheetBindingAddCardDialog.edtCategory.setOnClickListener {
                    // Opens the category picker for a result. Its choice arrives in
                    // onActivityResult under RequestCodeSelCategory, which needs the hosting
                    // activity to forward it.
                    val intent = Intent(mContext, CategoriesActivity::class.java)
                    intent.putExtra("IsFrom", "IsFromAddCard")
                    (mContext as Activity).startActivityForResult(intent, CommonConstants.RequestCodeSelCategory)
                }


                // Makes the sheet open at full height once it is shown.
                dialogAddCard.setOnShowListener { dialogInterface -> setupFullHeight(sheetView, dialogInterface) }
                // Cancel (back press or outside touch) reloads the lists and clears the draft
                // images. The close icon only dismisses and clears; dismiss does not trigger the
                // cancel listener, so the lists are not reloaded on that path.
                dialogAddCard.setOnCancelListener {
                    callAllGetData()
                    clearCardData() //clear
                }
                bottomSheetBindingAddCardDialog.imgClose.setOnClickListener {
                    dialogAddCard.dismiss()
                    clearCardData()

                }
                dialogAddCard.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    //******************Delete the temporary image folder recursively
    private fun deleteDir(dir: File): Boolean {
        var success = true
        if (dir.isDirectory) {
            for (child in dir.list()) {
                success = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        return dir.delete()
    }

    /**
     * Shared finish for adds, called directly or from the ad callbacks: toast, close the sheet,
     * clear the draft images and reload the lists.
     */
    fun addCardSuccess() {
        showToast(mContext.getString(R.string.added_success))
        dialogAddCard.dismiss()
        clearCardData()
        callAllGetData()
    }


    /**
     * Writes the edited card. On failure the sheet stays open with the draft intact, so the user
     * can press Done again.
     */
    fun updateCardSuccess(cardclasss: CardClass) {
        val updateCard = db!!.updateCardByCardId(cardclasss)
        if (updateCard) {
            showToast(getString(R.string.update_success))
            dialogAddCard.dismiss()
            callAllGetData()
            clearCardData()
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Resets only the side flags and image URIs. Name, category and id fields keep their last
     * values until the next edit or category pick overwrites them.
     */
    private fun clearCardData() {
        isFront = false
        isBack = false

        cardFrontImgUri = ""
        cardBackImgUri = ""

    }

    /**
     * Checks in order and stops at the first failure: name, category text, front image, then
     * categoryId. The back image, contact number and note are optional. A category name present
     * while categoryId is 0 gets the generic error toast.
     */
    private fun checkValidation(): Boolean {
        if (bottomSheetBindingAddCardDialog.edtCardName.text!!.isEmpty()) {
            bottomSheetBindingAddCardDialog.edtCardName.requestFocus()
            showToast(mContext.getString(R.string.enter_card_name))
            return false
        } else if (bottomSheetBindingAddCardDialog.edtCategory.text!!.isEmpty()) {
            bottomSheetBindingAddCardDialog.edtCategory.requestFocus()
            showToast(mContext.getString(R.string.select_category_error))
            return false
        } else if (cardFrontImgUri.isEmpty()) {
            showToast(mContext.getString(R.string.select_front_side))
            return false
        } else if (categoryId == 0) {
            showToast(getString(R.string.somthing_went))
            return false
        }
        return true
    }

    /**
     * Sets the sheet's container to the full display height and, when the dialog's sheet view is
     * found, makes its background transparent and expands it, so it opens fully instead of at peek
     * height.
     */
    private fun setupFullHeight(view: View, dialogInterface: DialogInterface) {
        val mView = view.parent as View
        // The behavior is taken from the sheet view's parent, the frame the dialog wraps its
        // content in.
        val behavior = BottomSheetBehavior.from(mView)
        val layoutParams = bottomSheetBindingAddCardDialog.container.layoutParams
        val windowHeight = this.windowHeight
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheetBindingAddCardDialog.container.layoutParams = layoutParams
        val bottomSheetInternal =
            (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * Height in pixels of the default display, read from the activity's window manager.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            val mWindowManager = (mContext as Activity).windowManager
            val display = mWindowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }


    //******************Permission Section*****
    fun showAlertDialog(mContext: Context) {
        AlertDialog.Builder(mContext)
            .setTitle("Important")
            .setMessage(mContext.resources.getString(R.string.permission_msg))
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setNegativeButton(mContext.resources.getString(R.string.permission_setting)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Open the app's settings page so the user can grant permissions
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", mContext.packageName, null)
                mContext.startActivity(intent)
            }.show()
    }


    //******************Picture Chooser*****
    fun showPictureChooser(mContext: Context) {
        val pictureChooserDialog = Dialog(mContext)
        val window: Window? = pictureChooserDialog.window
        pictureChooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pictureChooserDialog.setContentView(R.layout.spinner)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogTitle = pictureChooserDialog.findViewById<TextView>(R.id.dialogtitle)
        val typeface = Utils.getBold(mContext)
        dialogTitle.typeface = typeface
        dialogTitle.text = mContext.getString(R.string.choose)
        val spinnerAdapter = SpinnerAdapter(mContext)
        pictureChooserDialog.findViewById<EditText>(R.id.editSearch).visibility = View.GONE
        val listView = pictureChooserDialog.findViewById<ListView>(R.id.lvSpinner)
        listView.adapter = spinnerAdapter
        spinnerAdapter.setFilterable(false)
        val galleryOption = mContext.getString(R.string.choose_gallery)
        spinnerAdapter.add(Spinner("1", galleryOption))
        val cameraOption = mContext.getString(R.string.choose_camera)
        spinnerAdapter.add(Spinner("2", cameraOption))

        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            pictureChooserDialog.dismiss()
            if (position == 0) {
                // GET_CONTENT for images with the openable category, so the chosen item can be
                // read as a stream; the result returns under reqpickimage.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                isCameraClicked = false
                intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                try {
                    activity.startActivityForResult(Intent.createChooser(intent, "Select"), reqpickimage)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    showToast(mContext.getString(R.string.err_file_manager))
                }
            } else if (position == 1) { // Camera
                // The output file is created and passed as a shareable URI before launching. If
                // creating it throws, the camera still starts without a set output, and
                // onActivityResult falls back to the URI in the returned data.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                isCameraClicked = true
                intent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true)
                try {
                    val mediaFile = Utils.getOutPutMediaFile(mContext)
                    imageFile = File(mediaFile!!.absolutePath)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getUriForShare(mContext, imageFile!!))
                    Debug.e("FIle Uri::: Camera:::   $imageFile")
                } catch (e: Exception) {
                    Log.e("TAG", "showPictureChooser:::::FILE::  $e")
                    e.printStackTrace()
                }
                try {
                    // Wrapped in a chooser; if no app can handle it, an error toast is shown.
                    activity.startActivityForResult(Intent.createChooser(intent, "Select"), reqcaptureimage)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    showToast(mContext.getString(R.string.err_file_manager))
                }
            }
        }
        pictureChooserDialog.show()
    }


    /**
     * Free-aspect crop with rotation allowed and guidelines hidden. The result goes to the
     * activity under the library's crop request code, which the activity must forward to
     * onActivityResult.
     */
    private fun startCropActivity(tmpFileUri: Uri) {
        try {
            val cropBuilder = CropImage.activity(tmpFileUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setAllowRotation(true)
                .setFixAspectRatio(false)
            cropBuilder.start(activity)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Requests storage and camera permissions together. The chooser opens only if all three are
     * granted, and any refusal shows the settings dialog. The rationale step is skipped by
     * continuing the request at once.
     */
    private fun checkPermission(mContext: Context) {
        Dexter.withActivity(mContext as Activity).withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    showPictureChooser(mContext)
                } else {
                    showAlertDialog(mContext)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken,
            ) {
                token.continuePermissionRequest()
            }
        }
        ).check()
    }

    /**
     * Must be called by the hosting activity for every result; it branches on request code and
     * ignores unknown codes. Capture and pick feed the crop step, the crop fills the draft image
     * for one side, and the category result fills the draft category. Any exception is printed and
     * logged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == reqcaptureimage) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A non-empty imageFile means the camera wrote to the file given as
                        // EXTRA_OUTPUT; otherwise the image URI is taken from the result data and
                        // its path resolved.
                        if (imageFile != null && imageFile!!.length() > 0) {
                            Log.e("TAG", "onActivityResult:ElsE::::::  $imageFile")
                            val tempFileUri = Uri.fromFile(imageFile)
                            startCropActivity(tempFileUri)
                        } else {
                            val dataUri = data!!.data
                            val strPath = UriHelper.getPath(mContext, dataUri!!)
                            this.imageFile = strPath?.let { File(it) }
                            Log.e("TAG", "onActivityResult:IFFF ::: CAPTURE:::  ${this.imageFile}")
                            startCropActivity(dataUri)
                        }
                    } catch (ex: Exception) {
                        Log.e("TAG", "onActivityResult:::::CAPTURE:::  $ex")
                        ex.printStackTrace()
                    }
                }
            } else if (requestCode == reqpickimage) {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked URI is cropped directly; its resolved path is only kept in
                    // imageFile.
                    val tempFileUri = data!!.data
                    val strPath = UriHelper.getPath(mContext, tempFileUri!!)
                    imageFile = strPath?.let { File(it) }
                    startCropActivity(tempFileUri)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop result's path is resolved to a file, which is compressed. The
                // compressed file's URI is shown in the preview and stored as the draft URI for
                // the side chosen by isFront. compressImage is called separately for the preview
                // and for the stored value.
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    val strPath = UriHelper.getPath(mContext, resultUri)
                    val imgFile = File(strPath!!)
                    Debug.e("Crop Data ::::::::::   $resultUri   $strPath  $imgFile")

                    if (isFront) {
                        bottomSheetBindingAddCardDialog.imgFrontSide.setImageURI((Uri.fromFile(Utils.compressImage(imgFile, mContext))))
                        bottomSheetBindingAddCardDialog.llMainFront.visibility = View.GONE
                        bottomSheetBindingAddCardDialog.imgFrontSide.visibility = View.VISIBLE

                        cardFrontImgUri = Uri.fromFile(Utils.compressImage(imgFile, mContext)).toString()
                        Debug.e("New File::::::FromFile:::::  ${Utils.compressImage(imgFile, mContext)}")
                    } else {
                        bottomSheetBindingAddCardDialog.imgBackSide.setImageURI(
                            Uri.fromFile(
                                Utils.compressImage(
                                    imgFile,
                                    mContext
                                )
                            )
                        )
                        bottomSheetBindingAddCardDialog.llMainBackSide.visibility = View.GONE
                        bottomSheetBindingAddCardDialog.imgBackSide.visibility = View.VISIBLE

                        cardBackImgUri = Uri.fromFile(Utils.compressImage(imgFile, mContext)).toString()
                    }
                }
            } else if (requestCode == CommonConstants.RequestCodeSelCategory) {
                // The picker returns the chosen category as JSON under "CategoryData". Its name,
                // id and sync id replace the draft's, and the name fills the category field.
                if (resultCode == Activity.RESULT_OK) {
                    val gson = GsonBuilder().create()
                    val cat = gson.fromJson(data!!.extras!!.getString("CategoryData"), CategoryClass::class.java)
                    categoryName = cat.categoryName
                    categoryId = cat.categoryId
                    categorySyncId = cat.categorySyncId
                    Debug.e("Start Activity Class:::::::::::   " + Gson().toJson(cat))
                    bottomSheetBindingAddCardDialog.edtCategory.setText(categoryName)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("TAG", "onActivityResult:ACTIVIEE   $ex")
        }
    }

    /**
     * Runs each time the screen returns: refreshes login state, the lists, the subscription check
     * and the drawer menu, and sets a white status bar. When a user id is stored, the profile is
     * refreshed through getUserFound.
     */
    open fun onResume() {
        isLogin = Utils.getPref(mContext, "isLogin", false)
        callAllGetData()
        initInAppPurchase()  //Only for SYNC

        initDrawerMenu(true, mContext as AppCompatActivity, db!!)

        // The status bar colour only takes effect when the window draws system bar backgrounds, so
        // the flag is added first.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val window: Window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)

        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            val id = Utils.getPref(mContext, "KeyUserId", 0).toString()
            getUserFound(mContext, profileDataModel, id, db!!)
        }
    }

    //**************In-App Purchase Initializing
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, list ->
            try {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list != null && list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        Debug.e("", "Purchase successful" + "MIANSCREE")
                        Utils.setPref(mContext, "SyncPurchase", true)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Utils.setPref(mContext, "SyncPurchase", true)
                    Debug.e("Thank you for Subscribing Now you enjoy our app!" + "MIANSCREE")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    //**************Fetching Subscription List if value is true(Inapp SYNC_PURCHASE will TRUE)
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
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries the subscription purchases known to the billing client and writes "SyncPurchase" as
     * true only if "monthly_sub" or "yearly_sub" is in the PURCHASED state, false otherwise. A
     * lapsed subscription therefore turns sync and ad-free mode off again. A non-OK query leaves
     * the stored value unchanged.
     */
    private fun checkSubscriptionList() {
        if (billingClient != null) {
            try {
                val purchaseResult = billingClient!!.queryPurchases(BillingClient.SkuType.SUBS)
                if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchaseDataList = purchaseResult.purchasesList
                    Log.e("", "purchaseDataList::" + purchaseDataList)
                    var isPurchasedSku = false
                    if (purchaseDataList != null) {
                        for (purchases in purchaseDataList) {
                            if ((purchases.sku == "monthly_sub" || purchases.sku == "yearly_sub") &&
                                purchases.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                isPurchasedSku = true
                            }
                        }
                    }
                    Debug.e("", " isPurchasedSku::" + "MIANSCREE " + isPurchasedSku)
                    Utils.setPref(mContext, "SyncPurchase", isPurchasedSku)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            dismissDialog()
        }

    }


    //**************Subscribe to Firebase
    private fun subScribeToFirebaseTopic() {
        // Subscribes the device to a push topic; a failure is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("visiting_cardholder")
            .addOnCompleteListener { task ->
                try {
                    if (!task.isSuccessful) {
                        Debug.e("Subscribe to Group", "Failed")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
    }

    //**************************Get Key hash
    fun printKeyHash() {
        try {
            val info = mContext.getPackageManager().getPackageInfo(
                "com.zallafen.card.holder",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Debug.e("KeyHash:::::::::::", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }


    /**
     * All three ad outcomes (load failure, close, or moving on) finish the pending add the same
     * way, so the add always completes whether or not the ad appears.
     */
    override fun adLoadingFailed() {
        dismissDialog()
        addCardSuccess()
    }

    override fun adClose() {
        dismissDialog()
        addCardSuccess()
    }

    override fun startNextScreen() {
        dismissDialog()
        addCardSuccess()
    }

    /**
     * The remaining callbacks are not used by this screen.
     */
    override fun onLoaded() {}
    override fun onCancel() {}
    override fun onSuccess() {}
    override fun onRetry() {}


    fun callGetAdsId() {
        // Each emitted response is handled. A status code equal to failureCode is ignored, and a
        // null code counts as success. With status "Enable", every ad key, the ad type and the
        // first-click count are stored and the app id is passed on; otherwise only the status is
        // stored, which hides banners and skips interstitials on later reads.
        adsIdData.getAdId(mContext).observeForever { response ->
            val statusCode = response.statusCode
            if (statusCode == null || statusCode != Constant.failureCode) {
                if (response.status!! == "Enable") {
                    Debug.e("AdsData::::::::::: " + Gson().toJson(response))
                    Utils.setPref(mContext, Constant.AD_TYPE_FB_GOOGLE, response.advertisementType!!)
                    Utils.setPref(mContext, Constant.FB_BANNER, response.facebookBanner!!)
                    Utils.setPref(mContext, Constant.FB_INTERSTITIAL, response.facebookInterstitial!!)
                    Utils.setPref(mContext, Constant.FB_REWARDED_VIDEO, response.facebookRewardedVideo!!)
                    Utils.setPref(mContext, Constant.FB_BANNER_RECTANGLE_AD, response.facebookMediumRectangle!!)
                    Utils.setPref(mContext, Constant.FIRST_CLICK_COUNT, response.firstClickCount!!)
                    Utils.setPref(mContext, Constant.GOOGLE_BANNER, response.bannerKey!!)
                    Utils.setPref(mContext, Constant.GOOGLE_INTERSTITIAL, response.interstitialKey!!)
                    Utils.setPref(mContext, Constant.GOOGLE_REWARDED_VIDEO, response.rewardedVideo!!)
                    Utils.setPref(mContext, Constant.STATUS_ENABLE_DISABLE, response.status!!)
                    setAdAppId(response.advertiseKey!!)
                } else {
                    Utils.setPref(mContext, Constant.STATUS_ENABLE_DISABLE, response.status!!)
                }
                val versionCode = response.versionCode
                // Newer than the installed version code
                if (versionCode!! > 19) {
                    showUpdateDialog(response.isForceFullyUpdate!!)
                }
            }
        }
    }

    /**
     * Reads the ad app-id entry from the manifest metadata, writes the given id into the metadata
     * bundle returned by getApplicationInfo, and logs the value before and after. A missing
     * package or missing metadata is logged and ignored.
     */
    private fun setAdAppId(applicationId: String) {
        try {
            val ai = mContext.packageManager
                .getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            val metaData = ai.metaData
            val api_key = metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
            Debug.e("SplashActivity ==>", "Before Api Key::::: $api_key")
            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", applicationId)

            val newApi_Key = metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
            Debug.e("SplashActivity ==>", "After Api Key:::::: $newApi_Key")
        } catch (e: PackageManager.NameNotFoundException) {
            Debug.e("SplashActivity ==>", "Failed to load meta-data, NameNotFound: " + e.message)
        } catch (e: NullPointerException) {
            Debug.e("SplashActivity ==>", "Failed to load meta-data, NullPointer: " + e.message)
        }
    }

    /**
     * Shows a non-cancellable dialog only when the update is forced; otherwise nothing is shown.
     * Update opens this package's store page in the store app, falls back to the store's web page
     * when no app can open it, then finishes the activity.
     */
    private fun showUpdateDialog(isForceUpdate: Boolean) {
        if (isForceUpdate) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(mContext)
            builder.setTitle(R.string.update)
            if (isForceUpdate) {
                builder.setMessage(R.string.critical_update_msg)
            } else builder.setMessage(R.string.update_msg)
            builder.setPositiveButton(R.string.btn_update) { dialogInterface, i ->
                val appPackageName = mContext.getPackageName()
                try {
                    mContext.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                    )
                } catch (anfe: ActivityNotFoundException) {
                    mContext.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
                dialogInterface.dismiss()
                (mContext as Activity).finish()
            }

            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }


    /**
     * Click methods called from the layout's bindings. Both need internet; without it the internet
     * dialog opens instead.
     */
    inner class ViewClickHandler {
        fun onViewAllCategoryClick() {
            if (Utils.isInternetConnected(mContext)) {
                val intent = Intent(mContext, CategoriesActivity::class.java)
                mContext.startActivity(intent)
            } else {
                openInternetDialog(mContext, this@HomeViewModel)
            }
        }

        fun onAddCardClick() {
            if (Utils.isInternetConnected(mContext)) {
                // A null pos and adpType put the sheet in add mode, and the card gets today's date
                // as its created date.
                showAddCardDialog(getString(R.string.add_card_detail), null, null)
            } else {
                openInternetDialog(mContext, this@HomeViewModel)
            }
        }
    }

    /**
     * Top-bar handler. Only the profile action does anything; it opens the profile when signed in
     * and the login flow otherwise, after hiding the keyboard. Without internet the internet
     * dialog opens instead.
     */
    inner class SlideMenuClickListener : TopBarClickListener {
        override fun onTopBarClickListener(view: View, value: String) {
            if (Utils.isInternetConnected(mContext)) {
                Utils.hideKeyBoard(context, view)
                if (value == getString(R.string.profile)) {
                    if (isLogin) {
                        val intent = Intent(mContext, ProfileActivity::class.java)
                        mContext.startActivity(intent)
                    } else {
                        openLoginActivity(mContext)
                    }

                }
            } else {
                openInternetDialog(mContext, this@HomeViewModel)
            }
        }

    }


}
