/*
 * Connects the login layout's five clickable views to a LoginViewModel.ViewClickHandler. The
 * constructor maps the tree into ten slots, passes the typed views to the superclass and creates
 * one listener per clickable view, each carrying its own source id. invalidateAll then sets bit
 * 0x8, so the first executeBindings pass attaches those listeners. A click reaches
 * _internalCallbackOnClick, which looks up the current handler and calls the method that matches
 * the source id, doing nothing when the handler is null.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The login layout has no included layouts, so no slot holds a nested binding.
        sIncludes = null;
        // Slots 6 to 9 are found by id, while slots 0 to 5 hold the tagged views: the root,
        // imgClose, tvSync, imgfb, imggoogle and imgMno.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zallafen.card.holder.R.id.container, 6);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.tvContinue, 7);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.llAllSocial, 8);
        sViewsWithIds.put(com.zallafen.card.holder.R.id.loginBtn, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 must cover the highest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed local fields means onFieldChange has nothing to route and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.login.widget.LoginButton) bindings[9]
            , (com.zallafen.card.holder.custom.CTextView) bindings[7]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[2]
            );
        // The tags only located these views during mapping and are cleared once each view is
        // stored.
        this.imgClose.setTag(null);
        this.imgMno.setTag(null);
        this.imgfb.setTag(null);
        this.imggoogle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSync.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x8, which executeBindings tests before attaching listeners.
                mDirtyFlags = 0x8L;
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

    /**
     * An unknown id returns false; a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. Listeners read mViewClickHandler at click time, so the
     * new handler is used on the next click without reattaching anything.
     */
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit or requesting a rebind, and setIsLoading below
     * does the same.
     */
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // Example: imgClose receives mCallback34, whose id 1 later selects onClose.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgClose.setOnClickListener(mCallback34);
            this.imgMno.setOnClickListener(mCallback38);
            this.imgfb.setOnClickListener(mCallback36);
            this.imggoogle.setOnClickListener(mCallback37);
            this.tvSync.setOnClickListener(mCallback35);
        }
    }
    /**
     * The handler is read once into a local, so a concurrent setViewClickHandler cannot change it
     * between the null check and the call. An id outside 1 to 5 is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallafen.card.holder.ui.login.viewmodel.LoginViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onMobile();
                }
                break;
            }
            case 3: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onFacebook();
                }
                break;
            }
            case 4: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onGoogle();
                }
                break;
            }
            case 1: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onClose();
                }
                break;
            }
            case 2: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onSync();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
