/*
 * Shows cards in a RecyclerView and can narrow them by a case-insensitive search on card name. Two
 * lists are kept: data holds everything given to addAll and is what the filter searches, while
 * dataSource is what binding, getItemCount and getItem read. CardNameFilter builds matches from
 * data off the main thread, and publishResults then replaces dataSource's contents and rebinds
 * everything. Row and edit taps are reported to an EventListener as positions in dataSource.
 */
package com.zallafen.card.holder.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.databinding.ItemCardBinding
import com.zallafen.card.holder.ui.home.datamodel.CardClass

class HomeCardAdapter() : RecyclerView.Adapter<HomeCardAdapter.ViewHolder>(), Filterable {
    /**
     * Because this is lateinit, a tap on any row before setEventListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEventListener: EventListener
    /**
     * When this is false, getFilter returns null, so callers must check for null before calling
     * filter on it.
     */
    private var isFilterable = false
    private var data: MutableList<CardClass> = ArrayList()
    private var dataSource: MutableList<CardClass> = ArrayList()
    /**
     * The no-argument constructor leaves this uninitialised, so it must be set before the first
     * view holder is created or bound.
     */
    lateinit var context: Context
    internal var isSelected = false

    constructor(context: Context) : this() {
        this.context = context
    }

    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

    fun setFilterable(filterable: Boolean) {
        isFilterable = filterable
    }

    /**
     * Both data and dataSource, which is what is displayed, are replaced.
     */
    fun addAll(mData: List<CardClass>) {
        try {
            data.clear()
            data.addAll(mData)
            dataSource.clear()
            dataSource.addAll(mData)
        } catch (e: Exception) {
            Utils.sendExceptionReport(e)
        }
        notifyDataSetChanged()
    }

    /**
     * The index refers to the filtered list. Positions reported to the listener therefore resolve
     * here, not against data.
     */
    fun getItem(pos: Int): CardClass {
        return dataSource[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = DataBindingUtil.inflate<ItemCardBinding>(
                LayoutInflater.from(context),
                R.layout.item_card, parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cc = dataSource[position]
        holder.itemBinder.setData(cc)
        val tvDate = holder.itemBinder.tvDate
        // The front and back images load independently, each falling back to ic_card_default1
        // while loading or on error.
        tvDate.text = Utils.parseTime_(cc.cardCreatedDate)
        Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .load(cc.cardFrontImgUrl)
                .placeholder(R.drawable.ic_card_default1)
                .error(R.drawable.ic_card_default1)
                .into(holder.itemBinder.imgFrontSide)
        Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .load(cc.cardBackImgUrl)
                .placeholder(R.drawable.ic_card_default1)
                .error(R.drawable.ic_card_default1)
                .into(holder.itemBinder.imgBackSide)
        // The position captured here is the one passed at bind time, and it indexes dataSource.
        holder.itemBinder.container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mEventListener.onItemClick(position)
            }
        })
        holder.itemBinder.imgEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mEventListener.onEditClick(position)
            }
        })
        Debug.e("TEXT::::::" + " " + cc.cardCategoryName)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * The id is simply the row's position, so it stays the same only while the list does not
     * change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each call returns a new filter instance.
     */
    override fun getFilter(): Filter? {
        return if (isFilterable) {
            CardNameFilter()
        } else {
            null
        }
    }

    inner class ViewHolder(internal var itemBinder: ItemCardBinding) : RecyclerView.ViewHolder(itemBinder.root)
    private inner class CardNameFilter : Filter() {
        /**
         * This runs on the main thread. results.values is always an ArrayList built by
         * performFiltering, either the matches or a copy of data. Its contents replace dataSource,
         * and the whole list is rebound.
         */
        override fun publishResults(prefix: CharSequence, results: FilterResults) {
            dataSource.clear()
            dataSource.addAll(results.values as ArrayList<CardClass>)
            if (data.isNotEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyDataSetChanged()
            }
        }

        /**
         * This runs on a worker thread and only reads data. For example, the prefix "vi" keeps a
         * card named "Visa Gold", since both strings are lowercased before the contains check. A
         * null or empty prefix keeps all of data.
         */
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            val adapterList = ArrayList<CardClass>()
            if (prefix != null && prefix.toString().isNotEmpty()) {
                for (i in 0 until data.size) {
                    // A card whose check throws is logged and skipped, and the remaining cards are
                    // still examined.
                    try {
                        val card = data[i]
                        if (card.cardName.lowercase().contains(prefix.toString().lowercase())) {
                            adapterList.add(card)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                results.values = adapterList
                results.count = adapterList.size
            } else {
                Debug.e("", "Called synchronized view")
                // Empty query restores the full list; a copy, since publishResults clears dataSource first
                results.values = ArrayList(data)
                results.count = data.size
            }
            return results
        }
    }

    interface EventListener {
        fun onItemClick(pos: Int)
        fun onEditClick(pos: Int)
    }
}
