/*
 * Wires the slots found by mapBindings into the base fields and keeps two dirty bits: 0x1 for a
 * new card and 0x2 for a full invalidate. setData records the card, sets 0x1 and requests a
 * rebind. executeBindings then copies cardName into tvCardName when either bit is set.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.ui.home.datamodel.CardClass;

/**
 * Binds one card row: only the card name text is driven by data; the images, date, edit icon and
 * delete box are filled by the adapters.
 */
public class ItemCardBindingImpl extends ItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes for the views found by id. Slot 0 (the root) and slot 1 (tvCardName) come
        // from binding tags instead.
        sViewsWithIds.put(R.id.imgEdit, 2);
        sViewsWithIds.put(R.id.chkDelete, 3);
        sViewsWithIds.put(R.id.imgFrontSide, 4);
        sViewsWithIds.put(R.id.imgBackSide, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
    }

    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, tvCardName and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[1]
            , (com.zallafen.card.holder.custom.CTextView) bindings[6]
            );
        this.container.setTag(null);
        this.tvCardName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the 0x3 mask in executeBindings includes it, so the
                // name is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is ignored.
        if (com.zallafen.card.holder.BR.data == variableId) {
            setData((com.zallafen.card.holder.ui.home.datamodel.CardClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CardClass Data) {
        // Stored before the flag is set, so the next executeBindings reads this card.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setData during binding sets 0x1
            // again and requests another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataCardName = null;
        com.zallafen.card.holder.ui.home.datamodel.CardClass data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, dataCardName stays null, so setText receives null and the name
                // view is emptied.
                if (data != null) {
                    // read data.cardName
                    dataCardName = data.getCardName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the call when the text is unchanged, so a rebind with the same
            // name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, dataCardName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
