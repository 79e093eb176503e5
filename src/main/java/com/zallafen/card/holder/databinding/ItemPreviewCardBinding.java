/*
 * Declares the preview-card binding. It exposes the layout's single PinchZoomImageView as
 * imgViewPager and offers static inflate and bind entry points for R.layout.item_preview_card.
 * Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The chains end in ViewDataBinding.inflateInternal for a
 * new view, or in bind for an existing one.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.PinchZoomImageView;

public abstract class ItemPreviewCardBinding extends ViewDataBinding {
  @NonNull
  public final PinchZoomImageView imgViewPager;

  protected ItemPreviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PinchZoomImageView imgViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewPager = imgViewPager;
  }

  @NonNull
  public static ItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach. A parent that is not attached to can
    // still supply layout params to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_preview_card with the given parent, attach choice and binding
    // component.
    return ViewDataBinding.<ItemPreviewCardBinding>inflateInternal(inflater, R.layout.item_preview_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemPreviewCardBinding>inflateInternal(inflater, R.layout.item_preview_card, null, false, component);
  }

  public static ItemPreviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (ItemPreviewCardBinding)bind(component, view, R.layout.item_preview_card);
  }
}
