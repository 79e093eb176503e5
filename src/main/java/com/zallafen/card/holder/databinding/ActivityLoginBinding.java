/*
 * Declares the typed view references and bindable variables for the login layout, together with
 * static factories that inflate or bind it. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads call
 * inflateInternal or bind with the activity_login layout id. The setters are abstract, so a
 * concrete subclass decides what a new value triggers, while the getters simply return the stored
 * fields.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Each view field is final and is set once by the constructor from the subclass's mapped views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgMno;
    @NonNull
    public final AppCompatImageView imgfb;
    @NonNull
    public final AppCompatImageView imggoogle;
    @NonNull
    public final LinearLayout llAllSocial;
    @NonNull
    public final com.facebook.login.widget.LoginButton loginBtn;
    @NonNull
    public final com.zallafen.card.holder.custom.CTextView tvContinue;
    @NonNull
    public final com.zallafen.card.holder.custom.CBTextView tvSync;
    // variables
    @Bindable
    protected Boolean mIsLoading;
    /**
     * The bindable fields start as null and change only through the abstract setters.
     */
    @Bindable
    protected com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler mViewClickHandler;
    @Bindable
    protected com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel mViewModel;

    /**
     * The view arguments are positional, so a subclass must pass them in exactly this order.
     * _localFieldCount goes to ViewDataBinding to size its observed-field tracking.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatImageView imgClose
        , AppCompatImageView imgMno
        , AppCompatImageView imgfb
        , AppCompatImageView imggoogle
        , LinearLayout llAllSocial
        , com.facebook.login.widget.LoginButton loginBtn
        , com.zallafen.card.holder.custom.CTextView tvContinue
        , com.zallafen.card.holder.custom.CBTextView tvSync
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgClose = imgClose;
        this.imgMno = imgMno;
        this.imgfb = imgfb;
        this.imggoogle = imggoogle;
        this.llAllSocial = llAllSocial;
        this.loginBtn = loginBtn;
        this.tvContinue = tvContinue;
        this.tvSync = tvSync;
    }
    /**
     * Each getter returns whatever the matching setter last stored, including null before any
     * call.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);
    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public abstract void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler ViewClickHandler);
    @Nullable
    public com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }
    public abstract void setViewModel(@Nullable com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel ViewModel);
    @Nullable
    public com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_login, null, false, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, com.zallafen.card.holder.R.layout.activity_login);
    }
}
