/*
 * Binds the card-list screen layout. It places the inflated views into typed fields, attaches two
 * click listeners that forward to a handler object, and keeps an included topbar binding in step
 * with its own. Setters record a variable and set bits in mDirtyFlags; executeBindings later
 * copies and clears those bits and does only the work they select. invalidateAll sets the 0x10 bit
 * that attaches the listeners, so the constructor calls it once every field exists. Clicks arrive
 * at _internalCallbackOnClick, which reads the current handler at click time and picks an action
 * by the listener's source id.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCardListBindingImpl extends ActivityCardListBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots (indices 0 to 12); slot 1 is the FrameLayout that hosts the included
        // topbar layout, and the topbar's own binding is placed at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {4},
            new int[] {com.zallafen.card.holder.R.layout.topbar});
        // Maps layout view ids to slot indices, so mapBindings can place views that have an id but
        // no binding expression; these take indices 5 to 12, after the include at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llContainer, 5);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.tvTitle, 6);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.tvLable, 7);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.rvCards, 8);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llEmpty, 9);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.imgProfile, 10);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdView, 11);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAdViewFacebook, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;

    public ActivityCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 13-entry array filled according
        // to sIncludes and sViewsWithIds; the private constructor then casts its entries into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the topbar that
        // onFieldChange handles; index 1 becomes flTopbar and index 2 becomes imgDelete, which
        // later gets the delete listener.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zallafen.card.holder.databinding.TopbarBinding) bindings[4]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.flTopbar.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers topbar as a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // listeners
        mCallback43 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and listener exists, so the first executeBindings pass sees
        // bit 0x10 and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x10, the only bit executeBindings tests for this
                // binding's own views.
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
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; any other id leaves variableSet false, which tells the
        // caller that this layout has no such variable.
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            // Bit 0x2 records the new handler, but executeBindings only rewires listeners on 0x10;
            // clicks still use the new handler because the callback reads mViewClickHandler each
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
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
                // Local field 0 is the topbar counted by the 1 passed to the super constructor;
                // any other id returns false, which means nothing changed.
                return onChangeTopbar((com.zallafen.card.holder.databinding.TopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(com.zallafen.card.holder.databinding.TopbarBinding Topbar, int fieldId) {
        // Only BR._all from the topbar sets bit 0x1; any other field id reports no change and
        // causes no rebind.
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
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for a later rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only after invalidateAll: mCallback42 (id 1) goes on the delete image, and
            // mCallback43 (id 2) goes on the image at index 3.
            this.imgDelete.setOnClickListener(mCallback42);
            this.mboundView3.setOnClickListener(mCallback43);
        }
        // Runs on every pass, whatever bits were set, so the topbar applies its own pending
        // changes in the same pass.
        executeBindingsOn(topbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClickHandler
        com.zallafen.card.holder.ui.cardlist.viewmodel.CardListViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;
        // viewClickHandler.deleteCard()
        boolean viewClickHandlerDeleteCard = false;
        // viewClickHandler.onAddCategoryClick()
        boolean viewClickHandlerOnAddCategoryClick = false;



        // The handler is read once into a local, so the null check and the call see the same
        // object; if it is null the click does nothing.
        viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
        if (viewClickHandlerJavaLangObjectNull) {


            // Example: a tap on imgDelete arrives with sourceId 1 and calls deleteCard, sourceId 2
            // calls onAddCategoryClick, and any other id calls neither.
            switch(sourceId) {
                case 1: {
                    viewClickHandlerDeleteCard = true;
                    break;
                }
                case 2: {
                    viewClickHandlerOnAddCategoryClick = true;
                    break;
                }
            }
            if (viewClickHandlerDeleteCard) {
                        viewClickHandler.deleteCard();
            }
            else if (viewClickHandlerOnAddCategoryClick) {
                        viewClickHandler.onAddCategoryClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
