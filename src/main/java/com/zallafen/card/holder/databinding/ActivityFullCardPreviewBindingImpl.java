/*
 * Wires the full card preview layout to its click handler and keeps its included top bar binding
 * in step. The static tables describe a 10-slot view tree, with the top bar layout included inside
 * the frame at slot 1. The constructor maps that tree, registers the top bar as a contained
 * binding and requests a full refresh. Invalidation, pending checks, the lifecycle owner and each
 * executeBindings pass are forwarded to the top bar, so both bindings rebind together. Only the
 * back image has a listener, and it calls onBack on whichever handler is set when tapped.
 */
package com.zallafen.card.holder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.generated.callback.OnClickListener;

public class ActivityFullCardPreviewBindingImpl extends ActivityFullCardPreviewBinding implements com.zallafen.card.holder.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the frame) contains one include named topbar; its binding goes to slot 3 and its
        // layout is R.layout.topbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"topbar"},
            new int[] {3},
            new int[] {com.zallafen.card.holder.R.layout.topbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.nextPrev, 5);
        sViewsWithIds.put(R.id.imgPrev, 6);
        sViewsWithIds.put(R.id.imgNext, 7);
        sViewsWithIds.put(R.id.llAdView, 8);
        sViewsWithIds.put(R.id.llAdViewFacebook, 9);
    }
    // listeners
    private final View.OnClickListener mCallback39;

    public ActivityFullCardPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFullCardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means field 0 is the top bar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.zallafen.card.holder.databinding.TopbarBinding) bindings[3]
            );
        this.flTopbar.setTag(null);
        this.imgBack.setTag(null);
        this.llContainer.setTag(null);
        // Registers the top bar as a child of this binding, so its rebinds run as part of this
        // one.
        setContainedBinding(this.topbar);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Bits 0x1 (top bar changed) and 0x2 (handler
                // changed) are set elsewhere.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it must be invalidated separately or it would keep
        // stale values.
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
        // A child with pending work makes the whole binding pending, even when this binding's own
        // flags are clear.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.isLoading, Boolean.TRUE) stores the flag and returns true, while
        // an unknown id returns false and changes nothing.
        if (com.zallafen.card.holder.BR.viewClickHandler == variableId) {
            setViewClickHandler((com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel.ViewClickHandler) variable);
        }
        else if (com.zallafen.card.holder.BR.viewModel == variableId) {
            setViewModel((com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel) variable);
        }
        else if (com.zallafen.card.holder.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel.ViewClickHandler ViewClickHandler) {
        this.mViewClickHandler = ViewClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zallafen.card.holder.BR.viewClickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel ViewModel) {
        // This setter and setIsLoading only store the value; they set no dirty bit and request no
        // rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that LiveData observed by the top bar follows the same lifecycle as this
        // screen.
        this.topbar.setLifecycleOwner(lifecycleOwner);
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
            // Only a whole-object change of the top bar is recognised. It sets bit 0x1 and returns
            // true so the base class schedules a rebind; other field ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // The back listener is attached only on a full refresh, and handler changes are picked up
        // at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBack.setOnClickListener(mCallback39);
        }
        // Runs the top bar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(topbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallafen.card.holder.ui.fullcardpreview.viewmodel.FullCardPreViewModel.ViewClickHandler viewClickHandler = mViewClickHandler;
        // viewClickHandler != null
        boolean viewClickHandlerJavaLangObjectNull = false;

        // Only one listener exists, so sourceId is not checked. The handler is copied to a local
        // to survive a concurrent change, and with no handler set the tap does nothing.
        viewClickHandlerJavaLangObjectNull = (viewClickHandler) != (null);
        if (viewClickHandlerJavaLangObjectNull) {

            viewClickHandler.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
