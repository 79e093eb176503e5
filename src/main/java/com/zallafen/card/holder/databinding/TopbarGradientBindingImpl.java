/*
 * Concrete binding for topbar_gradient that turns three Boolean properties into icon visibilities
 * and routes five icon clicks to a single TopBarClickListener. Setters store a value, set a bit in
 * mDirtyFlags while holding the object's lock, and request a rebind; executeBindings later takes
 * and clears those bits and touches only the views whose bits were set. Clicks reach
 * _internalCallbackOnClick through wrapped OnClickListener objects that each carry a source id,
 * and the listener is called with a resource string naming the tapped icon. Because the listener
 * field is read at click time, replacing it needs no rebind for clicks to reach the new listener.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;

public class TopbarGradientBindingImpl extends TopbarGradientBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at these fixed slots of the
        // 8-entry bindings array, after the tagged views at slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvTitleText, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * The number in each callback's name is not its source id: 29 is id 1 (menu), 30 is id 2
     * (back), 31 is id 3 (location), 32 is id 4 (search) and 33 is id 5 (add-event icon).
     */
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    public TopbarGradientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, with slots 0 to 5 for views tagged in the layout and
        // slots 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopbarGradientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because no property here is observable. The slot order
        // decides which view lands in which field, for example slot 1 becomes imgMenu and slot 5
        // becomes imgAddEvent.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views; toolbar and
        // tvTitleText were found by id and are left untouched.
        this.appBarLayout.setTag(null);
        this.imgAddEvent.setTag(null);
        this.imgBack.setTag(null);
        this.imgLocation.setTag(null);
        this.imgMenu.setTag(null);
        this.imgSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, which sets all three visibilities and attaches all five
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 on its own already satisfies every mask in
                // executeBindings (0x22, 0x28, 0x30 and 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending whenever any bit has been set since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zallafen.card.holder.BR.topBarClickListener == variableId) {
            setTopBarClickListener((com.zallafen.card.holder.interfaces.TopBarClickListener) variable);
        }
        else if (com.zallafen.card.holder.BR.isBackShow == variableId) {
            setIsBackShow((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowAdd == variableId) {
            setIsShowAdd((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowSearch == variableId) {
            setIsShowSearch((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowHome == variableId) {
            setIsShowHome((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopBarClickListener(@Nullable com.zallafen.card.holder.interfaces.TopBarClickListener TopBarClickListener) {
        this.mTopBarClickListener = TopBarClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x1, so this rebind changes no view; clicks
            // reach the new listener because the callbacks read the field when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.topBarClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsBackShow(@Nullable Boolean IsBackShow) {
        this.mIsBackShow = IsBackShow;
        synchronized(this) {
            // Bit 0x2 selects the imgBack visibility block on the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isBackShow);
        super.requestRebind();
    }
    @Override
    public void setIsShowAdd(@Nullable Boolean IsShowAdd) {
        this.mIsShowAdd = IsShowAdd;
    }
    @Override
    public void setIsShowSearch(@Nullable Boolean IsShowSearch) {
        this.mIsShowSearch = IsShowSearch;
        synchronized(this) {
            // Bit 0x8 selects the imgSearch visibility block on the next executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowSearch);
        super.requestRebind();
    }
    @Override
    public void setIsShowHome(@Nullable Boolean IsShowHome) {
        this.mIsShowHome = IsShowHome;
        synchronized(this) {
            // Bit 0x10 drives the visibility of imgAddEvent, since the layout has no separate home
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowHome);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during the bind
        // sets fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
        java.lang.Boolean isBackShow = mIsBackShow;
        java.lang.Boolean isShowSearch = mIsShowSearch;
        java.lang.Boolean isShowHome = mIsShowHome;
        int isBackShowViewVISIBLEViewGONE = 0;
        int isShowSearchViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowHomeViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBackShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowSearch = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowHome = false;

        // Runs when isBackShow changed (0x2) or on a full bind (0x20). safeUnbox turns null into
        // false, so a null value hides the icon: setIsBackShow(null) sets 0x2, the 0x22 mask
        // matches, safeUnbox gives false and the result is View.GONE.
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isBackShow)
            androidxDatabindingViewDataBindingSafeUnboxIsBackShow = androidx.databinding.ViewDataBinding.safeUnbox(isBackShow);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBackShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBackShow) ? View.VISIBLE : View.GONE
                isBackShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsBackShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for isShowSearch, selected by 0x8 or the full-bind bit; null or false gives
        // View.GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch)
            androidxDatabindingViewDataBindingSafeUnboxIsShowSearch = androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowSearch) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch) ? View.VISIBLE : View.GONE
                isShowSearchViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for isShowHome, selected by 0x10 or the full-bind bit; its result is
        // applied to imgAddEvent.
        if ((dirtyFlags & 0x30L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowHome)
            androidxDatabindingViewDataBindingSafeUnboxIsShowHome = androidx.databinding.ViewDataBinding.safeUnbox(isShowHome);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowHome) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowHome) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowHomeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowHome) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setIsShowHome(true) sets 0x10, which matches 0x30, so imgAddEvent becomes
        // VISIBLE while the imgBack and imgSearch blocks are skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imgAddEvent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowHomeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.imgBack.setVisibility(isBackShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.imgSearch.setVisibility(isShowSearchViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full bind, and later property changes never reassign
        // them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgAddEvent.setOnClickListener(mCallback33);
            this.imgBack.setOnClickListener(mCallback30);
            this.imgLocation.setOnClickListener(mCallback31);
            this.imgMenu.setOnClickListener(mCallback29);
            this.imgSearch.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id each wrapper was built with selects the icon, and therefore the string
        // resource sent along with the clicked view.
        switch(sourceId) {
            case 1: {
                // topBarClickListener
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
            // A click that arrives while no listener is set is dropped.
            if (topBarClickListenerJavaLangObjectNull) {
                // imgMenu.getResources().getString(@string/menu)
                java.lang.String imgMenuGetResourcesGetString = this.imgMenu.getResources().getString(R.string.menu);

                topBarClickListener.onTopBarClickListener(callbackArg_0, imgMenuGetResourcesGetString);
            }
            break;
        }
        case 2: {
            // topBarClickListener
            com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
            // topBarClickListener != null
            boolean topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
            if (topBarClickListenerJavaLangObjectNull) {
                // imgBack.getResources().getString(@string/back)
                java.lang.String imgBackGetResourcesGetString = this.imgBack.getResources().getString(R.string.back);

                topBarClickListener.onTopBarClickListener(callbackArg_0, imgBackGetResourcesGetString);
            }
            break;
        }
        case 3: {
            // topBarClickListener
            com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
            // topBarClickListener != null
            boolean topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
            if (topBarClickListenerJavaLangObjectNull) {
                // imgLocation.getResources().getString(@string/location)
                java.lang.String imgLocationGetResourcesGetString = this.imgLocation.getResources().getString(R.string.location);

                topBarClickListener.onTopBarClickListener(callbackArg_0, imgLocationGetResourcesGetString);
            }
            break;
        }
        case 4: {
            // topBarClickListener
            com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
            // topBarClickListener != null
            boolean topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
            if (topBarClickListenerJavaLangObjectNull) {
                // imgSearch.getResources().getString(@string/search)
                java.lang.String imgSearchGetResourcesGetString = this.imgSearch.getResources().getString(R.string.search);

                topBarClickListener.onTopBarClickListener(callbackArg_0, imgSearchGetResourcesGetString);
            }
            break;
        }
        case 5: {
            // topBarClickListener
            com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
            // topBarClickListener != null
            boolean topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
            if (topBarClickListenerJavaLangObjectNull) {
                // imgAddEvent.getResources().getString(@string/home)
                java.lang.String imgAddEventGetResourcesGetString = this.imgAddEvent.getResources().getString(R.string.home);

                topBarClickListener.onTopBarClickListener(callbackArg_0, imgAddEventGetResourcesGetString);
            }
            break;
        }
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarClickListener
        flag 1 (0x2L): isBackShow
        flag 3 (0x8L): isShowSearch
        flag 4 (0x10L): isShowHome
        flag 5 (0x20L): null
        flag 6 (0x40L): isBackShow ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isBackShow ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isShowSearch ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isShowSearch ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isShowHome ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isShowHome ? View.VISIBLE : View.GONE
    flag mapping end*/
}
