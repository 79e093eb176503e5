/*
 * Feeds a ViewPager one page per image URL in the list given at construction. Each page is
 * inflated from item_preview_card, and Glide loads the URL into its PinchZoomImageView, showing
 * the default drawable while loading or on failure. The page object is the inflated root view
 * itself. instantiateItem returns it, isViewFromObject matches it by equality, and destroyItem
 * removes it from the container.
 */
package com.zallafen.card.holder.ui.fullcardpreview.adapter

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zallafen.card.holder.R
import com.zallafen.card.holder.custom.PinchZoomImageView

class SlidingPreviewCardAdapter(private val context: Context, private val data: ArrayList<String>) : PagerAdapter() {
    private val inflater: LayoutInflater
    private var mEventListener: EventListener? = null

    interface EventListener {
        fun onItemViewClicked(position: Int)
    }

    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    fun getItem(position: Int): String {
        return data[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Returns the inflated view rather than a separate key, which is what lets isViewFromObject
     * compare the view with the object directly.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_preview_card, view, false)
        val url = data[position]
        // The page is inserted as the first child of the container, not appended.
        view.addView(imageLayout, 0)
        val imgCard = imageLayout.findViewById<PinchZoomImageView>(R.id.imgViewPager)
        // An exception thrown while building or starting the Glide request is printed and
        // swallowed, so the page is still added and returned, just without an image.
        try {
            Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .load(url)
                    .placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default)
                    .into(imgCard)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("TAG", "instantiateItem::::Load Item::::  $url")
        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * Returning null keeps no adapter state for the pager to save, and restoreState ignores
     * whatever it receives.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
