/*
 * Holds typed references to the views of the add-category bottom sheet, plus one bindable
 * isLoading value. The views include five FrameLayouts (flBlue, flGreen, flRed, flSkyBlue,
 * flYellow) and five imgSelected images with the same suffixes. The inflate and bind overloads
 * build a binding from R.layout.bottom_sheet_add_category. The protected constructor stores each
 * view once in a final field. setIsLoading is abstract, so a subclass supplies how the value is
 * stored, while getIsLoading reads the shared mIsLoading field.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CBButtonView;
import com.zallafen.card.holder.custom.CBTextView;
import com.zallafen.card.holder.custom.CEditTextView;

public abstract class BottomSheetAddCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CBButtonView btnDone;

  @NonNull
  public final CEditTextView categoryName;

  @NonNull
  public final LinearLayout container;

  /**
   * Each fl frame has an imgSelected image with the same suffix, for example flRed and
   * imgSelectedRed.
   */
  @NonNull
  public final FrameLayout flBlue;

  @NonNull
  public final FrameLayout flGreen;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final FrameLayout flSkyBlue;

  @NonNull
  public final FrameLayout flYellow;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSelectedBlue;

  @NonNull
  public final AppCompatImageView imgSelectedGreen;

  @NonNull
  public final AppCompatImageView imgSelectedRed;

  @NonNull
  public final AppCompatImageView imgSelectedSkyBlue;

  @NonNull
  public final AppCompatImageView imgSelectedYellow;

  @NonNull
  public final CBTextView tvCategoryLable;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * Views must arrive in exactly this parameter order. Five FrameLayouts and six
   * AppCompatImageViews share types, so a swapped pair would compile and bind the wrong view.
   */
  protected BottomSheetAddCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CBButtonView btnDone, CEditTextView categoryName, LinearLayout container, FrameLayout flBlue,
      FrameLayout flGreen, FrameLayout flRed, FrameLayout flSkyBlue, FrameLayout flYellow,
      AppCompatImageView imgClose, AppCompatImageView imgSelectedBlue,
      AppCompatImageView imgSelectedGreen, AppCompatImageView imgSelectedRed,
      AppCompatImageView imgSelectedSkyBlue, AppCompatImageView imgSelectedYellow,
      CBTextView tvCategoryLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.categoryName = categoryName;
    this.container = container;
    this.flBlue = flBlue;
    this.flGreen = flGreen;
    this.flRed = flRed;
    this.flSkyBlue = flSkyBlue;
    this.flYellow = flYellow;
    this.imgClose = imgClose;
    this.imgSelectedBlue = imgSelectedBlue;
    this.imgSelectedGreen = imgSelectedGreen;
    this.imgSelectedRed = imgSelectedRed;
    this.imgSelectedSkyBlue = imgSelectedSkyBlue;
    this.imgSelectedYellow = imgSelectedYellow;
    this.tvCategoryLable = tvCategoryLable;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the bottom_sheet_add_category layout and returns its binding typed
    // as this class.
    return ViewDataBinding.<BottomSheetAddCategoryBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_category, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddCategoryBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_category, null, false, component);
  }

  public static BottomSheetAddCategoryBinding bind(@NonNull View view) {
    // view must be the root of an inflated bottom_sheet_add_category layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view from bottom_sheet_add_category.
    return (BottomSheetAddCategoryBinding)bind(component, view, R.layout.bottom_sheet_add_category);
  }
}
