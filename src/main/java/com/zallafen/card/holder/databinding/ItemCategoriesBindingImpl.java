/*
 * Binds one category row. setData stores the category and sets dirty bit 0x1, and the next
 * executeBindings pass copies the category's name into tvCateName. The other four views carry no
 * expressions and are found by id for row code to fill. Dirty state is one long, read and written
 * only under the instance lock.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass;

/**
 * Binds one row of the categories list: only the category name text is driven by data, while the
 * other views are looked up by id.
 */
public class ItemCategoriesBindingImpl extends ItemCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // There is no slot 1 here because tvCateName carries an expression and is found by its
        // binding tag, not by its id. Slot 0 is the root.
        sViewsWithIds.put(R.id.cvFolder, 2);
        sViewsWithIds.put(R.id.imgFolder, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
        sViewsWithIds.put(R.id.imgEdit, 5);
    }

    public ItemCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example imgEdit comes
        // from slot 5 and imgFolder from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[1]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings read, on both views that had one.
        this.container.setTag(null);
        this.tvCateName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and setData adds 0x1. executeBindings tests the
                // mask 0x3, so either bit refreshes the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false to say nothing was set. A value
        // that is not a CategoryClass fails the cast.
        if (com.zallafen.card.holder.BR.data == variableId) {
            setData((com.zallafen.card.holder.ui.categories.datamodel.CategoryClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CategoryClass Data) {
        // The field is written before the flag is set, and notifyPropertyChanged tells observers
        // of this binding about the new category.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setData during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCategoryName = null;
        com.zallafen.card.holder.ui.categories.datamodel.CategoryClass data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves dataCategoryName null, so the name view shows no text
                // rather than the previous row's name.
                if (data != null) {
                    // read data.categoryName
                    dataCategoryName = data.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setData on the first pass the flags are 0x3, and 0x3 & 0x3 is
            // non-zero, so the name is read and set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCateName, dataCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
