/*
 * Declares one final field for each id-bearing view of activity_profile; the constructor fills
 * them once. It also declares three bindable variables: the click handler, the loading flag and
 * the view model. Their setters are abstract and left to a subclass, while the getters return the
 * protected fields. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_profile. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CTextView;

/**
 * Base binding for the profile screen: the header, the backup row, the support rows and logout.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintLayoutBackup;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView imgEditProfile;
    @NonNull
    public final AppCompatImageView imgProfile;
    @NonNull
    public final AppCompatImageView imgfb;
    @NonNull
    public final AppCompatImageView imggoogle;
    @NonNull
    public final AppCompatImageView imgreload;
    @NonNull
    public final AppCompatImageView ivFeedback;
    @NonNull
    public final AppCompatImageView ivLogout;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final AppCompatImageView ivPolicy;
    @NonNull
    public final AppCompatImageView ivRate;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final RelativeLayout llAdView;
    @NonNull
    public final LinearLayout llAdViewFacebook;
    @NonNull
    public final LinearLayout llBackup;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llLogout;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    @NonNull
    public final LinearLayout llProfile;
    @NonNull
    public final LinearLayout llRate;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final NestedScrollView nesatedView;
    @NonNull
    public final CBTextView tvUserName;
    @NonNull
    public final CTextView txtSupport;
    // variables
    @Bindable
    protected com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler mViewClickHandler;
    /**
     * A boxed Boolean, so it can be null until setIsLoading is called; readers should not unbox it
     * without a check.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel mViewModel;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount tells the base class
     * how many observable fields the subclass tracks.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayoutBackup
        , AppCompatImageView imgBack
        , AppCompatImageView imgEditProfile
        , AppCompatImageView imgProfile
        , AppCompatImageView imgfb
        , AppCompatImageView imggoogle
        , AppCompatImageView imgreload
        , AppCompatImageView ivFeedback
        , AppCompatImageView ivLogout
        , AppCompatImageView ivMore
        , AppCompatImageView ivPolicy
        , AppCompatImageView ivRate
        , AppCompatImageView ivShare
        , RelativeLayout llAdView
        , LinearLayout llAdViewFacebook
        , LinearLayout llBackup
        , LinearLayout llContainer
        , LinearLayout llFeedback
        , LinearLayout llLogout
        , LinearLayout llMore
        , LinearLayout llPrivacyPolicy
        , LinearLayout llProfile
        , LinearLayout llRate
        , LinearLayout llShare
        , NestedScrollView nesatedView
        , CBTextView tvUserName
        , CTextView txtSupport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed. The parameter order, not the names, decides which view
        // lands in which field, and many parameters share a type, so a swapped argument would
        // still compile.
        this.constraintLayoutBackup = constraintLayoutBackup;
        this.imgBack = imgBack;
        this.imgEditProfile = imgEditProfile;
        this.imgProfile = imgProfile;
        this.imgfb = imgfb;
        this.imggoogle = imggoogle;
        this.imgreload = imgreload;
        this.ivFeedback = ivFeedback;
        this.ivLogout = ivLogout;
        this.ivMore = ivMore;
        this.ivPolicy = ivPolicy;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
        this.llAdView = llAdView;
        this.llAdViewFacebook = llAdViewFacebook;
        this.llBackup = llBackup;
        this.llContainer = llContainer;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llMore = llMore;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llProfile = llProfile;
        this.llRate = llRate;
        this.llShare = llShare;
        this.nesatedView = nesatedView;
        this.tvUserName = tvUserName;
        this.txtSupport = txtSupport;
    }

    /**
     * Abstract; each implementation decides how a new handler reaches the views.
     */
    public abstract void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler ViewClickHandler);
    @Nullable
    public com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler getViewClickHandler() {
        // Returns the last value stored in the field, or null if none was set.
        return mViewClickHandler;
    }
    /**
     * Null is accepted and is distinct from false.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);
    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    /**
     * The view model is passed in, not created here; this class keeps only the reference.
     */
    public abstract void setViewModel(@Nullable com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel ViewModel);
    @Nullable
    public com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel getViewModel() {
        // Returns the stored reference as it is.
        return mViewModel;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }
    public static ActivityProfileBinding bind(@NonNull View view) {
        // For a view already inflated from activity_profile, for example by setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is created for the view, so the cast holds
        // only for activity_profile views.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }
}
