/*
 * Holds typed view fields and a category variable for the item_categories row layout, plus static
 * factories that inflate or bind that layout. inflate creates a new row and bind attaches to a
 * view already inflated from the layout. Both go through ViewDataBinding with the default
 * component and return the concrete binding for the layout id. Row code reads views from the
 * public fields and passes a category through setData, which the concrete class turns into a
 * rebind.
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
 * Base binding for one row of the categories list. The data variable is the row's category.
 */
public abstract class ItemCategoriesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cvFolder;
    @NonNull
    public final AppCompatImageView imgEdit;
    @NonNull
    public final AppCompatImageView imgFolder;
    @NonNull
    public final CMTextView tvCateName;
    @NonNull
    public final CMTextView tvCount;
    // variables
    @Bindable
    protected CategoryClass mData;

    /**
     * The views arrive already picked out of the bindings array by the concrete class.
     * _localFieldCount is the number of observed fields, and ItemCategoriesBindingImpl passes 0
     * because it observes none.
     */
    protected ItemCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CardView cvFolder
        , AppCompatImageView imgEdit
        , AppCompatImageView imgFolder
        , CMTextView tvCateName
        , CMTextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cvFolder = cvFolder;
        this.imgEdit = imgEdit;
        this.imgFolder = imgFolder;
        this.tvCateName = tvCateName;
        this.tvCount = tvCount;
    }

    /**
     * The implementation stores the category, sets a dirty bit and requests a rebind. getData
     * returns the last stored value, or null until setData has run.
     */
    public abstract void setData(@Nullable CategoryClass Data);
    @Nullable
    public CategoryClass getData() {
        return mData;
    }

    @NonNull
    public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_categories and casts the result to this binding type.
        return ViewDataBinding.<ItemCategoriesBinding>inflateInternal(inflater, R.layout.item_categories, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is not attached and its root element gets no parent layout
        // params.
        return ViewDataBinding.<ItemCategoriesBinding>inflateInternal(inflater, R.layout.item_categories, null, false, component);
    }
    public static ItemCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_categories, because the cast assumes the returned binding
        // belongs to this layout.
        return (ItemCategoriesBinding)bind(component, view, R.layout.item_categories);
    }
}
