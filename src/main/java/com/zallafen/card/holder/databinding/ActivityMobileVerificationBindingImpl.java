/*
 * mapBindings gathers ten views into a slot array, and the constructor hands them to the base
 * binding in a fixed order. It then builds two callbacks that report back through
 * _internalCallbackOnClick with ids 1 and 2. invalidateAll sets the 0x4 flag, and executeBindings
 * reacts to that flag alone by attaching the callbacks to imgBack and btnVerify.
 * setViewClickHandler stores the handler, sets 0x1 and requests a rebind, while setViewmoedl only
 * stores its value.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.generated.callback.OnClickListener;

/**
 * Binds the mobile verification layout and routes the back and verify taps to the current
 * ViewClickHandler. Listeners are attached once, and the handler is read again on every click.
 */
public class ActivityMobileVerificationBindingImpl extends ActivityMobileVerificationBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the plain views to their slots. Slots 0 to 2 hold the root, the back
        // image and the verify button, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMobile, 3);
        sViewsWithIds.put(R.id.tvMno, 4);
        sViewsWithIds.put(R.id.tvCode, 5);
        sViewsWithIds.put(R.id.llEdtMno, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.edtPhone, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;

    public ActivityMobileVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: three tagged views plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMobileVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the local field count, so this binding observes no fields.
        super(bindingComponent, root, 0
            , (com.zallafen.card.holder.custom.CBButtonView) bindings[2]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[7]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[5]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[4]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // The tags used to find these views are cleared once the views have been captured.
        this.btnVerify.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that executeBindings checks before attaching the listeners. It
                // replaces the earlier flags rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the variable is ignored.
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewmoedl == variableId) {
            setViewmoedl((com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler ViewClickHandler) {
        // Click callbacks read this field directly, so a new handler takes effect on the next tap
        // without waiting for a rebind.
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewmoedl(@Nullable com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel Viewmoedl) {
        // Only stored: no flag is set, no rebind is requested, and executeBindings never reads it.
        this.mViewmoedl = Viewmoedl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // The listeners are attached only on a full invalidate and then stay in place when the
        // handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnVerify.setOnClickListener(mCallback41);
            this.imgBack.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                // With a null handler the tap does nothing instead of throwing.
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onBack();
                }
            }
            break;
            // Id 2, the verify button, forwards to onVerify under the same null check.
            case 2: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.verification.viewmodel.Verificationviewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onVerify();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClickHandler
        flag 1 (0x2L): viewmoedl
        flag 2 (0x4L): null
    flag mapping end*/
}
