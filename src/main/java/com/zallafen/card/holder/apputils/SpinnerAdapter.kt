/*
 * Holds the picker's choices in allItems and shows shownItems, which starts as the same list. add
 * and addAll append to allItems and refresh the view. The filter builds a new list on its worker
 * thread, and publishResults swaps that list into shownItems. After that swap, later additions are
 * not shown until the filter runs again.
 */
package com.zallafen.card.holder.apputils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale

/**
 * Rows of the list picker, one title each. When filterable, the filter keeps the titles that
 * contain the search text, ignoring case.
 */
class SpinnerAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private val allItems = ArrayList<Spinner>()
    /**
     * Aliases allItems until the first filter result replaces it with a separate list.
     */
    private var shownItems: List<Spinner> = allItems
    private var isFilterable = false

    fun setFilterable(filterable: Boolean) {
        isFilterable = filterable
    }

    fun add(item: Spinner) {
        allItems.add(item)
        notifyDataSetChanged()
    }

    fun addAll(items: ArrayList<Spinner>) {
        allItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount() = shownItems.size

    override fun getItem(position: Int): Spinner = shownItems[position]

    /**
     * The position doubles as the id, so ids shift whenever the shown list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView, which this adapter inflated from simple_list_item_1, so the TextView
        // cast holds.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view as TextView
        textView.text = getItem(position).title
        textView.typeface = Utils.getRegular(context)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.lowercase(Locale.getDefault()).orEmpty()
            // When filtering is off or the text is empty, a copy of every item is shown. For
            // example, typing "vi" with isFilterable false still lists all items. Otherwise "vi"
            // keeps titles such as "Visa" or "Private".
            val list = if (!isFilterable || text.isEmpty()) ArrayList(allItems)
            else allItems.filter { it.title.lowercase(Locale.getDefault()).contains(text) }
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The list comes from performFiltering above, so the unchecked cast always sees a list
            // of Spinner.
            shownItems = results.values as List<Spinner>
            notifyDataSetChanged()
        }
    }
}
