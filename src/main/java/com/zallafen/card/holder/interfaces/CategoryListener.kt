/*
 * Callbacks named for finishing with an optional category name, reloading and editing.
 */
package com.zallafen.card.holder.interfaces

interface CategoryListener {

    fun onDone(categoryName : String?)
    fun onReloadData()
    fun EditData()
}
