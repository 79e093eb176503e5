/*
 * Gives typed access to the error popup's two image views, its LinearLayout and its CTextView,
 * with static factories that inflate error_popup or bind an existing view to it. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overload. That overload
 * calls inflateInternal or bind with R.layout.error_popup. A concrete subclass supplies the views.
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
import com.zallafen.card.holder.custom.CTextView;

public abstract class ErrorPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final AppCompatImageView imgErrorCancel;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final CTextView tvError;

  /**
   * The views are stored as passed. imgError and imgErrorCancel share a type, so the compiler
   * cannot catch the caller swapping them.
   */
  protected ErrorPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgError, AppCompatImageView imgErrorCancel, LinearLayout llError,
      CTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgError = imgError;
    this.imgErrorCancel = imgErrorCancel;
    this.llError = llError;
    this.tvError = tvError;
  }

  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no effect and the tree comes back unattached.
    return ViewDataBinding.<ErrorPopupBinding>inflateInternal(inflater, R.layout.error_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller owns placing the returned tree.
    return ViewDataBinding.<ErrorPopupBinding>inflateInternal(inflater, R.layout.error_popup, null, false, component);
  }

  public static ErrorPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding is for error_popup; any other binding type throws
    // ClassCastException.
    return (ErrorPopupBinding)bind(component, view, R.layout.error_popup);
  }
}
