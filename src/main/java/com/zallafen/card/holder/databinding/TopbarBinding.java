/*
 * Declares the top-bar binding: final view fields for the app bar, toolbar, title text and six
 * image buttons, plus eight bindable variables. Seven of these are nullable Boolean visibility
 * switches and one is a TopBarClickListener. Getters read the protected fields directly. Every
 * setter is abstract, so the concrete binding decides how a new value is stored and whether it
 * schedules a rebind. Static inflate and bind methods create or wrap a binding for
 * R.layout.topbar. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TopbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CMTextView tvTitleText;

  /**
   * The switches are boxed Booleans, so each may be null. How null shows on screen is settled by
   * the concrete binding, not here.
   */
  @Bindable
  protected Boolean mIsBackShow;

  @Bindable
  protected Boolean mIsMenuShow;

  @Bindable
  protected Boolean mIsShowAdd;

  @Bindable
  protected Boolean mIsShowMore;

  @Bindable
  protected Boolean mIsShowProfile;

  @Bindable
  protected Boolean mIsShowSearch;

  @Bindable
  protected Boolean mIsTitleShow;

  /**
   * The target for clicks on the top-bar image buttons. It stays null until a setter stores one.
   */
  @Bindable
  protected TopBarClickListener mTopBarClickListener;

  /**
   * Views arrive already looked up and are stored as given. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected TopbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView imgBack, AppCompatImageView imgLocation,
      AppCompatImageView imgMenu, AppCompatImageView imgMore, AppCompatImageView imgProfile,
      AppCompatImageView imgSearch, Toolbar toolbar, CMTextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgBack = imgBack;
    this.imgLocation = imgLocation;
    this.imgMenu = imgMenu;
    this.imgMore = imgMore;
    this.imgProfile = imgProfile;
    this.imgSearch = imgSearch;
    this.toolbar = toolbar;
    this.tvTitleText = tvTitleText;
  }

  /**
   * Abstract so the concrete binding can pair storing the value with marking it dirty. The getter
   * below only reads the field.
   */
  public abstract void setIsBackShow(@Nullable Boolean isBackShow);

  @Nullable
  public Boolean getIsBackShow() {
    return mIsBackShow;
  }

  public abstract void setIsMenuShow(@Nullable Boolean isMenuShow);

  @Nullable
  public Boolean getIsMenuShow() {
    return mIsMenuShow;
  }

  public abstract void setIsShowAdd(@Nullable Boolean isShowAdd);

  @Nullable
  public Boolean getIsTitleShow() {
    return mIsTitleShow;
  }

  @Nullable
  public Boolean getIsShowProfile() {
    return mIsShowProfile;
  }

  @Nullable
  public Boolean getIsShowMore() {
    return mIsShowMore;
  }

  @Nullable
  public Boolean getIsShowSearch() {
    return mIsShowSearch;
  }

  @Nullable
  public Boolean getIsShowAdd() {
    return mIsShowAdd;
  }

  public abstract void setIsTitleShow(@Nullable Boolean isTitleShow);

  public abstract void setIsShowMore(@Nullable Boolean isShowMore);

  public abstract void setIsShowSearch(@Nullable Boolean isShowSearch);

  public abstract void setIsShowProfile(@Nullable Boolean isShowProfile);

  public abstract void setTopBarClickListener(@Nullable TopBarClickListener topBarClickListener);

  /**
   * Returns the stored listener, or null if none was set.
   */
  @Nullable
  public TopBarClickListener getTopBarClickListener() {
    return mTopBarClickListener;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.topbar with the caller's parent and attach choice.
    return ViewDataBinding.<TopbarBinding>inflateInternal(inflater, R.layout.topbar, root, attachToRoot, component);
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<TopbarBinding>inflateInternal(inflater, R.layout.topbar, null, false, component);
  }

  public static TopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing top-bar view instead of inflating one, and casts the result to this type.
    return (TopbarBinding)bind(component, view, R.layout.topbar);
  }
}
