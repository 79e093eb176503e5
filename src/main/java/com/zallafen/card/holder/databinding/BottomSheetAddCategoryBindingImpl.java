/*
 * Wraps the bottom-sheet layout's views and runs the data binding cycle for it, though no view is
 * updated from data. The public constructor maps the view tree into a 16-slot array, hands fifteen
 * views to the parent binding, links the root and calls invalidateAll to mark the binding dirty
 * and schedule a rebind. executeBindings then only clears the flags. setVariable accepts one
 * variable, isLoading, and routes it to setIsLoading.
 */
package com.zallafen.card.holder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;

public class BottomSheetAddCategoryBindingImpl extends BottomSheetAddCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its slot in the bindings array. Slot 0 is kept for the root, so these run 1
        // to 15, which matches the size 16 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.tvCategoryLable, 2);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgClose, 3);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.categoryName, 4);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.flBlue, 5);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgSelectedBlue, 6);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.flYellow, 7);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgSelectedYellow, 8);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.flRed, 9);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgSelectedRed, 10);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.flSkyBlue, 11);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgSelectedSkyBlue, 12);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.flGreen, 13);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgSelectedGreen, 14);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.btnDone, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2. Every read and write takes the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetAddCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: btnDone has slot 15, so mapBindings puts that button at bindings[15] and the
        // private constructor casts it to CBButtonView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked locally, which is why onFieldChange has
        // nothing to handle. Each cast must match the view type in the layout, or it throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.zallafen.card.holder.custom.CBButtonView) bindings[15]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to root. invalidateAll
        // runs last so the first rebind sees a fully built object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the isLoading id is accepted. A non-Boolean value fails the cast with
        // ClassCastException, while null passes through. Any other id returns false.
        if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Only stores the value; it neither changes mDirtyFlags nor requests a rebind.
        this.mIsLoading = IsLoading;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads a variable, so the pass just clears the flags under the lock and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

}
