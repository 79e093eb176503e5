/*
 * Reports a top-bar click with the clicked view and a string value.
 */
package com.zallafen.card.holder.interfaces

import android.view.View

interface TopBarClickListener {
    fun onTopBarClickListener(view: View, value: String)
}
