/*
 * Exposes card count, base elevation and CardView lookup by position; MAX_ELEVATION_FACTOR always
 * reads 8.
 */
package com.zallafen.card.holder.interfaces

import androidx.cardview.widget.CardView

interface CardAdapter {
    var MAX_ELEVATION_FACTOR:Int
        get() = 8
        set(value) = TODO()

    fun getBaseElevation(): Float

    fun getCardViewAt(position: Int): CardView?

    fun getCount(): Int
}
