package com.zallafen.card.holder.interfaces

import java.util.Date

/**
 * interface used for classes receiving a selected date.
 */
interface DateEventListener {
    /**
     * Called with the date the user picked.
     */
    fun onDateSelected(date: Date)
}
