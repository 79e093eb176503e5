/*
 * Holds the dialog_subscription_new layout's ten views: the root ConstraintLayout, two
 * LinearLayouts, two RadioButtons, three text views, an image view and a button. It also provides
 * static inflate and bind entry points. Calls without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload, which hands the
 * layout id to inflateInternal or bind. A subclass creates the instance and supplies every view.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBButtonView;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CTextView;

public abstract class DialogSubscriptionNewBinding extends ViewDataBinding {
  @NonNull
  public final CBButtonView btnContinue;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * This is the layout's root view itself, not a child, so it is the same object as the binding's
   * root.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llTryForFree;

  @NonNull
  public final LinearLayout llYearly;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbYearly;

  @NonNull
  public final CBTextView tvFree;

  @NonNull
  public final CTextView tvMonthlyPrice;

  @NonNull
  public final CBTextView tvYearlyPrice;

  /**
   * The parameter order must match what the subclass passes. Swapping two views of the same type,
   * such as the two RadioButtons or the two CBTextViews, would compile but connect the wrong view.
   */
  protected DialogSubscriptionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CBButtonView btnContinue, AppCompatImageView imgClose,
      ConstraintLayout llContainer, LinearLayout llTryForFree, LinearLayout llYearly,
      RadioButton rbMonthly, RadioButton rbYearly, CBTextView tvFree, CTextView tvMonthlyPrice,
      CBTextView tvYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.llContainer = llContainer;
    this.llTryForFree = llTryForFree;
    this.llYearly = llYearly;
    this.rbMonthly = rbMonthly;
    this.rbYearly = rbYearly;
    this.tvFree = tvFree;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and nothing is attached.
    return ViewDataBinding.<DialogSubscriptionNewBinding>inflateInternal(inflater, R.layout.dialog_subscription_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is returned detached and the caller attaches it.
    return ViewDataBinding.<DialogSubscriptionNewBinding>inflateInternal(inflater, R.layout.dialog_subscription_new, null, false, component);
  }

  public static DialogSubscriptionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding is for dialog_subscription_new; any other binding type
    // throws ClassCastException.
    return (DialogSubscriptionNewBinding)bind(component, view, R.layout.dialog_subscription_new);
  }
}
