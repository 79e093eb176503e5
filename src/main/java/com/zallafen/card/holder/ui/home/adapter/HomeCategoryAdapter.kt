/*
 * Lists categories on the home screen as folder tiles. Each tile gets an icon and background
 * colour chosen from the category's colour value, plus a card count read through DataBaseHelper.
 * addAll replaces the list and refreshes it. Row and more-button taps go to the EventListener as
 * positions, and the listener is lateinit, so it must be set before the first tap.
 */
package com.zallafen.card.holder.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.databinding.ItemHomeCategoryBinding
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass

class HomeCategoryAdapter(var context: Context) : RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder>() {
    private lateinit var mEventListener: EventListener
    private var data: MutableList<CategoryClass> = ArrayList()
    internal var isSelected = false
    fun addAll(mData: List<CategoryClass>) {
        try {
            data.clear()
            data.addAll(mData)
        } catch (e: Exception) {
            Utils.sendExceptionReport(e)
        }
        notifyDataSetChanged()
    }

    /**
     * No notify call follows, so the appended category appears only once something else triggers a
     * refresh.
     */
    fun add(mData: CategoryClass) {
        try {
            data.add(mData)
        } catch (e: Exception) {
            Utils.sendExceptionReport(e)
        }
    }

    fun getItem(pos: Int): CategoryClass {
        return data[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = DataBindingUtil.inflate<ItemHomeCategoryBinding>(
                LayoutInflater.from(context),
                R.layout.item_home_category, parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cc = getItem(position)
        holder.itemBinder.setData(cc)
        // Utils maps categoryColor to both a folder drawable and a colour resource, which
        // ContextCompat then resolves for the card background.
        val bgId = Utils.getCateFolder(cc.categoryColor)
        holder.itemBinder.imgFolder.setImageResource(bgId)
        // categoryColor must be non-null. This call is outside the try, so a null value throws during
        // binding.
        holder.itemBinder.cvFolder.setCardBackgroundColor((ContextCompat.getColor(context, Utils.getCateFolderBGColor(cc.categoryColor))))
        holder.itemBinder.container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mEventListener.onItemClick(position)
            }
        })
        holder.itemBinder.imgMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mEventListener.onEditClick(position)
            }
        })
        // A new helper is created for each bound row. If the count by categoryId is 0, the count
        // by categorySyncId is shown instead. For example, a local count of 0 and a sync count of
        // 3 shows "3". If the database throws, tvCount keeps whatever text the recycled view
        // already had.
        try {
            val dbHelper = DataBaseHelper(context)
            if (dbHelper.getCategoryCardCount(cc.categoryId) == 0)
                holder.itemBinder.tvCount.text = dbHelper.getCategoryCardCountSync(cc.categorySyncId).toString() + ""
            else
                holder.itemBinder.tvCount.text = dbHelper.getCategoryCardCount(cc.categoryId).toString() + ""
            Debug.e("countData:::  ${dbHelper.getCategoryCardCount(cc.categoryId)}  ${dbHelper.getCategoryCardCountSync(cc.categorySyncId)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The home screen shows at most 10 categories
    override fun getItemCount(): Int {
        // For example, with 25 categories only the first 10 rows are bound, while getItem still
        // accepts indexes beyond 9.
        return if (data.size < 10) data.size else 10
    }

    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(internal var itemBinder: ItemHomeCategoryBinding) : RecyclerView.ViewHolder(itemBinder.root)

    interface EventListener {
        fun onItemClick(pos: Int)
        fun onEditClick(pos: Int)
    }
}
