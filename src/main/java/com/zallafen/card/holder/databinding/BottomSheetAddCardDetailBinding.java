/*
 * Holds typed references to the views of the add-card-detail bottom sheet, plus one bindable
 * isLoading value. It also offers the inflate and bind overloads that build a binding from
 * R.layout.bottom_sheet_add_card_detail. The protected constructor sets the view fields once and
 * leaves them final. setIsLoading is abstract, so a subclass decides how the value is stored,
 * while getIsLoading reads the shared mIsLoading field.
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

public abstract class BottomSheetAddCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FrameBack;

  @NonNull
  public final FrameLayout FrameFront;

  @NonNull
  public final CBButtonView btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CEditTextView edtCardName;

  @NonNull
  public final CEditTextView edtCardNote;

  @NonNull
  public final CEditTextView edtCategory;

  @NonNull
  public final CEditTextView edtContactNo;

  @NonNull
  public final AppCompatImageView imgBackSide;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFrontSide;

  @NonNull
  public final LinearLayout llMainBackSide;

  @NonNull
  public final LinearLayout llMainFront;

  @NonNull
  public final CBTextView tvLable;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * Callers must pass views in exactly this parameter order. Swapping two views of the same type,
   * such as two CEditTextView fields, would still compile but bind the wrong view to each field.
   */
  protected BottomSheetAddCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FrameBack, FrameLayout FrameFront, CBButtonView btnDone,
      LinearLayout container, CEditTextView edtCardName, CEditTextView edtCardNote,
      CEditTextView edtCategory, CEditTextView edtContactNo, AppCompatImageView imgBackSide,
      AppCompatImageView imgClose, AppCompatImageView imgFrontSide, LinearLayout llMainBackSide,
      LinearLayout llMainFront, CBTextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FrameBack = FrameBack;
    this.FrameFront = FrameFront;
    this.btnDone = btnDone;
    this.container = container;
    this.edtCardName = edtCardName;
    this.edtCardNote = edtCardNote;
    this.edtCategory = edtCategory;
    this.edtContactNo = edtContactNo;
    this.imgBackSide = imgBackSide;
    this.imgClose = imgClose;
    this.imgFrontSide = imgFrontSide;
    this.llMainBackSide = llMainBackSide;
    this.llMainFront = llMainFront;
    this.tvLable = tvLable;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetAddCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<BottomSheetAddCardDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddCardDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_card_detail, null, false, component);
  }

  public static BottomSheetAddCardDetailBinding bind(@NonNull View view) {
    // Uses the default component. view must be the root of an inflated
    // bottom_sheet_add_card_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view belongs to bottom_sheet_add_card_detail.
    return (BottomSheetAddCardDetailBinding)bind(component, view, R.layout.bottom_sheet_add_card_detail);
  }
}
