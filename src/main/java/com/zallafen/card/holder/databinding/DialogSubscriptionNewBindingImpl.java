/*
 * Turns an inflated dialog_subscription_new tree into its binding. The root ConstraintLayout
 * serves both as the root and as the llContainer field. mapBindings fills a 10-slot array and the
 * private constructor hands all ten entries to the parent. invalidateAll then marks the binding
 * dirty and schedules a rebind whose executeBindings only clears the flag. No variables or
 * observable fields are bound.
 */
package com.zallafen.card.holder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;

public class DialogSubscriptionNewBindingImpl extends DialogSubscriptionNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 are set here, and slot 0 is the root, so the array size is 10. Example:
        // rbYearly has slot 4 and reaches the parent as the seventh view.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.llYearly, 2);
        sViewsWithIds.put(R.id.tvYearlyPrice, 3);
        sViewsWithIds.put(R.id.rbYearly, 4);
        sViewsWithIds.put(R.id.llTryForFree, 5);
        sViewsWithIds.put(R.id.tvFree, 6);
        sViewsWithIds.put(R.id.tvMonthlyPrice, 7);
        sViewsWithIds.put(R.id.rbMonthly, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }
    /**
     * All bits start set, so the binding reads as pending until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSubscriptionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zallafen.card.holder.custom.CBButtonView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[6]
            , (com.zallafen.card.holder.custom.CTextView) bindings[7]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[3]
            );
        // The root is reached through llContainer because there is no separate root field. Its tag
        // is cleared before setRootTag links this binding to root, and invalidateAll comes last.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id counts as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is all the pass does. After it, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

}
