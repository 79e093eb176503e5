/*
 * Shows the mobile verification screen with a white status bar and builds an optional
 * "code-number" string from the launch extras. It then hands the binding and that string to an
 * activity-scoped view model that runs the rest of the screen. setBinder in onCreate has to run
 * before onResume forwards to the view model, because the view model's binding is lateinit.
 */
package com.zallafen.card.holder.ui.verification.view

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityMobileVerificationBinding
import com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel

class MobileVerificationActivity : BaseActivity() {
    private lateinit var binding: ActivityMobileVerificationBinding
    lateinit var verificationviewmodel: Verificationviewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification)
        var mobile="";
        // The "IS_FROM" key only gates the prefill, and its value is never read. For example, code
        // "91" and number "9876543210" give "91-9876543210"; without the key, mobile stays empty
        // and nothing is prefilled.
        if (intent.extras!=null && intent.extras!!.containsKey("IS_FROM")) {
            val countryCode=intent.getStringExtra("Country_code")!!;
            val mobile_num=intent.getStringExtra("Mobile_number")!!;
            mobile=countryCode+"-"+mobile_num;
        }

        verificationviewmodel = ViewModelProvider(activity).get(Verificationviewmodel::class.java)
        verificationviewmodel.setBinder(binding,mobile)

    }

    override fun onResume() {
        super.onResume()
        verificationviewmodel.onResume()
    }
}
