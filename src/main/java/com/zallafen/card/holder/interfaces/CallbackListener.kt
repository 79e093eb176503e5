/*
 * Success, retry and cancel callbacks that GetAllCardList uses around its connectivity check.
 */
package com.zallafen.card.holder.interfaces

import java.io.IOException

interface CallbackListener {
    @Throws(IOException::class)
    fun onSuccess()

    fun onRetry()

    fun onCancel()
}
