/*
 * Drives the full-screen card preview: it picks which banner ad container to show from stored
 * preferences, builds a list of image URLs, hands the list to a ViewPager adapter and wires the
 * previous/next arrows to move between pages. setBinder must run first, because it assigns the
 * binding, context, database helper and profile model that init and onResume read. IsFront is
 * shared state: it picks the starting page in setAdapter and the starting arrow icons in init, and
 * the arrow clicks keep it updated.
 */
package com.zallafen.card.holder.ui.fullcardpreview.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityFullCardPreviewBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.fullcardpreview.adapter.SlidingPreviewCardAdapter
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

/**
 * The CallbackListener callbacks are implemented with empty bodies, so those events have no effect
 * on this screen.
 */
class FullCardPreViewModel(application: Application) : BaseViewModel(application),
    CallbackListener {

    private lateinit var mContext: Context
    lateinit var binding: ActivityFullCardPreviewBinding
    lateinit var pagerAdapter: SlidingPreviewCardAdapter
    var arrayList = ArrayList<String>()
    /**
     * True starts on the first page. False starts on the last page with the arrow icons flipped.
     * After that, the arrow clicks overwrite it.
     */
    var IsFront: Boolean = true
    var data: String? = ""
    var image_url: String? = ""
    lateinit var cardClass: CardClass
    private lateinit var db: DataBaseHelper
    lateinit var profileDataModel: ProfileDataModel

    /**
     * Every field is assigned here before init runs, since init reads binding, mContext, data,
     * image_url and IsFront, and onResume later needs db and profileDataModel.
     */
    fun setBinder(
        binder: ActivityFullCardPreviewBinding,
        data: String?,
        front: Boolean,
        image_url: String?
    ) {
        binding = binder
        mContext = binder.root.context
        binder.viewModel = this
        binding.viewClickHandler = ViewClickHandler()
        binder.executePendingBindings()
        this.image_url = image_url
        this.data = data
        IsFront = front
        initTopbar(binder.topbar)
        initBack(true, mContext)
        db = DataBaseHelper(mContext)
        profileDataModel = ProfileDataModel()
        init()
    }

    private fun init() {
        // Both preferences must match for an ad to load. "Enable" with AD_GOOGLE shows the Google
        // container, "Enable" with AD_FACEBOOK shows the Facebook one, and any other combination
        // hides both.
        if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "").equals("Enable") &&
            Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "").equals(Constant.AD_GOOGLE)){
        Utils.loadGoogleBannerAd(binding.llAdView, mContext)
            binding.llAdViewFacebook.visibility = View.GONE
            binding.llAdView.visibility = View.VISIBLE
        }else if (Utils.getPref(mContext, Constant.STATUS_ENABLE_DISABLE, "").equals("Enable") &&
            Utils.getPref(mContext, Constant.AD_TYPE_FB_GOOGLE, "").equals(Constant.AD_FACEBOOK)){
        Utils.loadFacebookBannerAd(mContext, binding.llAdViewFacebook)
            binding.llAdViewFacebook.visibility = View.VISIBLE
            binding.llAdView.visibility = View.GONE
        }else{
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }
        // A true SyncPurchase flag overrides whichever choice was made above and hides both ad
        // containers.
        if(Utils.getPref(mContext,"SyncPurchase", false)){
            binding.llAdView.visibility = View.GONE
            binding.llAdViewFacebook.visibility = View.GONE
        }

        binding.topbar.setIsBackShow(true)
        binding.topbar.setIsShowProfile(false)
        binding.topbar.setIsMenuShow(false)

        // Card JSON in data shows the card's sides; otherwise image_url, even an empty one (a
        // profile with no photo), is a single page. A recreated screen starts from no pages again.
        arrayList.clear()
        // Example: front "a" with back "" gives the single page ["a"]. If both URLs are empty,
        // nothing is added and the pager gets zero pages.
        if (!data.isNullOrEmpty()) {
            val builder = GsonBuilder()
            val gson = builder.create()
            cardClass = gson.fromJson(data, CardClass::class.java)
            if (cardClass.cardFrontImgUrl.isNotEmpty() && cardClass.cardBackImgUrl.isNotEmpty()) {
                arrayList.add(cardClass.cardFrontImgUrl)
                arrayList.add(cardClass.cardBackImgUrl)
            } else if (cardClass.cardFrontImgUrl.isNotEmpty() && cardClass.cardBackImgUrl.isEmpty()) {
                arrayList.add(cardClass.cardFrontImgUrl)
            } else if (cardClass.cardFrontImgUrl.isEmpty() && cardClass.cardBackImgUrl.isNotEmpty()) {
                arrayList.add(cardClass.cardBackImgUrl)
            }
        } else {
            // With data empty, a null image_url makes the !! throw before any page is built.
            arrayList.add(image_url!!)
        }
        setAdapter()
        Log.e("TAG", "init:::ARyy:::: " + arrayList.size + "  " + image_url)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 0 disables the previous arrow, and any other position disables the next
            // arrow. The icons are therefore only correct for the two-page case.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.imgPrev.setImageResource(R.drawable.ic_previous_disable)
                    binding.imgNext.setImageResource(R.drawable.ic_btn_next)
                } else {
                    binding.imgNext.setImageResource(R.drawable.ic_next_disable)
                    binding.imgPrev.setImageResource(R.drawable.ic_btn_previous)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The starting icons match the page chosen in setAdapter: first page when IsFront is true,
        // last page otherwise.
        if (IsFront) {
            Debug.e("SideImage::IFFFF $IsFront")
            binding.imgPrev.setImageResource(R.drawable.ic_previous_disable)
            binding.imgNext.setImageResource(R.drawable.ic_btn_next)
        } else {
            Debug.e("SideImage::ELSEEE $IsFront")
            binding.imgNext.setImageResource(R.drawable.ic_next_disable)
            binding.imgPrev.setImageResource(R.drawable.ic_btn_previous)
        }
        binding.imgNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // From page 0 this requests page 1. IsFront becomes false whether or not the pager
                // actually moved.
                binding.pager.setCurrentItem(getItem(1), true)
                IsFront = false
            }
        })
        binding.imgPrev.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // From page 1 this requests page 0. IsFront becomes true in the same way.
                binding.pager.setCurrentItem(getItem(-1), true)
                IsFront = true
            }
        })
        // Navigation arrows are only kept when both card sides are shown
        if (!data.isNullOrEmpty() && cardClass.cardFrontImgUrl.isNotEmpty() && cardClass.cardBackImgUrl.isNotEmpty()) {

        } else {
            // Called when only one image is shown, either a single card side or image_url;
            // cardClass is read only when data is given, and in that case it was parsed above.
            hideNextPre()
        }
    }

    /**
     * Hides both arrows and starts a fake drag on the pager when only one image is shown.
     */
    private fun hideNextPre() {
        binding.imgNext.visibility = View.GONE
        binding.imgPrev.visibility = View.GONE
        binding.pager.beginFakeDrag()
    }

    private fun setAdapter() {
        pagerAdapter =
            SlidingPreviewCardAdapter(
                mContext, arrayList,
            )
        // Sets the limit to the page count so every page stays created while switching between
        // sides.
        binding.pager.offscreenPageLimit = pagerAdapter.count
        binding.pager.adapter = pagerAdapter
        if (IsFront) {

        } else {
            // For two pages this selects index 1, the back side. For one page it selects index 0.
            // The change happens without animation.
            binding.pager.setCurrentItem(binding.pager.adapter!!.count - 1, false)
        }
    }

    /**
     * Returns the current index plus the offset, e.g. current 1 with i = -1 gives 0.
     */
    private fun getItem(i: Int): Int {
        return binding.pager.currentItem + i
    }

    /**
     * Refreshes the user only when a non-zero KeyUserId is stored, passing it as a string.
     * mContext is lateinit, so this must not be called before setBinder.
     */
    fun onResume() {
        if (Utils.getPref(mContext,"KeyUserId",0) != 0){
            getUserFound(mContext,profileDataModel,Utils.getPref(mContext,"KeyUserId",0).toString(),db)
        }
    }

    override fun onSuccess() {

    }

    override fun onRetry() {

    }

    override fun onCancel() {

    }

    /**
     * The handler is set on the binding in setBinder. onBack casts mContext to Activity, so the
     * binding's root view must belong to an Activity.
     */
    inner class ViewClickHandler {
        fun onBack() {
            (mContext as Activity).finish()
        }
    }


}
