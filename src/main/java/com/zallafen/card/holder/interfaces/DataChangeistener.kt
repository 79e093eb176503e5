/*
 * Single callback that receives changed data of any type, possibly null.
 */
package com.zallafen.card.holder.interfaces

interface DataChangeistener {
    fun onDataChanged(data: Any?)
}
