/*
 * Turns an inflated dialog_exception_dialog tree into its binding and runs a binding cycle that
 * touches no view. mapBindings fills an 8-slot array, the private constructor passes seven entries
 * to the parent, and invalidateAll marks the binding dirty and schedules a rebind. executeBindings
 * then only clears the flag. No variables or observable fields exist here.
 */
package com.zallafen.card.holder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;

public class DialogExceptionDialogBindingImpl extends DialogExceptionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow the order the ids are listed here, and slot 0 is the LinearLayout
        // root, giving the 8 passed to mapBindings. Example: tvTitle is slot 1, so bindings[1]
        // becomes the CMTextView passed fifth to the parent.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.llNo, 4);
        sViewsWithIds.put(R.id.tvNo, 5);
        sViewsWithIds.put(R.id.llYes, 6);
        sViewsWithIds.put(R.id.tvYes, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogExceptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogExceptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zallafen.card.holder.custom.CTextView) bindings[3]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[5]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[1]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to root. invalidateAll
        // comes last so the object is complete when the rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is what hasPendingBindings reports. requestRebind schedules
                // executeBindings, which clears it.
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
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

}
