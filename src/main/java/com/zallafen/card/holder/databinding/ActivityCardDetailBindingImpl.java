/*
 * Binds the card detail screen's views to its variables. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later reads the set bits and updates only the
 * views tied to them. Clicks on the front card, back card and contact row go through three
 * OnClickListener wrappers, whose ids lead back into _internalCallbackOnClick and on to the
 * current ViewClickHandler. The included topbar binding is tracked as local field 0. Invalidation,
 * pending checks, the lifecycle owner and every binding pass are passed on to it.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;

public class ActivityCardDetailBindingImpl extends ActivityCardDetailBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    /**
     * Index tables for mapBindings. sIncludes says that slot 1, the topbar frame, holds an
     * included topbar layout placed in slot 11, and sViewsWithIds assigns slots 12 to 18 to views
     * found by id. Together they describe the 19-element bindings array that the private
     * constructor unpacks.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {11},
            new int[] {R.layout.topbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 12);
        sViewsWithIds.put(R.id.llFolder, 13);
        sViewsWithIds.put(R.id.imgProfile, 14);
        sViewsWithIds.put(R.id.imgFront, 15);
        sViewsWithIds.put(R.id.imgBack, 16);
        sViewsWithIds.put(R.id.llAdView, 17);
        sViewsWithIds.put(R.id.llAdViewFacebook, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zallafen.card.holder.custom.CBTextView mboundView2;
    @NonNull
    private final com.zallafen.card.holder.custom.CEditTextView mboundView3;
    @NonNull
    private final com.zallafen.card.holder.custom.CTextView mboundView4;
    @NonNull
    private final com.zallafen.card.holder.custom.CTextView mboundView6;
    @NonNull
    private final com.zallafen.card.holder.custom.CTextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Public entry after inflation. mapBindings walks root and fills a 19-slot array laid out as
     * sIncludes and sViewsWithIds describe.
     */
    public ActivityCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count so the topbar binding can be observed as field 0, then
     * casts each slot to its view type. The slot order must match the mapping tables, or the casts
     * fail.
     */
    private ActivityCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zallafen.card.holder.custom.AspectRatioImageView) bindings[16]
            , (com.zallafen.card.holder.custom.AspectRatioImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zallafen.card.holder.databinding.TopbarBinding) bindings[11]
            );
        // Clears the view tags used while mapping. setRootTag then tags the root with this
        // binding, so a later bind on the same view can find it.
        this.cvBack.setTag(null);
        this.cvFront.setTag(null);
        this.flTopbar.setTag(null);
        this.llMno.setTag(null);
        this.llNotes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zallafen.card.holder.custom.CBTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zallafen.card.holder.custom.CEditTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zallafen.card.holder.custom.CTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.zallafen.card.holder.custom.CTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.zallafen.card.holder.custom.CTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the included topbar as a child binding of this one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zallafen.card.holder.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x80 alone is enough to run every
                // block in executeBindings, because each mask tested there includes it.
                mDirtyFlags = 0x80L;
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
        // A change waiting only in the topbar also counts, because executeBindings always ends by
        // running the topbar's pass.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its typed setter and returns false for ids this layout does not declare.
        // A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // variable ids as assigned in the generated BR class
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.data == variableId) {
            setData((com.zallafen.card.holder.ui.home.datamodel.CardClass) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowNotes == variableId) {
            setIsShowNotes((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.isShowMno == variableId) {
            setIsShowMno((java.lang.Boolean) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel.ViewClickHandler ViewClickHandler) {
        // Sets only bit 0x2, and executeBindings builds no view state from it. Clicks read
        // mViewClickHandler when they happen, so a new handler takes effect even before any
        // rebind.
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.zallafen.card.holder.ui.home.datamodel.CardClass Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks the five text views that show card fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // Only stores the value: no bit is set, no change is notified, and executeBindings never
        // reads mIsLoading.
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setIsShowNotes(@Nullable java.lang.Boolean IsShowNotes) {
        this.mIsShowNotes = IsShowNotes;
        synchronized(this) {
            // Bit 0x10 marks the notes row visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowNotes);
        super.requestRebind();
    }
    @Override
    public void setIsShowMno(@Nullable java.lang.Boolean IsShowMno) {
        this.mIsShowMno = IsShowMno;
        synchronized(this) {
            // Bit 0x20 marks the contact row visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.isShowMno);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel ViewModel) {
        // Only stores the value; executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included topbar tied to the same owner as this binding.
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the topbar, the only observed field, because the constructor passes a
        // count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((com.zallafen.card.holder.databinding.TopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(com.zallafen.card.holder.databinding.TopbarBinding Topbar, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == com.zallafen.card.holder.BR._all) {
            synchronized(this) {
                    // Sets bit 0x1, which makes hasPendingBindings true, though no block in
                    // executeBindings tests that bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCardName = null;
        com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        java.lang.String dataCardCategoryName = null;
        com.zallafen.card.holder.ui.home.datamodel.CardClass data = mData;
        java.lang.Boolean isShowNotes = mIsShowNotes;
        java.lang.Boolean isShowMno = mIsShowMno;
        java.lang.String dataCardContactNo = null;
        int isShowMnoViewVISIBLEViewGONE = 0;
        java.lang.String dataCardNote = null;
        int isShowNotesViewVISIBLEViewGONE = 0;

        // Mask 0x84 means data changed or a full refresh. When data is null, all four strings stay
        // null and every text view is set from null.
        if ((dirtyFlags & 0x84L) != 0) {



                if (data != null) {
                    // read data.cardName
                    dataCardName = data.getCardName();
                    // read data.cardCategoryName
                    dataCardCategoryName = data.getCardCategoryName();
                    // read data.cardContactNo
                    dataCardContactNo = data.getCardContactNo();
                    // read data.cardNote
                    dataCardNote = data.getCardNote();
                }
        }
        // Mask 0x90 means the notes flag changed or a full refresh. safeUnbox turns a null Boolean
        // into false, so setIsShowNotes(null), for example, gives View.GONE and hides the notes
        // row.
        if ((dirtyFlags & 0x90L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowNotes)
                boolean isShowNotes_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowNotes);
            if((dirtyFlags & 0x90L) != 0) {
                if(isShowNotes_boolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(isShowNotes)) ? View.VISIBLE : View.GONE
                isShowNotesViewVISIBLEViewGONE = ((isShowNotes_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to the contact row under mask 0xa0: only Boolean.TRUE makes it
        // View.VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMno)
                boolean isShowMno_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowMno);
            if((dirtyFlags & 0xa0L) != 0) {
                if(isShowMno_boolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(isShowMno)) ? View.VISIBLE : View.GONE
                isShowMnoViewVISIBLEViewGONE = ((isShowMno_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh. They can stay in place afterwards because
        // they look up the handler when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cvBack.setOnClickListener(mCallback3);
            this.cvFront.setOnClickListener(mCallback2);
            this.llMno.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.llMno.setVisibility(isShowMnoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.llNotes.setVisibility(isShowNotesViewVISIBLEViewGONE);
        }
        // Both mboundView3 and mboundView6 show the card note.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCardNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCardCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataCardNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataCardContactNo);
        }
        // Runs the topbar's own pass last, on every call, whatever bits were set here.
        executeBindingsOn(topbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;
        // viewClickHandler
        com.zallafen.card.holder.ui.carddetail.viewmodel.CardDetailViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;



        // The handler is read once per click, and a null handler makes the click do nothing. The
        // contact row calls onCall with no arguments, while both cards pass the clicked view.
        switch(sourceId) {
            case 2: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                // viewClickHandler != null
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.onFrontClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                // viewClickHandler != null
                if (viewClickHandlerJavaLangObjectNull) {




                    viewClickHandler.onBackClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewClickHandler != null
                viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
                // viewClickHandler != null
                if (viewClickHandlerJavaLangObjectNull) {



                    viewClickHandler.onCall();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
