/*
 * Declares the subscription dialog's views as fields and provides static ways to inflate or bind
 * the dailog_subscription layout through the data binding library. Every inflate overload ends in
 * inflateInternal with that layout id. Versions without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that already exists. A
 * concrete subclass fills the fields from the inflated tree.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CTextView;

public abstract class DailogSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgad;

  @NonNull
  public final AppCompatImageView imgsync;

  @NonNull
  public final LinearLayout llTryForFree;

  @NonNull
  public final LinearLayout llYearly;

  @NonNull
  public final CTextView tvMonthlyPrice;

  @NonNull
  public final CBTextView tvYearlyPrice;

  protected DailogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, AppCompatImageView imgad, AppCompatImageView imgsync,
      LinearLayout llTryForFree, LinearLayout llYearly, CTextView tvMonthlyPrice,
      CBTextView tvYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgad = imgad;
    this.imgsync = imgsync;
    this.llTryForFree = llTryForFree;
    this.llYearly = llYearly;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @NonNull
  public static DailogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When root is null, nothing
    // is attached.
    return ViewDataBinding.<DailogSubscriptionBinding>inflateInternal(inflater, R.layout.dailog_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static DailogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached and the caller must place it.
    return ViewDataBinding.<DailogSubscriptionBinding>inflateInternal(inflater, R.layout.dailog_subscription, null, false, component);
  }

  public static DailogSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding belongs to dailog_subscription; a binding of any other
    // type throws ClassCastException.
    return (DailogSubscriptionBinding)bind(component, view, R.layout.dailog_subscription);
  }
}
