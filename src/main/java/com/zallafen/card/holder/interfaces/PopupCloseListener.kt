/*
 * Single no-argument callback named for closing a popup.
 */
package com.zallafen.card.holder.interfaces

interface PopupCloseListener {
    fun onClose()
}
