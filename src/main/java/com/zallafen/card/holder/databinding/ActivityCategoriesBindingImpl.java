/*
 * Binds the categories screen. It places the mapped views into the fields of
 * ActivityCategoriesBinding, attaches one click listener to the add image, and keeps the included
 * topbar binding in step. Setters set bits in mDirtyFlags and executeBindings applies and clears
 * them. invalidateAll supplies the 0x10 bit that attaches the listener, so the constructor calls
 * it last. A click on addCard reaches _internalCallbackOnClick, which calls onAddCategoryClick on
 * whatever handler is set at that moment.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCategoriesBindingImpl extends ActivityCategoriesBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots (0 to 10); slot 1 is the FrameLayout that holds the included topbar, and
        // the topbar's binding is placed at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {3},
            new int[] {com.zallafen.card.holder.R.layout.topbar});
        // Views found only by id take slots 4 to 10, after the topbar include at 3; for example,
        // edtSearchCategory lands at 5 and rvCategory at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llContainer, 4);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.edtSearchCategory, 5);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.rvCategory, 6);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llEmpty, 7);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgProfile, 8);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdView, 9);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdViewFacebook, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public ActivityCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array from the views under root, using the two static
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the topbar at slot 0; index 2 becomes addCard, the only view
        // that gets a listener.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zallafen.card.holder.databinding.TopbarBinding) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.addCard.setTag(null);
        this.flTopbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes topbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // listeners
        mCallback10 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        // Called after all fields are set, so the first executeBindings pass sees bit 0x10 and
        // attaches mCallback10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x10, the only bit executeBindings tests here.
                mDirtyFlags = 0x10L;
        }
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the topbar also counts as pending here.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            // Any other variable id returns false, so the caller learns that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the listener reads mViewClickHandler on each
            // click, so a new handler takes effect without rewiring.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel ViewModel) {
        // Only stores the value: no dirty bit, no notification and no rebind.
        this.mViewModel = ViewModel;
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((com.zallafen.card.holder.databinding.TopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(com.zallafen.card.holder.databinding.TopbarBinding Topbar, int fieldId) {
        // Only BR._all from the topbar sets bit 0x1; any other field id reports no change.
        if (fieldId == com.zallafen.card.holder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the bits under the lock, so changes made during this pass set
            // new bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a pass that follows invalidateAll.
            this.addCard.setOnClickListener(mCallback10);
        }
        // The topbar is rebound on every pass, whatever bits were set.
        executeBindingsOn(topbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;
        // viewClickHandler
        com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;



        // The handler is read once into a local; if it is null, the click does nothing.
        viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
        if (viewClickHandlerJavaLangObjectNull) {


            viewClickHandler.onAddCategoryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
