/*
 * Binds the edit-profile layout's four clickable views to a click handler object and tells the
 * data binding runtime when that wiring must be redone. The constructor maps the inflated view
 * tree into a 15-slot array and hands the slots to the parent class. It then creates one click
 * listener per clickable view and calls invalidateAll, so the first executeBindings pass attaches
 * them. The listeners stay fixed, and each click reads the current handler at that moment, so
 * swapping the handler needs no rebind to take effect. mDirtyFlags is shared between the setters
 * and executeBindings, and it is only touched under a lock on this object.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.generated.callback.OnClickListener;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 4 have no entry here; they are
        // found by their tags while mapping, which is why the constructor clears those tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nesatedView, 5);
        sViewsWithIds.put(R.id.tvProfileLable, 6);
        sViewsWithIds.put(R.id.tvEditLable, 7);
        sViewsWithIds.put(R.id.constraintLayoutProfile, 8);
        sViewsWithIds.put(R.id.imgEdit, 9);
        sViewsWithIds.put(R.id.edtUserName, 10);
        sViewsWithIds.put(R.id.edtmail, 11);
        sViewsWithIds.put(R.id.edtmno, 12);
        sViewsWithIds.put(R.id.llAdView, 13);
        sViewsWithIds.put(R.id.llAdViewFacebook, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card at slot 3 opens profile editing on click; it is held here because the parent class
     * exposes no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Each listener carries a fixed id that _internalCallbackOnClick switches on: 1 is the back
     * image, 2 the profile image, 3 the card and 4 the verify button.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: indices 0 to 14 cover the five tagged views and the ten ID-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zallafen.card.holder.custom.CBButtonView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[10]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[11]
            , (com.zallafen.card.holder.custom.CEditTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[7]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[6]
            );
        // Clears the tags that were used to find these views during mapping.
        this.btnVerify.setTag(null);
        this.imgBack.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        // Associates the root view with this binding, so a later lookup of the binding from the
        // same view can return it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // This must come after the listeners exist, because the rebind it schedules is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit that executeBindings tests; it replaces any
                // earlier bits rather than OR-ing into them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a handler change, even though
            // executeBindings only acts on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewmodel == variableId) {
            setViewmodel((com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler ViewClickHandler) {
        // Bit 0x1 marks the handler as changed. notifyPropertyChanged alerts observers of this
        // binding, and requestRebind schedules executeBindings.
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel Viewmodel) {
        // Stores the view model only, with no dirty bit, notification or rebind, since
        // executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // Listeners are attached only on a full refresh. A handler change alone (0x1) leaves them
        // as they are, which works because they look the handler up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnVerify.setOnClickListener(mCallback9);
            this.imgBack.setOnClickListener(mCallback6);
            this.imgProfile.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping the card runs mCallback8 with id 3, which calls onEditProfile on the
        // current handler. Ids outside 1 to 4 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                // The handler is copied to a local first, so a concurrent
                // setViewClickHandler(null) cannot null it between this check and the call. With
                // no handler set, the click is ignored.
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onBack();
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onViewProfile();
                }
            }
            break;
            case 3: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onEditProfile();
                }
            }
            break;
            case 4: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;

                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {

                    viewClickHandler.onSave();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
