/*
 * Declares four no-argument callbacks for ad close, load, load failure and next screen.
 */
package com.zallafen.card.holder.interfaces

interface AdsCallback {
    fun adClose()
    fun onLoaded()
    fun adLoadingFailed()
    fun startNextScreen()
}
