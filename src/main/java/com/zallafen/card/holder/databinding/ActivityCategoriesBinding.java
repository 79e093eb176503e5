/*
 * Declares the typed view fields and bindable variables of the categories screen layout, plus the
 * static entry points that inflate or bind that layout. The constructor only stores the views that
 * a subclass extracts from the mapped layout. The setters are abstract and left to that subclass,
 * and the getters here return the fields those setters assign. Every inflate and bind path
 * resolves against the activity_categories layout and casts the result to this type.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addCard;
    @NonNull
    public final com.zallafen.card.holder.custom.CEditTextView edtSearchCategory;
    @NonNull
    public final android.widget.FrameLayout flTopbar;
    @NonNull
    public final android.widget.ImageView imgProfile;
    @NonNull
    public final android.widget.RelativeLayout llAdView;
    @NonNull
    public final android.widget.LinearLayout llAdViewFacebook;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final com.zallafen.card.holder.databinding.TopbarBinding topbar;
    /**
     * Bindable variables: subclass setters write them and the getters below read them back; any of
     * them may be null.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;
    @Bindable
    protected com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler mViewClickHandler;
    @Bindable
    protected com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments arrive already cast from the mapped binding array.
     */
    protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView addCard
        , com.zallafen.card.holder.custom.CEditTextView edtSearchCategory
        , android.widget.FrameLayout flTopbar
        , android.widget.ImageView imgProfile
        , android.widget.RelativeLayout llAdView
        , android.widget.LinearLayout llAdViewFacebook
        , androidx.constraintlayout.widget.ConstraintLayout llContainer
        , androidx.constraintlayout.widget.ConstraintLayout llEmpty
        , androidx.recyclerview.widget.RecyclerView rvCategory
        , com.zallafen.card.holder.databinding.TopbarBinding topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCard = addCard;
        this.edtSearchCategory = edtSearchCategory;
        this.flTopbar = flTopbar;
        this.imgProfile = imgProfile;
        this.llAdView = llAdView;
        this.llAdViewFacebook = llAdViewFacebook;
        this.llContainer = llContainer;
        this.llEmpty = llEmpty;
        this.rvCategory = rvCategory;
        this.topbar = topbar;
    }
    public abstract void setIsLoading(@Nullable java.lang.Boolean IsLoading);
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }
    public abstract void setViewClickHandler(@Nullable com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler ViewClickHandler);
    @Nullable
    public com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel.ViewClickHandler getViewClickHandler() {
        return mViewClickHandler;
    }
    public abstract void setViewModel(@Nullable com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel ViewModel);
    @Nullable
    public com.zallafen.card.holder.ui.categories.viewmodel.CategoriesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true, the inflated root view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_categories layout and returns its binding cast to
        // this type.
        return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_categories, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, com.zallafen.card.holder.R.layout.activity_categories, null, false, component);
    }
    public static ActivityCategoriesBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component, instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against the activity_categories layout and casts it, so
        // the view is expected to be the root of that layout.
        return (ActivityCategoriesBinding)bind(component, view, com.zallafen.card.holder.R.layout.activity_categories);
    }
}
