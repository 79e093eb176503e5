/*
 * Holds typed view fields and a category variable for the item_home_category layout, with
 * factories that inflate or bind it. Its views match the category row's except that an imgMore
 * image replaces the edit image. Every factory ends in ViewDataBinding with the default component
 * when none is given. The concrete class decides which views are driven by the category that
 * setData stores.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CMTextView;
import com.zallafen.card.holder.ui.categories.datamodel.CategoryClass;

/**
 * Base binding for one row of the home category strip. The data variable is the row's category.
 */
public abstract class ItemHomeCategoryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cvFolder;
    @NonNull
    public final AppCompatImageView imgFolder;
    @NonNull
    public final AppCompatImageView imgMore;
    @NonNull
    public final CMTextView tvCateName;
    @NonNull
    public final CMTextView tvCount;
    // variables
    @Bindable
    protected CategoryClass mData;

    /**
     * The views arrive already picked out of the inflated tree by the concrete class, and
     * _localFieldCount counts the observed fields.
     */
    protected ItemHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CardView cvFolder
        , AppCompatImageView imgFolder
        , AppCompatImageView imgMore
        , CMTextView tvCateName
        , CMTextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cvFolder = cvFolder;
        this.imgFolder = imgFolder;
        this.imgMore = imgMore;
        this.tvCateName = tvCateName;
        this.tvCount = tvCount;
    }

    /**
     * Declared abstract here; getData returns whatever is kept in mData, or null until a category
     * is stored.
     */
    public abstract void setData(@Nullable CategoryClass Data);
    @Nullable
    public CategoryClass getData() {
        return mData;
    }

    @NonNull
    public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_home_category and casts the result to this binding type.
        return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view stays detached and its root gets no parent layout
        // params.
        return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, null, false, component);
    }
    public static ItemHomeCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from item_home_category for this cast to hold.
        return (ItemHomeCategoryBinding)bind(component, view, R.layout.item_home_category);
    }
}
