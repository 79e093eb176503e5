/*
 * Concrete binding for the add-card-detail sheet. Its constructor maps 15 views (the root
 * CoordinatorLayout in slot 0, the rest found by id through sViewsWithIds) and passes slots 1 to
 * 14 to the base class in its parameter order. The layout binds no expressions, so isLoading is
 * only stored and executeBindings just clears the dirty flag. After construction, 0x2 from
 * invalidateAll is the only flag value ever set.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;

public class BottomSheetAddCardDetailBindingImpl extends BottomSheetAddCardDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.btnDone maps to slot 14, which the constructor casts to CBButtonView for
        // the btnDone field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvLable, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.edtCardName, 4);
        sViewsWithIds.put(R.id.edtCategory, 5);
        sViewsWithIds.put(R.id.edtContactNo, 6);
        sViewsWithIds.put(R.id.edtCardNote, 7);
        sViewsWithIds.put(R.id.FrameFront, 8);
        sViewsWithIds.put(R.id.llMainFront, 9);
        sViewsWithIds.put(R.id.imgFrontSide, 10);
        sViewsWithIds.put(R.id.FrameBack, 11);
        sViewsWithIds.put(R.id.llMainBackSide, 12);
        sViewsWithIds.put(R.id.imgBackSide, 13);
        sViewsWithIds.put(R.id.btnDone, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public BottomSheetAddCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view passed, FrameBack, comes from slot 11, so slot numbers and parameter
        // order differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zallafen.card.holder.custom.CBButtonView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[4]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[7]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[5]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then the binding is stored on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isLoading is accepted. Other ids return false, and a non-Boolean value fails the
        // cast.
        if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
