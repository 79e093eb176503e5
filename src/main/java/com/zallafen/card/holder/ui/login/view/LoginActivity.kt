/*
 * Inflates activity_login, hands the binding to LoginViewModel, and passes sign-in results and
 * resume events on to it, so all login work happens in the view model. The activity also listens
 * on the local broadcast named CommonConstants.KeySyncFinish from onCreate until onDestroy. That
 * broadcast closes it, so a sync finishing while another screen sits on top still shuts the sheet.
 */
package com.zallafen.card.holder.ui.login.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityLoginBinding
import com.zallafen.card.holder.sqlite.CommonConstants
import com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel

/**
 * The login sheet over the previous screen, behind the subscription: Google, Facebook or mobile
 * number, and Sync & Restore once logged in. It closes when the sync it started has finished.
 */
class LoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Dismisses the view model's progress dialog before the sheet finishes.
     */
    private val syncFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loginViewModel.dismissDialog()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.setBinder(binding)
        // Registered only after loginViewModel is assigned, so onReceive never reads the lateinit
        // field before it is set.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncFinishReceiver, IntentFilter(CommonConstants.KeySyncFinish))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook and Google sign-in answer here.
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        loginViewModel.onResume()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy; left
        // registered, the manager would keep delivering to, and holding, a finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncFinishReceiver)
        super.onDestroy()
    }
}
