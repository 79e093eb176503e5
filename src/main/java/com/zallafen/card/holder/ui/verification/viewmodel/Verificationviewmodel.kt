/*
 * Runs the mobile number entry screen. setBinder stores the binding and the prefill string and
 * puts this object and a click handler into the layout, then init links the country picker to the
 * phone field and applies any prefill. The country code lives in a field that starts at "91" and
 * changes with the picker or the prefill. On verify, if the device is connected and the number is
 * non-empty, the number and code are saved to preferences and the OTP screen starts. Without a
 * connection, an internet dialog opens with this object as its listener.
 */
package com.zallafen.card.holder.ui.verification.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityMobileVerificationBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.ui.otp.view.OtpActivity

class Verificationviewmodel(application: Application) : BaseViewModel(application),
    CallbackListener {
    lateinit var binding: ActivityMobileVerificationBinding
    private lateinit var mContext: Context
    private var countryCode="91";
    private var mobile_number: String? = "";


    /**
     * This has to run before init or any click, since binding and mContext are lateinit. mContext
     * is the layout root's context, which onBack casts to Activity.
     */
    fun setBinder(binder: ActivityMobileVerificationBinding,mobile_number:String?) {
        binding = binder
        this.mobile_number=mobile_number;
        mContext=binding.root.context;
        binding.viewmoedl = this@Verificationviewmodel
        binding.viewClickHandler = ViewClickHandler()
        binding.executePendingBindings()

        init()
    }

    fun init(){

        binding.ccp.registerPhoneNumberTextView(binding.edtPhone)
        binding.ccp.setOnCountryChangeListener {
            countryCode=it.phoneCode;
            Debug.e("COUNTRY_CODE:: "+countryCode)
        }

        // mobile_number has the form "<country code>-<number>"
        if (!mobile_number.isNullOrEmpty()) {
            // Example: "91-9876543210" puts "9876543210" in the phone field, sets the picker to
            // code 91 and sets countryCode to "91".
            binding.edtPhone.setText(mobile_number!!.split("-")[1])
            binding.ccp.setCountryForPhoneCode(mobile_number!!.split("-")[0].toInt())
            countryCode=mobile_number!!.split("-")[0]
        }
        Debug.e("Mobileeeee " + mobile_number)
    }

    inner class ViewClickHandler {

        fun onBack() {
            (mContext as Activity).finish();
        }
        fun onVerify() {
            if (Utils.isInternetConnected(mContext)) {
                if (validationMobile()) {
                    val intent=Intent(mContext,OtpActivity::class.java)
                    Utils.setPref(mContext,"Mobile_number",binding.edtPhone.text.toString())
                    Utils.setPref(mContext,"Country_code",countryCode)
                    mContext.startActivity(intent)
                }
            }
            else {
                openInternetDialog(mContext,this@Verificationviewmodel)
            }
        }
    }

    /**
     * Only emptiness is checked. An empty field shows a toast and returns false, and any non-empty
     * text passes.
     */
    fun validationMobile(): Boolean {
        if (binding.edtPhone.text.toString().isEmpty()) {
            showToast(getString(R.string.valid_number))
            return false
        }

        return true
    }

    override fun onRetry() {

    }

    override fun onCancel() {

    }

    override fun onSuccess() {

    }

    fun onResume() {
    }


}
