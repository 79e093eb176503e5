/*
 * Declares the typed view fields and bindable variables of the edit-profile screen layout, along
 * with static helpers that inflate or bind the activity_edit_profile layout. The constructor
 * stores the views that a subclass pulls from the mapped layout. Unlike the two category screens,
 * this layout has no included topbar binding field. The setters are abstract and left to the
 * subclass, and the getters return the fields those setters fill.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final com.zallafen.card.holder.custom.CBButtonView btnVerify;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutProfile;
    @NonNull
    public final com.zallafen.card.holder.custom.CEditTextView edtUserName;
    @NonNull
    public final com.zallafen.card.holder.custom.CEditTextView edtmail;
    @NonNull
    public final com.zallafen.card.holder.custom.CEditTextView edtmno;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgProfile;
    @NonNull
    public final android.widget.RelativeLayout llAdView;
    @NonNull
    public final android.widget.LinearLayout llAdViewFacebook;
    @NonNull
    public final androidx.core.widget.NestedScrollView nesatedView;
    @NonNull
    public final com.zallafen.card.holder.custom.CBTextView tvEditLable;
    @NonNull
    public final com.zallafen.card.holder.custom.CBTextView tvProfileLable;
    /**
     * Bindable variables, which may be null; the view model field and its accessors are spelled
     * Viewmodel (setViewmodel, getViewmodel), not ViewModel as on the other screens.
     */
    @Bindable
    protected com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler mViewClickHandler;
    @Bindable
    protected com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel mViewmodel;

    /**
     * _localFieldCount is passed to the base class as the number of observed fields the subclass
     * tracks; each view argument is stored exactly as given.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zallafen.card.holder.custom.CBButtonView btnVerify
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutProfile
        , com.zallafen.card.holder.custom.CEditTextView edtUserName
        , com.zallafen.card.holder.custom.CEditTextView edtmail
        , com.zallafen.card.holder.custom.CEditTextView edtmno
        , androidx.appcompat.widget.AppCompatImageView imgBack
        , androidx.appcompat.widget.AppCompatImageView imgEdit
        , androidx.appcompat.widget.AppCompatImageView imgProfile
        , android.widget.RelativeLayout llAdView
        , android.widget.LinearLayout llAdViewFacebook
        , androidx.core.widget.NestedScrollView nesatedView
        , com.zallafen.card.holder.custom.CBTextView tvEditLable
        , com.zallafen.card.holder.custom.CBTextView tvProfileLable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.constraintLayoutProfile = constraintLayoutProfile;
        this.edtUserName = edtUserName;
        this.edtmail = edtmail;
        this.edtmno = edtmno;
        this.imgBack = imgBack;
        this.imgEdit = imgEdit;
        this.imgProfile = imgProfile;
        this.llAdView = llAdView;
        this.llAdViewFacebook = llAdViewFacebook;
        this.nesatedView = nesatedView;
        this.tvEditLable = tvEditLable;
        this.tvProfileLable = tvProfileLable;
    }
    public abstract void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler ViewClickHandler);
    @Nullable
    public com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }
    public abstract void setViewmodel(@Nullable com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel Viewmodel);
    @Nullable
    public com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the inflated root
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_edit_profile and returns its binding cast to this
        // type.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_edit_profile, null, false, component);
    }
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component, rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view that is expected to be the root of
        // activity_edit_profile, then casts it to this type.
        return (ActivityEditProfileBinding)bind(component, view, com.zallafen.card.holder.R.layout.activity_edit_profile);
    }
}
