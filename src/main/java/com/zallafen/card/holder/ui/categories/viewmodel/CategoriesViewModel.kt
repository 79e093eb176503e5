/*
 * Runs the category screen. setBinder wires the data binding, opens a DataBaseHelper and calls
 * init. init picks a banner ad from saved preferences, sets up a two-column grid adapter and a
 * search box, then loads the list. getCategory is the single reload path: it reads all categories
 * from the database, hands them to the adapter and shows either the search box or the empty view.
 * Adding, editing, deleting, clearing the search and onResume all end by calling it. setBinder
 * must run before any other method, because binding, mContext, profileDataModel and the adapter
 * are only assigned there or in init.
 */
package com.zallafen.card.holder.ui.categories.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.SpinnerCallback
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityCategoriesBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.interfaces.CategoryListener
import com.zallafen.card.holder.interfaces.DeleteListener
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.cardlist.view.CardListActivity
import com.zallafen.card.holder.ui.categories.adapter.CategoriesAdapter
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

/**
 * The view model is itself the CallbackListener passed to openInternetDialog, and its onRetry,
 * onCancel and onSuccess bodies are empty, so that dialog never triggers a new add attempt from
 * here.
 */
class CategoriesViewModel(application: Application) : BaseViewModel(application), CallbackListener {

    lateinit var binding: ActivityCategoriesBinding
    private lateinit var mContext: Context
    var db: DataBaseHelper? = null
    var categoryColor = "Red"
    /**
     * The newest full list read by getCategory. It is replaced on every reload and is first
     * assigned when init calls getCategory.
     */
    lateinit var categoryClassMainArrList: ArrayList<CategoryClass>
    lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * The caller's tag. Only the exact, case-sensitive value "IsFromAddCard" makes a tap return
     * the category instead of opening its card list.
     */
    var isFrom: String? = ""
    var onClickAd = 1
    private lateinit var profileDataModel: ProfileDataModel

    /**
     * Order matters here: mContext comes from the binding root before init reads preferences, and
     * db is created from the inherited `context` before init, because init calls getCategory,
     * which dereferences db!!.
     */
    fun setBinder(binder: ActivityCategoriesBinding, isFrom: String?) {
        this.binding = binder
        this.isFrom = isFrom
        mContext = binder.root.context
        binding.setViewModel(this)
        binding.viewClickHandler = ViewClickHandler()
        // Applies the view model and click handler to the layout at once, so binding expressions
        // have them before init changes any views.
        binder.executePendingBindings()
        profileDataModel = ProfileDataModel()
        db = DataBaseHelper(context)
        initTopbar(binding.topbar)
        initBack(true, mContext)
        init()
    }

    /**
     * Bound to the layout as viewClickHandler. It is an inner class so its handlers can reach
     * mContext and db.
     */
    inner class ViewClickHandler() {

        fun onAddCategoryClick() {
            // Adding a category requires a connection; offline, only the internet dialog is shown.
            if (Utils.isInternetConnected(mContext)) {
                // Passes null where the edit path passes the category's id. Both onDone and
                // onReloadData reload the full list, and EditData stays empty because a new
                // category has nothing to prefill.
                showAddCategoryDialog(null, mContext, db!!, object : CategoryListener {
                    override fun onDone(categoryName: String?) {
                        getCategory("")
                    }

                    override fun EditData() {

                    }

                    override fun onReloadData() {
                        getCategory("")
                    }
                }, getString(com.zallafen.card.holder.R.string.add_category))
            } else {
                openInternetDialog(mContext, this@CategoriesViewModel)
            }

        }
    }

    private fun init() {
        binding.topbar.isBackShow = (true)
        binding.topbar.isShowProfile = (false)
        binding.topbar.setIsMenuShow(false)
        binding.topbar.setIsTitleShow(false)

        // Both preferences must match for an ad to load. A status of "Enable" with AD_GOOGLE shows
        // the Google banner, a status of "Enable" with AD_FACEBOOK shows the Facebook banner, and
        // any other combination hides both containers.
        if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable" &&
            Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_GOOGLE
        ) {
            Utils.loadGoogleBannerAd(binding.llAdView, mContext)
            binding.llAdViewFacebook.visibility = View.GONE
            binding.llAdView.visibility = View.VISIBLE
        } else if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "") == "Enable" &&
            Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_FACEBOOK
        ) {
            Utils.loadFacebookBannerAd(mContext, binding.llAdViewFacebook)
            binding.llAdViewFacebook.visibility = View.VISIBLE
            binding.llAdView.visibility = View.GONE
        } else {
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }
        // A true "SyncPurchase" flag hides both containers after the branch above has run. A
        // banner may therefore already have been requested when it is hidden.
        if (Utils.getPref(mContext, "SyncPurchase", false)) {
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }

        // Two columns per row for the category tiles.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.rvCategory.layoutManager = gridLayoutManager
        categoriesAdapter = CategoriesAdapter(mContext)
        categoriesAdapter.setFilterable(true)
        categoriesAdapter.setHasStableIds(true)
        binding.rvCategory.adapter = (categoriesAdapter)
        categoriesAdapter.setEventListener(object : CategoriesAdapter.EventListener {


            override fun onItemClick(pos: Int, categoryName: String?, categoryId: Int) {
                Debug.e("TAG", "Cat==>>  " + Gson().toJson(categoriesAdapter.getItem(pos)))
                // Kotlin's String?.equals returns false for a null isFrom, so a null tag falls
                // through to opening the card list.
                if (isFrom.equals("IsFromAddCard", false)) {
                    // Rebuilds the tapped row with the current date and writes it back using the
                    // row's own name and color. The write therefore differs from the stored row
                    // only in the date carried by cc. The boolean result is ignored here, whereas
                    // nextCategoryActivity checks it.
                    val cc = CategoryClass(
                        categoriesAdapter.getItem(pos).categoryId,
                        categoriesAdapter.getItem(pos).categoryName, categoriesAdapter.getItem
                            (pos).categoryColor,
                        categoriesAdapter.getItem(pos).categorySyncId,
                        categoriesAdapter.getItem(pos).categorySyncCode, Utils.getCurrentDate()!!
                    )
                    db!!.updateCategoryForLocal(
                        cc,
                        categoriesAdapter.getItem(pos).categoryName,
                        categoriesAdapter.getItem(pos).categoryColor
                    )

                    var catData: CategoryClass
                    // Both branches return the tapped row of the adapter, which a search may
                    // have filtered.
                    if (categoryClassMainArrList.size > 0) {
                        catData = categoriesAdapter.getItem(pos)
                    } else {
                        catData = categoriesAdapter.getItem(pos)
                    }
                    // Sends the tapped category back to the calling screen and closes this one.
                    setResultFinishActivity(catData)
                } else {
                    nextCategoryActivity(pos)
                }
            }

            // The edit icon opens the same Edit/Delete menu that onMoreClick builds.
            override fun onEditClick(pos: Int) {
                onMoreClick(pos)
            }

        })
        // The first load happens before the search watcher is attached, so no filter is applied to
        // it.
        getCategory("")

        binding.edtSearchCategory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // trim with `it <= ' '` strips spaces and control characters, so "  car\n" becomes
                // "car". Whitespace-only input counts as empty.
                val searchText = s.toString().trim { it <= ' ' }
                // Non-empty text filters the adapter's current items. Empty text reloads the full
                // list from the database instead of clearing a filter.
                if (searchText.isNotEmpty()) {
                    Debug.e("TAG", "Edit::::  $searchText")
                    categoriesAdapter.filter!!.filter(searchText)
                } else {
                    getCategory("")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


        })
    }

    /**
     * Performs the same date write-back as a tap in add-card mode. CardListActivity opens only
     * when updateCategoryForLocal returns true, carrying the tapped row as JSON under
     * "CategoryClass"; on false, only a toast appears.
     */
    fun nextCategoryActivity(pos: Int) {
        Debug.e("nextCategoryActivity==>>   " + Gson().toJson(categoriesAdapter.getItem(pos)))
        val cc = CategoryClass(
            categoriesAdapter.getItem(pos).categoryId,
            categoriesAdapter.getItem(pos).categoryName, categoriesAdapter.getItem(
                pos
            ).categoryColor,
            categoriesAdapter.getItem(pos).categorySyncId,
            categoriesAdapter.getItem(pos).categorySyncCode, Utils.getCurrentDate()!!
        )
        if (db!!.updateCategoryForLocal(
                cc,
                categoriesAdapter.getItem(pos).categoryName,
                categoriesAdapter.getItem(pos).categoryColor
            )
        ) {
            mContext.startActivity(
                Intent(
                    mContext,
                    CardListActivity::class.java
                ).apply {
                    putExtra("CategoryClass", Gson().toJson(categoriesAdapter.getItem(pos)))
                })
        } else {
            showToast(getString(R.string.somthing_went))
        }

    }

    /**
     * Shows a two-entry menu with ID "1" for edit and ID "2" for delete. Only the first returned
     * entry decides the action, and any ID other than "1" takes the delete path.
     */
    private fun onMoreClick(pos: Int) {
        val catData = categoriesAdapter.getItem(pos)
        val items = ArrayList<Spinner>()
        items.add(Spinner("1", getString(com.zallafen.card.holder.R.string.edit)))
        items.add(Spinner("2", getString(com.zallafen.card.holder.R.string.delete)))
        Utils.showSpinner(
            mContext, catData.categoryName, null, items, false, object : SpinnerCallback {
            override fun onDone(list: ArrayList<Spinner>) {
            if (list[0].ID.equals("1")) {
                showAddCategoryDialog(
                    catData.categoryId, mContext, db!!, object : CategoryListener {
                        override fun onDone(categoryName: String?) {

                            // Rejects an edit only when the name already exists and the stored
                            // color for that name equals the chosen color. For example, if "Work"
                            // is Blue, saving "Work" as Red passes, while saving "Work" as Blue is
                            // refused.
                            if (db!!.isCategoryNameAlreadyExistForLocal(categoryName!!) && db!!.getCategoryColorFromCategoryName(
                                    categoryName.toString()
                                ).equals(
                                    categoryColorAddEdit
                                )
                            ) {
                                showToast(mContext.getString(com.zallafen.card.holder.R.string.already_exist))
                                return
                            }
                            // cc keeps the old name and color to identify the row being updated.
                            // newCategory carries the edited text, the chosen color and
                            // SyncCodeEdited for the remote copy.
                            val cc = CategoryClass(
                                catData.categoryId,
                                catData.categoryName,
                                catData.categoryColor,
                                catData.categorySyncId,
                                catData.categorySyncCode, Utils.getCurrentDate()!!
                            )
                            val newCategory = CategoryClass(
                                catData.categoryId, bottomSheetBinding.categoryName.text.toString(),
                                categoryColorAddEdit, catData.categorySyncId, CommonConstants.SyncCodeEdited, Utils
                                    .getCurrentDate()!!
                            )
                            // The remote push happens only for a purchased sync with a non-zero
                            // user id. The local update below runs in either case.
                            if (Utils.getPref(mContext, "SyncPurchase", false) && Utils
                                    .getPref(mContext, "KeyUserId", 0) != 0
                            ) {
                                callInsertCategory(
                                    mContext, db!!, Utils.getPref(
                                        mContext,
                                        "KeyUserId",
                                        0
                                    ), newCategory, null
                                )
                                Debug.e("Time Call:::::: ")
                                getCategory("")
                            }
                            // Applies the new name and color locally, matched through the old
                            // values in cc, and reloads the list on success.
                            if (db!!.updateCategoryForLocal(
                                    cc, bottomSheetBinding.categoryName.text.toString(),
                                    categoryColorAddEdit
                                )
                            ) {
                                getCategory("")
                                showToast(getString(com.zallafen.card.holder.R.string.update_success))
                            } else {
                                showToast(getString(com.zallafen.card.holder.R.string.something_went_wrong))
                            }
                        }

                        // Prefills the sheet with the current name and color and shows the tick
                        // for the matching color. A color outside these five names shows no tick.
                        override fun EditData() {

                            bottomSheetBinding.categoryName.setText(catData.categoryName)
                            categoryColorAddEdit = catData.categoryColor
                            when (categoryColorAddEdit) {
                                "Red" -> {
                                    bottomSheetBinding.imgSelectedRed.visibility = View.VISIBLE
                                }
                                "Yellow" -> {
                                    bottomSheetBinding.imgSelectedYellow.visibility = View.VISIBLE
                                }
                                "Green" -> {
                                    bottomSheetBinding.imgSelectedGreen.visibility = View.VISIBLE
                                }
                                "Blue" -> {
                                    bottomSheetBinding.imgSelectedBlue.visibility = View.VISIBLE
                                }
                                "Sky Blue" -> {
                                    bottomSheetBinding.imgSelectedSkyBlue.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onReloadData() {
                            getCategory("")
                        }
                    }, getString(com.zallafen.card.holder.R.string.edit_category)
                )
            } else {
                // cc carries the row unchanged with an empty date. categoryDeleted is identical
                // except for SyncCodeDeleted, which is sent to the remote store.
                val cc = CategoryClass(
                    catData.categoryId,
                    catData.categoryName,
                    catData.categoryColor,
                    catData.categorySyncId,
                    catData.categorySyncCode, ""
                )
                val categoryDeleted = CategoryClass(
                    catData.categoryId,
                    catData.categoryName,
                    catData.categoryColor,
                    catData.categorySyncId, CommonConstants.SyncCodeDeleted, ""

                )
                openConfirmDeleteDialog(
                    mContext, object : DeleteListener {
                        override fun DeleteDone(
                        ) {

                            // The remote delete is sent only when a user id is stored and the
                            // category has a non-zero sync code; otherwise the subscription toast
                            // appears. The local delete below runs in both cases.
                            if (Utils.getPref(mContext, "KeyUserId", 0) != 0 && cc.categorySyncCode != 0) {
                                callInsertCategory(
                                    mContext, db!!, Utils.getPref(
                                        mContext,
                                        "KeyUserId",
                                        0
                                    ), categoryDeleted, null
                                )
                                getCategory("")
                            } else {
                                showToast(getString(com.zallafen.card.holder.R.string.your_subscription_is_over))
                            }
                            // Looks up the card-category sync id tied to this category's sync id
                            // and passes it to the delete that also removes the category's cards.
                            val cardCategorySyncId =
                                db!!.getCardCategorySyncIdFromCategorySyncId(cc.categorySyncId)
                            if (cardCategorySyncId != 0) {
                                Debug.e("cardCategorySyncId:::::::::::  $cardCategorySyncId")
                                if (db!!.deleteCatAndCatWiseCardList(cc, cardCategorySyncId)) {
                                    getCategory("")
                                    showToast(getString(com.zallafen.card.holder.R.string.delete_success))
                                } else {
                                    showToast(getString(com.zallafen.card.holder.R.string.something_went_wrong))
                                }
                            } else {
                                // Here cardCategorySyncId is 0, so the literal 0 matches it, and
                                // both branches make the same delete call; only the first also
                                // logs.
                                if (db!!.deleteCatAndCatWiseCardList(cc, 0)) {
                                    getCategory("")
                                    showToast(getString(com.zallafen.card.holder.R.string.delete_success))
                                } else {
                                    showToast(getString(com.zallafen.card.holder.R.string.something_went_wrong))
                                }
                            }

                        }
                    }, getString(com.zallafen.card.holder.R.string.delete),
                    getString(com.zallafen.card.holder.R.string.delete_message_cat)
                )

            }
            }
        })
    }

    override fun onRetry() {

    }

    override fun onCancel() {

    }

    /**
     * Returns the category as JSON under "CategoryData", tagged with IsFrom "IsFromCategoryAct".
     * The casts throw ClassCastException if the binding's context is not an Activity.
     */
    private fun setResultFinishActivity(catData: CategoryClass?) {
        val intent = Intent()
        intent.putExtra("IsFrom", "IsFromCategoryAct")
        intent.putExtra("CategoryData", Gson().toJson(catData))
        (mContext as Activity).setResult(Activity.RESULT_OK, intent)
        (mContext as Activity).finish()
    }

    override fun onSuccess() {

    }

    /**
     * The name argument is unwrapped with !!, so null throws. Every caller shown passes "",
     * together with "All", for the full list.
     */
    fun getCategory(category_name: String?) {

        categoryClassMainArrList = db!!.getAllCategoryList(category_name!!, "All")

        // On an empty result, the adapter is not touched and keeps its previous items; only the
        // empty view is shown and the search box hidden.
        if (categoryClassMainArrList != null && categoryClassMainArrList.isNotEmpty()) {
            categoriesAdapter.addAll(categoryClassMainArrList)
            binding.edtSearchCategory.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.VISIBLE
            binding.edtSearchCategory.visibility = View.GONE
        }

    }

    /**
     * Called from the screen's resume. When a user id is stored, it first refreshes the user
     * through getUserFound, then always reloads the categories. It needs setBinder to have run,
     * since it uses mContext, profileDataModel and db!!.
     */
    fun onResume() {
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            getUserFound(
                mContext,
                profileDataModel,
                Utils.getPref(mContext, "KeyUserId", 0).toString(),
                db!!
            )
        }
        getCategory("")
    }
}
