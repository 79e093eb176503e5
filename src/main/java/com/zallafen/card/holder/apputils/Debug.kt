package com.zallafen.card.holder.apputils

import android.util.Log

/**
 * Logging that can be switched off as a whole; callers log tokens and profiles, so a release
 * build sets DEBUG to false.
 */
object Debug {
    /**
     * This is a var, so it can be switched at runtime. Messages logged before it is switched off
     * stay logged.
     */
    var DEBUG = true
    private const val TAG = "CardHolder"

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        if (DEBUG) Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        if (DEBUG) Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        if (DEBUG) Log.w(tag, msg)
    }
}
