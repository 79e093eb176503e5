/*
 * Reports a permission result as a boolean, plus a separate click callback.
 */
package com.zallafen.card.holder.interfaces

interface PermissionListener {
    fun onPermissionAllow(isAllow: Boolean)
    fun onPermissionClick()
}
