/*
 * Exposes the exception dialog's seven views as fields, with static factories that inflate
 * dialog_exception_dialog or bind an existing view to it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal or
 * bind with the layout id.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CMTextView;
import com.zallafen.card.holder.custom.CTextView;

public abstract class DialogExceptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final CTextView tvMessage;

  @NonNull
  public final CMTextView tvNo;

  @NonNull
  public final CMTextView tvTitle;

  @NonNull
  public final CMTextView tvYes;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  /**
   * The subclass supplies the views from its mapped bindings array in this parameter order.
   * _localFieldCount tells the parent how many observable fields to track.
   */
  protected DialogExceptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNo, LinearLayout llYes, CTextView tvMessage,
      CMTextView tvNo, CMTextView tvTitle, CMTextView tvYes, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNo = llNo;
    this.llYes = llYes;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.view = view;
  }

  @NonNull
  public static DialogExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the tree returns unattached.
    return ViewDataBinding.<DialogExceptionDialogBinding>inflateInternal(inflater, R.layout.dialog_exception_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExceptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the tree comes back detached for the caller to
    // place.
    return ViewDataBinding.<DialogExceptionDialogBinding>inflateInternal(inflater, R.layout.dialog_exception_dialog, null, false, component);
  }

  public static DialogExceptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExceptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding is for dialog_exception_dialog; any other binding type
    // throws ClassCastException.
    return (DialogExceptionDialogBinding)bind(component, view, R.layout.dialog_exception_dialog);
  }
}
