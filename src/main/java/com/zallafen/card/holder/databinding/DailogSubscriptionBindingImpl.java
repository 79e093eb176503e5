/*
 * Builds the subscription dialog's binding from an inflated view tree and runs an empty binding
 * cycle for it. The public constructor asks mapBindings for an 8-slot array and passes seven views
 * to the parent. invalidateAll then sets the dirty flag and requests a rebind, and executeBindings
 * only clears that flag. No variable or observable field is bound, so binding changes no view.
 */
package com.zallafen.card.holder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;

public class DailogSubscriptionBindingImpl extends DailogSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 index the bindings array, and slot 0 is the ConstraintLayout root, hence
        // the size 8. Example: imgad has slot 3 and is passed second to the parent as bindings[3].
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgsync, 2);
        sViewsWithIds.put(R.id.imgad, 3);
        sViewsWithIds.put(R.id.llTryForFree, 4);
        sViewsWithIds.put(R.id.tvMonthlyPrice, 5);
        sViewsWithIds.put(R.id.llYearly, 6);
        sViewsWithIds.put(R.id.tvYearlyPrice, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DailogSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DailogSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zallafen.card.holder.custom.CTextView) bindings[5]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to root. invalidateAll
        // runs last so the first pass finds the object complete.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

}
