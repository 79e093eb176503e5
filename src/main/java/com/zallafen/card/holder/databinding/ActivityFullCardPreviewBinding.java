/*
 * Declares the typed view references and bindable variables for the full card preview screen,
 * which a subclass fills in by passing the views already cast. Three nullable variables (loading
 * flag, click handler and view model) have public getters here. Their setters are left to the
 * subclass, which decides whether a change triggers a rebind. The static inflate and bind methods
 * create or attach the binding for the activity_full_card_preview layout, and the short overloads
 * pass the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel;

public abstract class ActivityFullCardPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopbar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrev;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llAdViewFacebook;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout nextPrev;

  @NonNull
  public final ViewPager pager;

  /**
   * This is the binding of the included top bar layout rather than a plain view; the top bar's own
   * variables and pending bindings are reached through this object.
   */
  @NonNull
  public final TopbarBinding topbar;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected FullCardPreViewModel.ViewClickHandler mViewClickHandler;

  @Bindable
  protected FullCardPreViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * views arrive already cast and are stored unchanged.
   */
  protected ActivityFullCardPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopbar, AppCompatImageView imgBack, AppCompatImageView imgNext,
      AppCompatImageView imgPrev, RelativeLayout llAdView, LinearLayout llAdViewFacebook,
      LinearLayout llContainer, LinearLayout nextPrev, ViewPager pager, TopbarBinding topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopbar = flTopbar;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.llAdView = llAdView;
    this.llAdViewFacebook = llAdViewFacebook;
    this.llContainer = llContainer;
    this.nextPrev = nextPrev;
    this.pager = pager;
    this.topbar = topbar;
  }

  /**
   * Abstract, so the subclass decides whether storing the value also marks bindings dirty.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewClickHandler(
      @Nullable FullCardPreViewModel.ViewClickHandler viewClickHandler);

  @Nullable
  public FullCardPreViewModel.ViewClickHandler getViewClickHandler() {
    return mViewClickHandler;
  }

  public abstract void setViewModel(@Nullable FullCardPreViewModel viewModel);

  @Nullable
  public FullCardPreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when true the inflated tree is added to root,
   * and when false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFullCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullCardPreviewBinding>inflateInternal(inflater, R.layout.activity_full_card_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityFullCardPreviewBinding>inflateInternal(inflater, R.layout.activity_full_card_preview, null, false, component);
  }

  public static ActivityFullCardPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullCardPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_full_card_preview tree; bind looks up
    // or creates the binding for that layout id.
    return (ActivityFullCardPreviewBinding)bind(component, view, R.layout.activity_full_card_preview);
  }
}
