/*
 * A RecyclerView adapter that shows cards as rows, each with a formatted date, front and back
 * images loaded through Glide, an edit icon and a delete checkbox. addAll replaces the list and
 * redraws, and getItem and getItemCount read that list. Taps and checkbox changes go to an
 * EventListener, identified by the row position captured when the row was bound. isShowDelete
 * switches rows between edit mode and delete mode. The lateinit fields mean the context
 * constructor and setEventListener have to run before rows are created or tapped.
 */
package com.zallafen.card.holder.ui.cardlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils.parseTime_
import com.zallafen.card.holder.apputils.Utils.sendExceptionReport
import com.zallafen.card.holder.databinding.ItemCardBinding
import com.zallafen.card.holder.ui.home.datamodel.CardClass

class CardAdapter() : RecyclerView.Adapter<CardAdapter.ViewHolder>() {

    /**
     * Only the secondary constructor sets this; creating the adapter with the no-arg constructor
     * leaves it unset, and reading it in onCreateViewHolder would then throw.
     */
    lateinit var context: Context
    private lateinit var mEventListener: CardAdapter.EventListener
    private val data: MutableList<CardClass> = ArrayList()
    /**
     * When true, each row bound afterwards hides the edit icon and shows the delete checkbox.
     */
    internal var isSelected:Boolean = false

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Only stores the flag and calls no notify method, so rows already on screen keep their mode
     * until they are bound again.
     */
    fun isShowDelete(isSelected:Boolean){
        this.isSelected = isSelected
    }
    /**
     * Replaces the list rather than appending, so an empty mData empties it; notifyDataSetChanged
     * still runs if the copy throws.
     */
    fun addAll(mData: List<CardClass>) {
        try {
            data.clear()
            data.addAll(mData)
        } catch (e: Exception) {
            sendExceptionReport(e)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends without any notify call, so the RecyclerView shows the card only after a later
     * notify, such as the one in addAll.
     */
    fun add(mData: CardClass) {
        try {
            data.add(mData)
        } catch (e: Exception) {
            sendExceptionReport(e)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for pos outside 0 until getItemCount().
     */
    fun getItem(pos: Int): CardClass {
        return data[pos]
    }

    inner class ViewHolder(internal var itemBinder: ItemCardBinding) : RecyclerView.ViewHolder(itemBinder.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card, parent, false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.itemBinder.setData(item)
        holder.itemBinder.tvDate.text = parseTime_(item.cardCreatedDate)
        // Both sides load the same way: ic_card_default1 shows while the image loads and stays if
        // the load fails.
        Glide.with(context).applyDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
            .load(item.cardFrontImgUrl)
            .placeholder(R.drawable.ic_card_default1)
            .error(R.drawable.ic_card_default1)
            .into(holder.itemBinder.imgFrontSide)
        Glide.with(context).applyDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
            .load(item.cardBackImgUrl)
            .placeholder(R.drawable.ic_card_default1)
            .error(R.drawable.ic_card_default1)
            .into(holder.itemBinder.imgBackSide)
        // Position is captured at bind time and passed as is to the listener.
        holder.itemBinder.container.setOnClickListener {
            mEventListener.onItemClick(position)
        }
        holder.itemBinder.imgEdit.setOnClickListener {
            mEventListener.onEditClick(position)
        }
        if (isSelected){
            holder.itemBinder.imgEdit.visibility = View.GONE
            holder.itemBinder.chkDelete.visibility = View.VISIBLE
        }else{
            holder.itemBinder.imgEdit.visibility = View.VISIBLE
            holder.itemBinder.chkDelete.visibility = View.GONE
        }
        // A recycled row shows this card's own choice; the old listener is dropped first so that
        // setting it reports nothing.
        holder.itemBinder.chkDelete.setOnCheckedChangeListener(null)
        holder.itemBinder.chkDelete.isChecked = item.isChecked
        // Reports type 1 when the box becomes checked and 0 when it is cleared, with the bound
        // position.
        holder.itemBinder.chkDelete.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                Debug.e("1111111111")
                mEventListener.onCheckDelete(position,1)
            }else{
                Debug.e("222222")
                mEventListener?.onCheckDelete(position,0)
            }
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids are just positions, so an item's id changes when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setEventListener(eventListener: CardAdapter.EventListener) {
        mEventListener = eventListener
    }

    interface EventListener {
        fun onEditClick(pos: Int)
        fun onItemClick(pos: Int)
        fun onCheckDelete(pos: Int,type:Int)
    }
}
