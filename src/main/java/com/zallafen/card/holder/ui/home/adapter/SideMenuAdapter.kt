/*
 * Keeps its own copy of the menu items, which addAll replaces wholesale, and binds each to a row
 * inflated from item_side_menu, marked selected from the item's flag. Every tap goes to the single
 * listener given to setEventListener, and the owner can turn the position back into an item with
 * getItem.
 */
package com.zallafen.card.holder.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallafen.card.holder.R
import com.zallafen.card.holder.ui.home.datamodel.SideMenuItem

/**
 * Rows of the side menu: an icon and a name each; a tap is reported by position.
 */
class SideMenuAdapter(var context: Context) : RecyclerView.Adapter<SideMenuAdapter.ViewHolder>() {
    /**
     * Must be set before the first tap: it is lateinit, so a click that arrives with no listener
     * set throws.
     */
    private lateinit var mEventListener: EventListener
    private val data = ArrayList<SideMenuItem>()

    /**
     * Clears before copying, so calling it twice with the same list leaves no duplicates; every
     * row is then redrawn.
     */
    fun addAll(mData: ArrayList<SideMenuItem>) {
        data.clear()
        data.addAll(mData)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): SideMenuItem {
        return data[pos]
    }

    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_side_menu, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.imgIcon.setImageResource(item.icon)
        holder.tvTitle.text = item.name
        holder.itemView.isSelected = item.selected
        holder.itemView.setOnClickListener { mEventListener.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgIcon: ImageView = view.findViewById(R.id.imgIcon)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    interface EventListener {
        fun onItemClick(pos: Int)
    }
}
