/*
 * Declares the typed binding for the topbar_gradient layout: public final fields hold the app bar,
 * toolbar, title text and five icon views, and five bindable properties hold one click listener
 * and four Boolean flags. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding, which returns an instance of a concrete subclass that implements the abstract
 * setters. Each getter returns its stored field, so it reports whatever the matching setter last
 * stored.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CMTextView;
import com.zallafen.card.holder.interfaces.TopBarClickListener;

public abstract class TopbarGradientBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor from views the subclass has already resolved,
   * and they never change for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imgAddEvent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CMTextView tvTitleText;

  /**
   * Each bindable property may be null, and its getter returns the value exactly as stored, null
   * included, with no unboxing to a default.
   */
  @Bindable
  protected TopBarClickListener mTopBarClickListener;

  @Bindable
  protected Boolean mIsBackShow;

  @Bindable
  protected Boolean mIsShowAdd;

  @Bindable
  protected Boolean mIsShowSearch;

  @Bindable
  protected Boolean mIsShowHome;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding,
   * then keeps each view reference in its field.
   */
  protected TopbarGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView imgAddEvent, AppCompatImageView imgBack,
      AppCompatImageView imgLocation, AppCompatImageView imgMenu, AppCompatImageView imgSearch,
      Toolbar toolbar, CMTextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgAddEvent = imgAddEvent;
    this.imgBack = imgBack;
    this.imgLocation = imgLocation;
    this.imgMenu = imgMenu;
    this.imgSearch = imgSearch;
    this.toolbar = toolbar;
    this.tvTitleText = tvTitleText;
  }

  /**
   * Abstract so that the concrete binding decides how storing a value schedules a rebind of the
   * views.
   */
  public abstract void setTopBarClickListener(@Nullable TopBarClickListener topBarClickListener);

  @Nullable
  public TopBarClickListener getTopBarClickListener() {
    return mTopBarClickListener;
  }

  public abstract void setIsBackShow(@Nullable Boolean isBackShow);

  @Nullable
  public Boolean getIsBackShow() {
    return mIsBackShow;
  }

  public abstract void setIsShowAdd(@Nullable Boolean isShowAdd);

  @Nullable
  public Boolean getIsShowAdd() {
    return mIsShowAdd;
  }

  public abstract void setIsShowSearch(@Nullable Boolean isShowSearch);

  @Nullable
  public Boolean getIsShowSearch() {
    return mIsShowSearch;
  }

  public abstract void setIsShowHome(@Nullable Boolean isShowHome);

  @Nullable
  public Boolean getIsShowHome() {
    return mIsShowHome;
  }

  /**
   * Uses the default component registered with DataBindingUtil; with attachToRoot false the
   * inflated view is returned unattached, though root can still supply layout params.
   */
  @NonNull
  public static TopbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopbarGradientBinding>inflateInternal(inflater, R.layout.topbar_gradient, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static TopbarGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopbarGradientBinding>inflateInternal(inflater, R.layout.topbar_gradient, null, false, component);
  }

  /**
   * Wraps an already inflated topbar_gradient view instead of inflating a new one.
   */
  public static TopbarGradientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopbarGradientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been bound against R.layout.topbar_gradient.
    return (TopbarGradientBinding)bind(component, view, R.layout.topbar_gradient);
  }
}
