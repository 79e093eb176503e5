package com.zallafen.card.holder.ui.editprofile.viewmodel

import android.app.Activity
import com.google.gson.Gson
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.interfaces.CallbackListener

/**
 * Sends the edited profile once the network check passes. On success the stored profile is
 * replaced by the server's copy and the screen closes.
 */
class UpdateProfileCallback(val vm: EditProfileViewmodel) : CallbackListener {

    /**
     * Reads the stored user id and the field text when the network check passes, not when the
     * button was pressed.
     */
    override fun onSuccess() {
        val model = vm.updateDataModel
        model.UserId = Utils.getPref(vm.mContext, "KeyUserId", 0).toString()
        model.user_name = vm.binding.edtUserName.text.toString()
        model.user_mobile = vm.binding.edtmno.text.toString()
        // user_image was set already when a picture was cropped, or stays null.
        model.updateProfile(vm.mContext).observeForever { response ->
            vm.dismissDialog()
            // 111 is taken as success only when profile data comes with it, so the stored profile
            // is never overwritten with null.
            if (response?.responseCode == 111 && response.responseData?.data != null) {
                Utils.setPref(vm.mContext, Constant.PROFILE_DATA, Gson().toJson(response.responseData!!.data))
                vm.showToast(vm.getString(R.string.update_success))
                (vm.mContext as Activity).finish()
            } else {
                vm.showToast(vm.getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Retry goes back through call_update_profile, so the network check runs again.
     */
    override fun onRetry() {
        vm.call_update_profile()
    }

    /**
     * Cancel only hides the progress dialog; the edited fields stay as they are.
     */
    override fun onCancel() {
        vm.dismissDialog()
    }
}
