/*
 * Single no-argument callback named for reloading data.
 */
package com.zallafen.card.holder.interfaces

interface ReloadDataInterface {
    fun onReload()
}
