/*
 * Four no-argument callbacks named for mobile, Google, Facebook and sync choices.
 */
package com.zallafen.card.holder.interfaces

interface SocialListener {
    fun onMobileClick()
    fun onGoogleClick()
    fun onFacebookClick()
    fun onSyncClick()
}
