/*
 * Declares the typed view references and two bindable variables for the mobile verification
 * layout, along with static factories that inflate or bind it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads use the
 * activity_mobile_verification layout id. The setters are abstract, so what a new value triggers
 * depends on the concrete subclass, while the getters return the stored fields.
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

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.zallafen.card.holder.custom.CBButtonView;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CEditTextView;

/**
 * Each view field is final and is assigned once in the constructor.
 */
public abstract class ActivityMobileVerificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CBButtonView btnVerify;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final CEditTextView edtPhone;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LinearLayout llEdtMno;
    @NonNull
    public final CBTextView tvCode;
    @NonNull
    public final CBTextView tvMno;
    @NonNull
    public final CBTextView tvMobile;
    @NonNull
    public final View viewLine;
    // variables
    @Bindable
    protected com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel mViewmoedl;
    /**
     * Both bindable fields start as null and change only through the abstract setters.
     */
    @Bindable
    protected com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler mViewClickHandler;

    /**
     * The views are positional, so a subclass must pass them in this exact order; _localFieldCount
     * goes to ViewDataBinding.
     */
    protected ActivityMobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CBButtonView btnVerify
        , CountryCodePicker ccp
        , CEditTextView edtPhone
        , AppCompatImageView imgBack
        , LinearLayout llEdtMno
        , CBTextView tvCode
        , CBTextView tvMno
        , CBTextView tvMobile
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.ccp = ccp;
        this.edtPhone = edtPhone;
        this.imgBack = imgBack;
        this.llEdtMno = llEdtMno;
        this.tvCode = tvCode;
        this.tvMno = tvMno;
        this.tvMobile = tvMobile;
        this.viewLine = viewLine;
    }
    /**
     * The accessor names follow the field mViewmoedl, so a layout variable must use that exact
     * spelling to reach this setter.
     */
    public abstract void setViewmoedl(@Nullable com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel Viewmoedl);
    @Nullable
    public com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel getViewmoedl() {
        return mViewmoedl;
    }
    public abstract void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler ViewClickHandler);
    @Nullable
    public com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }

    @NonNull
    public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMobileVerificationBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_mobile_verification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMobileVerificationBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_mobile_verification, null, false, component);
    }
    @NonNull
    public static ActivityMobileVerificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMobileVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMobileVerificationBinding)bind(component, view, com.zallafen.card.holder.R.layout.activity_mobile_verification);
    }
}
