/*
 * Keeps a list of cards and shows at most ten of them as rows, each showing the card's front image
 * loaded from its stored URI string. Taps on a row and on its more icon go to the EventListener as
 * row positions, which callers turn back into cards with getItem. addAll replaces the list and
 * refreshes the view, while add appends without refreshing. Binding reads the lateinit context, db
 * and listener, so the adapter needs the context constructor and setEventListener before rows
 * appear or are tapped.
 */
package com.zallafen.card.holder.ui.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.databinding.ItemCardRecentBinding
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.home.datamodel.CardClass

class HomeRecentAdapter : RecyclerView.Adapter<HomeRecentAdapter.ViewHolder> {
    private val data = ArrayList<CardClass>()
    lateinit var context: Context
    private lateinit var db: DataBaseHelper
    private lateinit var mEventListener: EventListener
    internal var isSelected = false

    /**
     * Sets neither context nor db, and both lateinit fields are read when rows are created and
     * bound.
     */
    constructor() {}

    constructor(context: Context) {
        this.context = context
        this.db = DataBaseHelper(context)
    }

    interface EventListener {
        fun onEditClick(pos: Int)
        fun onItemClick(pos: Int)
    }

    fun addAll(mData: List<CardClass>) {
        try {
            data.clear()
            data.addAll(mData)
        } catch (e: Exception) {
            Utils.sendExceptionReport(e)
        }

        // Called outside the try so the view refreshes even when copying the new list threw part
        // way.
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh for the new card to
     * show.
     */
    fun add(mData: CardClass) {
        try {
            data.add(mData)
        } catch (e: Exception) {
            Utils.sendExceptionReport(e)
        }
    }

    fun getItem(pos: Int): CardClass {
        return data[pos]
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mItemBinder = DataBindingUtil.inflate<ItemCardRecentBinding>(
            LayoutInflater.from(context),
            R.layout.item_card_recent,
            parent,
            false
        )
        return ViewHolder(mItemBinder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cc = data.get(position)
        holder.itemBinder.imgFront.setImageURI(Uri.parse(cc.cardFrontImgUrl))

        holder.itemBinder.container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The position is captured at bind time, so the listener gets the index the row
                // had when it was last bound.
                mEventListener.onItemClick(position)
            }
        })

        // Both log lines run on every bind, and the first one queries the database each time.
        Debug.e("Recent Data Category Name::::::::: " + db.getCategoryIdFromCategoryName(data.get(position).cardCategoryName));
        Debug.e("Data Size::::::::::: " + data.size);

        holder.itemBinder.imgMore.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mEventListener.onEditClick(position)
            }

        })

    }



    /**
     * The id is the row position, so a card gets a different id whenever its place in the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // Caps the rows at ten. With 25 cards only the first ten in list order are shown, and with
        // 4 cards all four are shown.
        return if (data.size < 10) data.size else 10
    }

    inner class ViewHolder(internal var itemBinder: ItemCardRecentBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinder.root)


    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

}
