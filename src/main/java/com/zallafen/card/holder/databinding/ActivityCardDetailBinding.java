/*
 * Declares the typed view holder for the activity_card_detail layout. It keeps final references to
 * the card detail views, six bindable variables, and static factories that inflate or attach that
 * layout. The factories go through ViewDataBinding, which builds the concrete subclass. That
 * subclass, ActivityCardDetailBindingImpl, implements the abstract setters and turns the stored
 * variables into view state. Callers inflate first and then set the variables; the views change on
 * the next binding pass.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.AspectRatioImageView;
import com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel;
import com.zallafen.card.holder.ui.home.datamodel.CardClass;

public abstract class ActivityCardDetailBinding extends ViewDataBinding {

    /**
     * Bindable variables start as null and change only through the abstract setters below, while
     * each getter just returns the stored value.
     */
    @Bindable
    protected Boolean mIsLoading;

    @Bindable
    protected Boolean mIsShowNotes;

    @Bindable
    protected Boolean mIsShowMno;

    @Bindable
    protected CardDetailViewModel.ViewClickHandler mViewClickHandler;

    @Bindable
    protected CardDetailViewModel mViewModel;

    @Bindable
    protected CardClass mData;
    public final CardView cvBack;
    public final CardView cvFront;
    public final FrameLayout flTopbar;
    public final AspectRatioImageView imgBack;
    public final AspectRatioImageView imgFront;
    public final AppCompatImageView imgProfile;
    /**
     * Receives views the subclass has already located and stores each in its final field.
     * _localFieldCount tells ViewDataBinding how many observed fields to track;
     * ActivityCardDetailBindingImpl passes one, for the included topbar.
     */
    protected ActivityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBack,
            CardView cvFront, FrameLayout flTopbar, AspectRatioImageView imgBack, AspectRatioImageView imgFront,
            AppCompatImageView imgProfile, RelativeLayout llAdView, LinearLayout llAdViewFacebook,
            ConstraintLayout llContainer, LinearLayout llFolder, LinearLayout llMno, LinearLayout llNotes,
            TopbarBinding topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBack = cvBack;
        this.cvFront = cvFront;
        this.flTopbar = flTopbar;
        this.imgBack = imgBack;
        this.imgFront = imgFront;
        this.imgProfile = imgProfile;
        this.llAdView = llAdView;
        this.llAdViewFacebook = llAdViewFacebook;
        this.llContainer = llContainer;
        this.llFolder = llFolder;
        this.llMno = llMno;
        this.llNotes = llNotes;
        this.topbar = topbar;
    }
    public final RelativeLayout llAdView;
    public final LinearLayout llAdViewFacebook;
    public final ConstraintLayout llContainer;
    public final LinearLayout llFolder;
    public final LinearLayout llMno;
    public final LinearLayout llNotes;
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public Boolean getIsShowNotes() {
        return mIsShowNotes;
    }
    public Boolean getIsShowMno() {
        return mIsShowMno;
    }
    public CardDetailViewModel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }
    public CardDetailViewModel getViewModel() {
        return mViewModel;
    }
    public CardClass getData() {
        return mData;
    }
    /**
     * Each setter is implemented in ActivityCardDetailBindingImpl, where only some of them mark
     * views for rebinding.
     */
    public abstract void setIsLoading(Boolean isLoading);
    public abstract void setIsShowNotes(Boolean isShowNotes);
    public abstract void setIsShowMno(Boolean isShowMno);
    public abstract void setViewClickHandler(CardDetailViewModel.ViewClickHandler viewClickHandler);
    public abstract void setViewModel(CardDetailViewModel viewModel);
    public abstract void setData(CardClass data);
    public final TopbarBinding topbar;
    /**
     * Uses the default binding component. With attachToRoot true the new view is added to root;
     * with false, root only lends its layout parameters.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached and the caller must place it,
     * for example with setContentView.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, null, false, component);
    }
    /**
     * Wraps a view that already shows activity_card_detail instead of inflating a new one.
     */
    public static ActivityCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCardDetailBinding)bind(component, view, R.layout.activity_card_detail);
    }
}
