package com.zallafen.card.holder.apputils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Context
import com.zallafen.card.holder.interfaces.CallbackListener

/**
 * Dialogs shared by callers that are not screens of their own.
 */
object AlertDialogHelper {

    /**
     * Retry calls onRetry and Cancel calls onCancel. A caller without a window (a service) cannot
     * show a dialog, so it gets onCancel at once.
     */
    fun showNoInternetDialog(context: Context, callbackListener: CallbackListener): AlertDialog? {
        // A dialog needs an Activity window, because showing one from an application or service
        // context fails. Such callers get onCancel instead.
        if (context !is Activity) {
            callbackListener.onCancel()
            return null
        }
        // Retry sits on the negative button and Cancel on the positive one. Because the dialog is
        // not cancelable, one of the two callbacks always runs.
        return AlertDialog.Builder(context)
            .setTitle("No internet Connection")
            .setMessage("Please turn on internet connection to continue")
            .setCancelable(false)
            .setNegativeButton("Retry") { _, _ -> callbackListener.onRetry() }
            .setPositiveButton("Cancel") { _, _ -> callbackListener.onCancel() }
            .show()
    }
}
