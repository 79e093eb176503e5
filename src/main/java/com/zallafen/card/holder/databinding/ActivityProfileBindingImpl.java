/*
 * Connects the profile screen's inflated layout to a click handler object. The constructor
 * collects the layout's 27 views into an array, hands them to the base binding class, and wraps
 * eight of them in click listeners that each carry a numeric source id. The first binding pass
 * (bit 0x8 of mDirtyFlags) attaches those listeners. After that, every click arrives in
 * _internalCallbackOnClick, which picks the handler method by source id and calls it on whatever
 * handler setViewClickHandler last stored. The isLoading and viewModel values are stored but not
 * read by any method of this class, and mDirtyFlags is shared between the setters and
 * executeBindings under this object's lock.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;

/**
 * Implementing the Listener interface lets each per-view listener object call back into this
 * binding with its own source id, so one method serves all eight clickable views.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts with their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so mapBindings can place views that are
        // found only by id. Slots 9 to 26 come from this table. Slots 0 to 8 hold the nine views
        // the layout marks for binding, which are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nesatedView, 9);
        sViewsWithIds.put(R.id.ll_profile, 10);
        sViewsWithIds.put(R.id.imgProfile, 11);
        sViewsWithIds.put(R.id.tvUserName, 12);
        sViewsWithIds.put(R.id.ll_backup, 13);
        sViewsWithIds.put(R.id.imggoogle, 14);
        sViewsWithIds.put(R.id.imgfb, 15);
        sViewsWithIds.put(R.id.imgreload, 16);
        sViewsWithIds.put(R.id.txt_support, 17);
        sViewsWithIds.put(R.id.iv_share, 18);
        sViewsWithIds.put(R.id.iv_rate, 19);
        sViewsWithIds.put(R.id.iv_feedback, 20);
        sViewsWithIds.put(R.id.iv_policy, 21);
        sViewsWithIds.put(R.id.ll_more, 22);
        sViewsWithIds.put(R.id.iv_more, 23);
        sViewsWithIds.put(R.id.iv_logout, 24);
        sViewsWithIds.put(R.id.llAdView, 25);
        sViewsWithIds.put(R.id.llAdViewFacebook, 26);
    }
    /**
     * Each listener is created once in the constructor and reused on every binding pass. The
     * number in the field name is not the source id it carries: mCallback11 carries 1 and
     * mCallback18 carries 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the view tree under root and returns a 27-slot array. The private
     * constructor then casts each slot to its expected widget type, so a layout whose views differ
     * in type fails there with ClassCastException.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observable fields this binding tracks, which is why
        // onFieldChange never has work to do. The slot order follows the base constructor's
        // parameters, not the slot numbers: the first view passed comes from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.zallafen.card.holder.custom.CBTextView) bindings[12]
            , (com.zallafen.card.holder.custom.CTextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these nine views, leaving their
        // tags free for the rest of the app.
        this.constraintLayoutBackup.setTag(null);
        this.imgBack.setTag(null);
        this.imgEditProfile.setTag(null);
        this.llContainer.setTag(null);
        this.llFeedback.setTag(null);
        this.llLogout.setTag(null);
        this.llPrivacyPolicy.setTag(null);
        this.llRate.setTag(null);
        this.llShare.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 7);
        mCallback15 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 8);
        // Must come after the listeners are assigned, because it schedules the first
        // executeBindings, and that pass reads these fields to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit from setViewClickHandler is
                // dropped, which loses nothing because executeBindings ignores that bit.
                mDirtyFlags = 0x8L;
        }
        // Schedules a binding pass instead of running one at once, so several invalidations before
        // the next frame collapse into one pass.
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
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
    }
    @Override
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during the pass
            // sets its bit for the next pass instead of having it wiped. The field's all-ones
            // start value is replaced by 0x8 when the constructor calls invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;

        // Example: after construction the flags are 0x8, so the eight listeners are attached.
        // After only a setViewClickHandler call the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.constraintLayoutBackup.setOnClickListener(mCallback13);
            this.imgBack.setOnClickListener(mCallback11);
            this.imgEditProfile.setOnClickListener(mCallback12);
            this.llFeedback.setOnClickListener(mCallback16);
            this.llLogout.setOnClickListener(mCallback18);
            this.llPrivacyPolicy.setOnClickListener(mCallback17);
            this.llRate.setOnClickListener(mCallback15);
            this.llShare.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects the handler method. An id outside 1 to 8 matches no case and the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    // Example: a tap on imgBack arrives with sourceId 1 and calls onBack only if a
                    // handler has been set.
                    viewClickHandler.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.onEditProfile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    // Reached from a tap on constraintLayoutBackup, whose listener carries source
                    // id 3.
                    viewClickHandler.OpenBottom();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.ShareWithFriend();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.rateUs();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.feedback();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.privacyPolicy();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.zallafen.card.holder.ui.profile.viewmodel.ProfileViewmodel.ViewClickHandler viewClickHandler = mViewClickHandler;
                // viewClickHandler != null
                boolean viewClickHandlerJavaLangObjectNull = false;



                // Example: with no handler set yet, a tap on the logout view reaches case 8, finds
                // null and returns without calling anything.
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.onLogout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
