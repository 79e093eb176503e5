/*
 * Single no-argument callback named for a finished deletion.
 */
package com.zallafen.card.holder.interfaces

interface DeleteListener {
    fun DeleteDone()
}
