/*
 * Connects the home screen layout to a click handler and an included top bar. Construction maps
 * the inflated tree into 23 slots and passes the typed views to the superclass. It then calls
 * invalidateAll, so the first executeBindings pass attaches the two click listeners. Clicks come
 * back through _internalCallbackOnClick, which reads mViewClickHandler at click time and calls it
 * only when non-null. A 64-bit dirty mask, guarded by synchronizing on this instance, records what
 * must be rebound, and the included topbar binding is invalidated, checked and rebound along with
 * this one.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 slots cover tagged views 0 to 3, the include at 4 and the id-mapped views 5 to
        // 22; the same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1, flTopbar, holds the include named topbar, whose binding lands in
        // slot 4 and is built from the topbar layout.
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {4},
            new int[] {com.zallafen.card.holder.R.layout.topbar});
        // Views found only by id go into the slot given here; for example the view with id appbar
        // ends up in bindings[15], which is the first view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llContainer, 5);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.main_content, 6);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.nestedScroll, 7);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llMain, 8);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llCategory, 9);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.rvCategory, 10);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llRecent, 11);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.rvRecent, 12);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAllCard, 13);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.rvAllCards, 14);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.appbar, 15);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.collapsing_toolbar, 16);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.ivEmpty, 17);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.edtSearchCard, 18);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llEmpty, 19);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgProfile, 20);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdView, 21);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdViewFacebook, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zallafen.card.holder.custom.CMTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order. The 1 is the number of
     * observed local fields, and topbar is field 0 in onFieldChange.
     */
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zallafen.card.holder.databinding.TopbarBinding) bindings[4]
            );
        // These tags only served to locate views while mapping, so they are cleared once each view
        // is stored.
        this.fabBtn.setTag(null);
        this.flTopbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zallafen.card.holder.custom.CMTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as part of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x10, the bit executeBindings tests
                // before attaching listeners; the topbar is invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        topbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists when this mask is non-zero or when the included topbar still has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * An id this layout does not declare returns false; a value of the wrong type for a known id
     * fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind. executeBindings does not test that bit, but the
     * listeners read mViewClickHandler on every click, so the new handler takes effect on the next
     * click.
     */
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit is set and no rebind is requested, and setViewModel
     * below behaves the same way.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included topbar the same owner, so both bindings follow one lifecycle.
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
        switch (fieldId) {
            // Only BR._all marks bit 0x1 and counts as handled; any other property id returns
            // false.
            case com.zallafen.card.holder.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change made during this pass sets
        // bits in the fresh mask and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // Listeners are attached only when bit 0x10 is set by invalidateAll, and the same listener
        // objects are reused on every pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabBtn.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        // The topbar's pending bindings run after this binding's own.
        executeBindingsOn(topbar);
    }
    /**
     * The handler is read once into a local, so it cannot be swapped between the null check and
     * the call. A null handler makes the click do nothing, and an unknown source id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallafen.card.holder.ui.home.viewmodel.HomeViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onViewAllCategoryClick();
                }
                break;
            }
            case 2: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onAddCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topbar
        flag 1 (0x2L): viewClickHandler
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
