package com.zallafen.card.holder.base.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.zallafen.card.holder.apputils.AlertDialogHelper;
import com.zallafen.card.holder.apputils.Utils;
import com.zallafen.card.holder.interfaces.CallbackListener;

import java.io.IOException;

/**
 * Base of every view model: strings, toasts, the progress dialog and the network check around
 * network work. Written in Java so that Kotlin callers can use both getContext() and context.
 */
public class AppViewModel extends AndroidViewModel {

    /**
     * Holds a screen's context while showing. dismissDialog releases it.
     */
    private Dialog progressDialog;

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public Context getContext() {
        // This is the application context, which cannot host a dialog. That is why showDialog and
        // isInternetAvailable take a screen context from the caller.
        return getApplication();
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public void showToast(String msg) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /** A progress dialog over the given screen until dismissDialog. */
    public void showDialog(Context context) {
        // Dismissed first so that a second call does not leave the earlier dialog showing with no
        // reference left to close it.
        dismissDialog();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new ProgressBar(context));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Safe to call when nothing is showing. */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showDialog starts fresh.
        progressDialog = null;
    }

    /** Runs the listener's work when a network is connected, else offers the no-internet dialog. */
    public void isInternetAvailable(Context context, CallbackListener listener) {
        try {
            if (Utils.INSTANCE.isInternetConnected(context)) {
                listener.onSuccess();
            } else {
                AlertDialogHelper.INSTANCE.showNoInternetDialog(context, listener);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The same check for background work: offline, the work is dropped without a dialog. */
    public void isInternetAvailable_(Context context, CallbackListener listener) {
        try {
            if (Utils.INSTANCE.isInternetConnected(context)) {
                listener.onSuccess();
            } else {
                // No dialog here, so this works with a non-screen context. The listener's onCancel
                // decides what happens to the work.
                listener.onCancel();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
