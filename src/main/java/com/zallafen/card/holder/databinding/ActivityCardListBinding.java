/*
 * Declares the typed view holder for the activity_card_list layout. It keeps final references to
 * the layout's views, including the card RecyclerView, the empty-state container and the included
 * topbar. It also holds three bindable variables and static factories that inflate or attach the
 * layout. The factories go through ViewDataBinding, which creates the concrete subclass that
 * implements the abstract setters. Each getter returns whatever that subclass last stored, or null
 * before any set.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel;

public abstract class ActivityCardListBinding extends ViewDataBinding {

    /**
     * Bindable variable fields, null until set through the abstract setters.
     */
    @Bindable
    protected Boolean mIsLoading;

    @Bindable
    protected CardListViewModel.ViewClickHandler mViewClickHandler;

    @Bindable
    protected CardListViewModel mViewModel;
    public final FrameLayout flTopbar;
    public final AppCompatImageView imgDelete;
    public final ImageView imgProfile;
    /**
     * After ViewDataBinding receives the component, root and observed-field count, stores each
     * view in its final field. The subclass must pass the views in this parameter order.
     */
    protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTopbar,
            AppCompatImageView imgDelete, ImageView imgProfile, RelativeLayout llAdView,
            LinearLayout llAdViewFacebook, ConstraintLayout llContainer, ConstraintLayout llEmpty,
            RecyclerView rvCards, TopbarBinding topbar, CBTextView tvLable, LinearLayout tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTopbar = flTopbar;
        this.imgDelete = imgDelete;
        this.imgProfile = imgProfile;
        this.llAdView = llAdView;
        this.llAdViewFacebook = llAdViewFacebook;
        this.llContainer = llContainer;
        this.llEmpty = llEmpty;
        this.rvCards = rvCards;
        this.topbar = topbar;
        this.tvLable = tvLable;
        this.tvTitle = tvTitle;
    }
    public final RelativeLayout llAdView;
    public final LinearLayout llAdViewFacebook;
    public final ConstraintLayout llContainer;
    public final ConstraintLayout llEmpty;
    public final RecyclerView rvCards;
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public CardListViewModel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }
    public CardListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Left abstract so the concrete subclass decides whether a new value triggers a rebind.
     */
    public abstract void setIsLoading(Boolean isLoading);
    public abstract void setViewClickHandler(CardListViewModel.ViewClickHandler viewClickHandler);
    public abstract void setViewModel(CardListViewModel viewModel);
    public final TopbarBinding topbar;
    public final CBTextView tvLable;
    public final LinearLayout tvTitle;
    /**
     * Uses the default component. attachToRoot true adds the new view to root; false only borrows
     * root's layout parameters.
     */
    @NonNull
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must place the returned root
     * view.
     */
    @NonNull
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
    }
    /**
     * Wraps an already inflated activity_card_list view rather than creating one.
     */
    public static ActivityCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
    }
}
