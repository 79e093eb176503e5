/*
 * Keeps the top bar in step with its variables. Each bound setter stores its value, ORs one bit
 * into mDirtyFlags, notifies observers and requests a rebind. executeBindings then snapshots and
 * clears the flags, and turns each changed Boolean into VISIBLE or GONE for the back, menu, more,
 * profile and search buttons and the title. Six fixed click callbacks are attached on a full
 * refresh. Each click comes back through _internalCallbackOnClick with a source id, which forwards
 * the clicked view and a string-resource label to whatever TopBarClickListener is stored at that
 * moment.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.interfaces.TopBarClickListener;

/**
 * Implements the callback Listener interface so the six click objects can route every click back
 * into this binding by number.
 */
public class TopbarBindingImpl extends TopbarBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and placed at slot 8. Slots
        // 0 to 7 are the views that carry tags.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    /**
     * Six click callbacks. Each one holds this binding and a source id from 1 to 6. They are
     * final, so the same objects are attached on every full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public TopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, which the private constructor casts into the base-class view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.zallafen.card.holder.custom.CMTextView) bindings[1]
            );
        // Clears the mapping tags on the eight tagged views; the root is then tagged for this
        // binding.
        this.appBarLayout.setTag(null);
        this.imgBack.setTag(null);
        this.imgLocation.setTag(null);
        this.imgMenu.setTag(null);
        this.imgMore.setTag(null);
        this.imgProfile.setTag(null);
        this.imgSearch.setTag(null);
        this.tvTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 5);
        // Source ids: 1 menu, 2 back, 3 location, 4 search, 5 profile, 6 more. The switch in
        // _internalCallbackOnClick uses these same numbers, so the two must change together.
        mCallback21 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 4);
        // The first pass attaches these callbacks, so they are built before that pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means refresh everything. It is the only bit that attaches click
                // listeners, and every visibility mask in executeBindings includes it next to the
                // setter's own bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, i.e. between a setter or invalidateAll and the next
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter. An unknown id returns false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (com.zallafen.card.holder.BR.topBarClickListener == variableId) {
            setTopBarClickListener((com.zallafen.card.holder.interfaces.TopBarClickListener) variable);
        }
        else if (com.zallafen.card.holder.BR.isTitleShow == variableId) {
            setIsTitleShow((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowMore == variableId) {
            setIsShowMore((java.lang.Boolean) variable);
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
        else if (com.zallafen.card.holder.BR.isMenuShow == variableId) {
            setIsMenuShow((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowProfile == variableId) {
            setIsShowProfile((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: 0x1 listener, 0x2 title, 0x4 more, 0x8 back, 0x20 search, 0x40 menu, 0x80
     * profile.
     */
    public void setTopBarClickListener(@Nullable TopBarClickListener TopBarClickListener) {
        this.mTopBarClickListener = TopBarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers registered on this binding that the variable
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.zallafen.card.holder.BR.topBarClickListener);
        super.requestRebind();
    }
    public void setIsTitleShow(@Nullable Boolean IsTitleShow) {
        this.mIsTitleShow = IsTitleShow;
        synchronized(this) {
            // Bit 0x2 matches mask 0x102, the mask that drives the title's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isTitleShow);
        super.requestRebind();
    }
    public void setIsShowMore(@Nullable Boolean IsShowMore) {
        this.mIsShowMore = IsShowMore;
        synchronized(this) {
            // Bit 0x4 matches mask 0x104 for imgMore.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowMore);
        super.requestRebind();
    }
    public void setIsBackShow(@Nullable Boolean IsBackShow) {
        this.mIsBackShow = IsBackShow;
        synchronized(this) {
            // Example: setIsBackShow(false) on a clean binding leaves the flags at 0x8. That
            // matches mask 0x108 in the next pass, so imgBack becomes GONE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isBackShow);
        super.requestRebind();
    }
    @Override
    public void setIsShowAdd(@Nullable Boolean IsShowAdd) {
        this.mIsShowAdd = IsShowAdd;
    }
    public void setIsShowSearch(@Nullable Boolean IsShowSearch) {
        this.mIsShowSearch = IsShowSearch;
        synchronized(this) {
            // Bit 0x20 matches mask 0x120 for imgSearch.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowSearch);
        super.requestRebind();
    }
    public void setIsMenuShow(@Nullable Boolean IsMenuShow) {
        this.mIsMenuShow = IsMenuShow;
        synchronized(this) {
            // Bit 0x40 matches mask 0x140 for imgMenu.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isMenuShow);
        super.requestRebind();
    }
    public void setIsShowProfile(@Nullable Boolean IsShowProfile) {
        this.mIsShowProfile = IsShowProfile;
        synchronized(this) {
            // Bit 0x80 matches mask 0x180 for imgProfile.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowProfile);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // ORs its bit into the cleared field and gets a pass of its own later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each variable to a local once, so all blocks below work from one consistent set
        // of values even if a setter runs meanwhile.
        com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
        java.lang.Boolean isTitleShow = mIsTitleShow;
        java.lang.Boolean isShowMore = mIsShowMore;
        java.lang.Boolean isBackShow = mIsBackShow;
        java.lang.Boolean isShowSearch = mIsShowSearch;
        java.lang.Boolean isMenuShow = mIsMenuShow;
        java.lang.Boolean isShowProfile = mIsShowProfile;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTitleShow = false;
        // Each visibility int starts at 0 and is only filled in when its mask matches. It is then
        // only written to a view under that same mask.
        int isTitleShowIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowMore = false;
        int isShowMoreIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBackShow = false;
        int isBackShowIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowSearch = false;
        int isShowSearchIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMenuShow = false;
        int isMenuShowIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowProfile = false;
        int isShowProfileIntGone = 0;

        // Mask 0x102 is the title bit plus the full-refresh bit. safeUnbox runs only for a
        // non-null value, so a null isTitleShow keeps the default false and hides the title.
        if ((dirtyFlags & 0x102L) != 0) {



                if (isTitleShow != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isTitleShow)
                    androidxDatabindingViewDataBindingSafeUnboxIsTitleShow = androidx.databinding.ViewDataBinding.safeUnbox(isTitleShow);
                }
                if((dirtyFlags & 0x102L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsTitleShow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isTitleShow) ? android.view.View.VISIBLE : android.view.View.GONE
                isTitleShowIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsTitleShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for the more button under mask 0x104: null or false gives GONE, and true
        // gives VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {



                if (isShowMore != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMore)
                    androidxDatabindingViewDataBindingSafeUnboxIsShowMore = androidx.databinding.ViewDataBinding.safeUnbox(isShowMore);
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsShowMore) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMore) ? android.view.View.VISIBLE : android.view.View.GONE
                isShowMoreIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Back button under mask 0x108. Example: after invalidateAll the flags are 0x100, and
        // 0x100 & 0x108 is nonzero, so a still-null isBackShow yields GONE on the first pass.
        if ((dirtyFlags & 0x108L) != 0) {



                if (isBackShow != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isBackShow)
                    androidxDatabindingViewDataBindingSafeUnboxIsBackShow = androidx.databinding.ViewDataBinding.safeUnbox(isBackShow);
                }
                if((dirtyFlags & 0x108L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsBackShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBackShow) ? android.view.View.VISIBLE : android.view.View.GONE
                isBackShowIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsBackShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Search button under mask 0x120, with the same null-means-hidden rule.
        if ((dirtyFlags & 0x120L) != 0) {



                if (isShowSearch != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch)
                    androidxDatabindingViewDataBindingSafeUnboxIsShowSearch = androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch);
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsShowSearch) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearch) ? android.view.View.VISIBLE : android.view.View.GONE
                isShowSearchIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsShowSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Menu button under mask 0x140, with the same null-means-hidden rule.
        if ((dirtyFlags & 0x140L) != 0) {



                if (isMenuShow != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isMenuShow)
                    androidxDatabindingViewDataBindingSafeUnboxIsMenuShow = androidx.databinding.ViewDataBinding.safeUnbox(isMenuShow);
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsMenuShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isMenuShow) ? android.view.View.VISIBLE : android.view.View.GONE
                isMenuShowIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsMenuShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Profile button under mask 0x180, with the same null-means-hidden rule.
        if ((dirtyFlags & 0x180L) != 0) {



                if (isShowProfile != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowProfile)
                    androidxDatabindingViewDataBindingSafeUnboxIsShowProfile = androidx.databinding.ViewDataBinding.safeUnbox(isShowProfile);
                }
                if((dirtyFlags & 0x180L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsShowProfile) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowProfile) ? android.view.View.VISIBLE : android.view.View.GONE
                isShowProfileIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsShowProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh. The callbacks read mTopBarClickListener
        // when clicked, so a listener stored later takes effect without attaching anything to the
        // views again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imgBack.setOnClickListener(mCallback20);
            // imgLocation gets a click listener here but has no visibility binding in this class.
            this.imgLocation.setOnClickListener(mCallback21);
            this.imgMenu.setOnClickListener(mCallback19);
            this.imgMore.setOnClickListener(mCallback24);
            this.imgProfile.setOnClickListener(mCallback23);
            this.imgSearch.setOnClickListener(mCallback22);
        }
        // Each view's visibility is written only when its own bit or 0x100 is set. Otherwise the
        // view keeps whatever visibility it last had.
        if ((dirtyFlags & 0x108L) != 0) {

            this.imgBack.setVisibility(isBackShowIntGone);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.imgMenu.setVisibility(isMenuShowIntGone);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.imgMore.setVisibility(isShowMoreIntGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.imgProfile.setVisibility(isShowProfileIntGone);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.imgSearch.setVisibility(isShowSearchIntGone);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // GONE removes the title from layout as well as hiding it, so the neighbouring views
            // can take its space.
            this.tvTitleText.setVisibility(isTitleShowIntGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the callback when it was built. Any other number falls
        // to default and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                // The field is read once into a local, so the listener that passed the null check
                // is the same object that gets called, even if another thread changes the field.
                // With no listener stored, the click does nothing.
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // Passes the clicked view and the text of R.string.menu, read through the
                        // menu button's resources, so the listener can tell which button fired.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgMenu.getResources().getString(R.string.menu));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // Back button: same null check, with the label taken from R.string.back.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgBack.getResources().getString(R.string.back));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // Location button: same null check, with the label taken from
                        // R.string.location.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgLocation.getResources().getString(R.string.location));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // Search button: same null check, with the label taken from
                        // R.string.search.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgSearch.getResources().getString(R.string.search));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // Profile button: same null check, with the label taken from
                        // R.string.profile.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgProfile.getResources().getString(R.string.profile));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.zallafen.card.holder.interfaces.TopBarClickListener topBarClickListener = mTopBarClickListener;
                // topBarClickListener != null
                boolean topBarClickListenerJavaLangObjectNull = false;
                topBarClickListenerJavaLangObjectNull = (topBarClickListener) != (null);
                if (topBarClickListenerJavaLangObjectNull) {
                        // More button: same null check, with the label taken from R.string.more.
                        topBarClickListener.onTopBarClickListener(callbackArg_0, this.imgMore.getResources().getString(R.string.more));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every update reaches the views through the setters
        // and invalidateAll.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
