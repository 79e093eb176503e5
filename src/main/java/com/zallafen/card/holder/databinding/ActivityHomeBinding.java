/*
 * Declares typed references to the home screen's views, plus three nullable bindable variables.
 * The views include three RecyclerViews, a search field, the app bar parts and the included top
 * bar binding. A subclass supplies the views already cast through the protected constructor and
 * implements the setters, while the getters here return the stored values directly. The static
 * inflate and bind methods create or attach the binding for the activity_home layout. The
 * overloads without a component use the default component and delegate to the deprecated ones that
 * accept it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CEditTextView;
import com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CEditTextView edtSearchCard;

  @NonNull
  public final AppCompatImageView fabBtn;

  @NonNull
  public final FrameLayout flTopbar;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final CBTextView ivEmpty;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llAdViewFacebook;

  @NonNull
  public final LinearLayout llAllCard;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvAllCards;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvRecent;

  /**
   * Child binding for the included top bar; it is final and assigned once in the constructor.
   */
  @NonNull
  public final TopbarBinding topbar;

  /**
   * Held as a nullable Boolean, so a null value is distinct from false for any caller of
   * getIsLoading.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected HomeViewModel.ViewClickHandler mViewClickHandler;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Each argument is stored as given. Callers must pass views in this order, since several share a
   * type and a swap would still compile.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, CEditTextView edtSearchCard,
      AppCompatImageView fabBtn, FrameLayout flTopbar, ImageView imgProfile, CBTextView ivEmpty,
      RelativeLayout llAdView, LinearLayout llAdViewFacebook, LinearLayout llAllCard,
      LinearLayout llCategory, ConstraintLayout llContainer, ConstraintLayout llEmpty,
      LinearLayout llMain, LinearLayout llRecent, CoordinatorLayout mainContent,
      NestedScrollView nestedScroll, RecyclerView rvAllCards, RecyclerView rvCategory,
      RecyclerView rvRecent, TopbarBinding topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.edtSearchCard = edtSearchCard;
    this.fabBtn = fabBtn;
    this.flTopbar = flTopbar;
    this.imgProfile = imgProfile;
    this.ivEmpty = ivEmpty;
    this.llAdView = llAdView;
    this.llAdViewFacebook = llAdViewFacebook;
    this.llAllCard = llAllCard;
    this.llCategory = llCategory;
    this.llContainer = llContainer;
    this.llEmpty = llEmpty;
    this.llMain = llMain;
    this.llRecent = llRecent;
    this.mainContent = mainContent;
    this.nestedScroll = nestedScroll;
    this.rvAllCards = rvAllCards;
    this.rvCategory = rvCategory;
    this.rvRecent = rvRecent;
    this.topbar = topbar;
  }

  /**
   * Abstract, so the subclass decides whether a new value schedules a rebind.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewClickHandler(@Nullable HomeViewModel.ViewClickHandler viewClickHandler);

  /**
   * Returns the last handler passed to the setter, or null if none was set.
   */
  @Nullable
  public HomeViewModel.ViewClickHandler getViewClickHandler() {
    return mViewClickHandler;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root is used only
   * for layout parameters, and a null root gives none.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both no-parent overloads end here with a null root and no attachment, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_home tree.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
