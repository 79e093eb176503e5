/*
 * A RecyclerView adapter for category folders. Each row gets a folder image and card colour chosen
 * from the category's colour, and a card count read from DataBaseHelper. Taps on the row or the
 * edit icon go to an EventListener. When setFilterable(true) was called, getFilter returns a
 * filter that matches the search text against category names. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the main thread, where dataSource is
 * replaced and the list redrawn.
 */
package com.zallafen.card.holder.ui.categories.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils.getCateFolder
import com.zallafen.card.holder.apputils.Utils.getCateFolderBGColor
import com.zallafen.card.holder.apputils.Utils.sendExceptionReport
import com.zallafen.card.holder.databinding.ItemCategoriesBinding
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass
import java.util.Locale

/**
 * data holds everything passed to addAll, while dataSource holds the rows shown. getItem and
 * getItemCount read dataSource, which addAll fills and the filter narrows.
 */
class CategoriesAdapter(var context: Context) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>(), Filterable {
    private lateinit var mEventListener: CategoriesAdapter.EventListener
    private var data: MutableList<CategoryClass> = ArrayList()
    private var dataSource: MutableList<CategoryClass> = ArrayList()
    /**
     * While false, getFilter returns null, so callers get no filter at all.
     */
    internal var isFilterable = false
    internal var isSelected = false
    /**
     * Filling both lists drops any filter in effect and shows every category again.
     */
    fun addAll(mData: List<CategoryClass>) {
        try {
            data.clear()
            data.addAll(mData)
            dataSource.clear()
            dataSource.addAll(mData)
        } catch (e: Exception) {
            sendExceptionReport(e)
        }
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): CategoryClass {
        return dataSource[pos]
    }

    inner class ViewHolder(internal var itemBinder: ItemCategoriesBinding) : RecyclerView.ViewHolder(itemBinder.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCategoriesBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_categories, parent, false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Debug.e("TAG", "onBindViewHolder:::::::::::: ${item.categoryName}  ${item.categoryColor}  ${item.categorySyncId}")
        holder.itemBinder.setData(item)
        val folderImg = getCateFolder(item.categoryColor);
        holder.itemBinder.imgFolder.setImageResource(folderImg)
        // The !! throws NullPointerException when categoryColor is null, because let is skipped
        // and yields null.
        holder.itemBinder.cvFolder.setCardBackgroundColor(ContextCompat. getColor(context, item.categoryColor?.let { getCateFolderBGColor(it) }!!))
        holder.itemBinder.container.setOnClickListener {
            // Sends the bind-time position along with the category's name and local id.
            mEventListener.onItemClick(position,item.categoryName,item.categoryId)
        }
        holder.itemBinder.imgEdit.setOnClickListener {
            mEventListener.onEditClick(position)
        }

        // Any database exception is only printed, leaving tvCount without a count from this block.
        try {
            val db = DataBaseHelper(context)
            // No cards linked by local id: count the ones linked by sync id instead
            if (db.getCategoryCardCount(item.categoryId) == 0) {
                holder.itemBinder.tvCount.text =  db.getCategoryCardCountSync(item.categorySyncId).toString();
            } else {
                holder.itemBinder.tvCount.text = db.getCategoryCardCount(item.categoryId).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    fun setEventListener(eventListener: CategoriesAdapter.EventListener) {
        mEventListener = eventListener
    }

    fun setFilterable(isFilterable: Boolean) {
        this.isFilterable = isFilterable
    }

    /**
     * A new filter object is made on each call; none is kept between searches.
     */
    override fun getFilter(): Filter? {
        return if (isFilterable) CategoryNameFilter() else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class CategoryNameFilter : Filter() {
        /**
         * The results are copied into dataSource, which getItem and getItemCount read, and then
         * the list is redrawn.
         */
        override fun publishResults(prefix: CharSequence, results: FilterResults) {
            dataSource.clear()
            dataSource.addAll(results.values as ArrayList<CategoryClass>)
            if (data.size > 0) notifyDataSetChanged() else notifyDataSetChanged()
        }

        /**
         * Matching reads data, not dataSource, so each search starts from the full list. Name and
         * text are both lowercased with the default locale, so "CAR" matches "Business cards". A
         * category with a null name throws at !! and is caught, so it is left out.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val FilteredList = ArrayList<CategoryClass>()
            if (constraint != null && constraint.toString().length > 0) {
                for (i in data.indices) {
                    try {
                        val cc = data[i]
                        if (cc.categoryName!!.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) FilteredList.add(
                            cc
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                results.values = FilteredList
                results.count = FilteredList.size
            } else {
                Debug.e("", "Called synchronized view")
                // Empty text shows every category; a copy, since publishResults clears dataSource first
                results.values = ArrayList(data)
                results.count = data.size
            }
            return results
        }
    }

    /**
     * onItemClick carries the category name and id so the receiver need not look the item up by
     * position.
     */
    interface EventListener {
        fun onItemClick(pos: Int, categoryName: String?, categoryId: Int)
        fun onEditClick(pos: Int)

    }
}
