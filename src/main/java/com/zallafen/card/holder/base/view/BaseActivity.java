package com.zallafen.card.holder.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallafen.card.holder.apputils.Constant;
import com.zallafen.card.holder.interfaces.CallbackListener;

/**
 * Base of every screen. It closes itself when the "finish_activity" broadcast is sent (on logout)
 * and offers the no-internet dialog. Written in Java so that Kotlin screens can use both
 * getActivity() and activity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One receiver per screen instance, so each open screen closes on its own.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed only in onDestroy, so screens further back in the
        // stack close on the broadcast too.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(Constant.FINISH_ACTIVITY));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the receiver never calls finish on a screen being
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Retry calls onRetry, which checks the network again; Close leaves the screen, and from the
     * splash screen the app.
     */
    public void openInternetDialog(CallbackListener callbackListener, boolean isSplash) {
        // Retry is the negative button and Close the positive one. The dialog is not cancelable,
        // so one of them must be picked. From the splash screen, finishAffinity closes every
        // screen of the task, not just this one.
        new AlertDialog.Builder(this)
                .setTitle("No internet Connection")
                .setMessage("Please turn on internet connection to continue")
                .setCancelable(false)
                .setNegativeButton("Retry", (dialog, which) -> callbackListener.onRetry())
                .setPositiveButton("Close", (dialog, which) -> {
                    if (isSplash) {
                        finishAffinity();
                    } else {
                        finish();
                    }
                })
                .show();
    }
}
