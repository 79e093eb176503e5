/*
 * Reports a bottom-bar click with the clicked view and a string value.
 */
package com.zallafen.card.holder.interfaces

import android.view.View

interface BottomBarClickListener {
    fun onBottomBarClickListener(view: View, value: String)
}
