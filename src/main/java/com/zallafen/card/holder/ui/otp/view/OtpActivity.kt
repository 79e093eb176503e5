/*
 * Reads the country code and number from preferences, shows them joined, and asks SmsSignIn to
 * send a code to that number as soon as the screen is created. Verify checks the typed code with
 * SmsSignIn.verify: a match registers the number through LoginViewModel.registerUser, and a
 * mismatch only shows invalid_otp. The edit link goes back to MobileVerificationActivity with the
 * current values. The screen waits on the KeySyncFinish broadcast from onCreate to onDestroy and
 * then starts Home.
 */
package com.zallafen.card.holder.ui.otp.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel
import com.zallafen.card.holder.ui.verification.view.MobileVerificationActivity
import stubs.sms.SmsSignIn

/**
 * Checks the one-time code sent to the number saved by MobileVerificationActivity, then registers
 * that number with the server as a login; once the sync that follows is done it returns to Home.
 */
class OtpActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel
    /**
     * Kept in fields so the edit-number link can hand the same values back to the verification
     * screen.
     */
    private var countryCode = ""
    private var mobileNumber = ""

    /**
     * Unlike LoginActivity this receiver does not finish the screen; it starts Home with
     * CLEAR_TOP, so an existing Home in the task comes forward and the screens above it are
     * closed.
     */
    private val syncFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loginViewModel.dismissDialog()
            startActivity(Intent(this@OtpActivity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        countryCode = Utils.getPref(this, "Country_code", "")!!
        mobileNumber = Utils.getPref(this, "Mobile_number", "")!!
        // For example, code "91" and number "9800000001" give "+919800000001". That one string is
        // shown, texted, checked and registered.
        val phoneNumber = "+$countryCode$mobileNumber"
        findViewById<TextView>(R.id.tvMobile).text = phoneNumber
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Fresh, empty data models are set before anything can reach registerUser.
        loginViewModel.signUpDataModel = SignUpDataModel()
        loginViewModel.profileDataModel = ProfileDataModel()
        LocalBroadcastManager.getInstance(this).registerReceiver(syncFinishReceiver, IntentFilter(CommonConstants.KeySyncFinish))
        // The code is sent as soon as the screen is created, before Verify can be pressed.
        SmsSignIn.sendCode(this, phoneNumber)

        findViewById<TextView>(R.id.btnVerify).setOnClickListener {
            if (SmsSignIn.verify(phoneNumber, findViewById<EditText>(R.id.edtOtp).text.toString())) {
                // Every argument except the phone number is an empty string, so the number is the
                // only identity passed.
                loginViewModel.registerUser(this, "", "", phoneNumber, "", "")
            } else {
                Utils.showToast(this, getString(R.string.invalid_otp))
            }
        }
        findViewById<TextView>(R.id.tvEditNumber).setOnClickListener {
            // Passes the current code and number, tagged IS_FROM_OTP, for
            // MobileVerificationActivity to use.
            startActivity(
                Intent(this, MobileVerificationActivity::class.java)
                    .putExtra(Constant.IS_FROM, Constant.IS_FROM_OTP)
                    .putExtra(Constant.COUNTRY_CODE, countryCode)
                    .putExtra(Constant.MOBILE_NUMBER, mobileNumber)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncFinishReceiver)
        super.onDestroy()
    }
}
