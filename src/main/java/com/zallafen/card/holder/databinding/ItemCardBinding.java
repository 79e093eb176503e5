/*
 * Holds the seven views of item_card as final fields, set once by the constructor, plus one
 * bindable CardClass variable whose setter a subclass supplies. The inflate overloads differ only
 * in how they treat the parent. Those without a component fall back to
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from item_card.
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;
import com.zallafen.card.holder.custom.CMTextView;
import com.zallafen.card.holder.custom.CTextView;
import com.zallafen.card.holder.ui.home.datamodel.CardClass;

/**
 * Base binding for one card row, shared by the home list and a category's card list. The data
 * variable is the row's card.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox chkDelete;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView imgBackSide;
    @NonNull
    public final AppCompatImageView imgEdit;
    @NonNull
    public final AppCompatImageView imgFrontSide;
    @NonNull
    public final CMTextView tvCardName;
    @NonNull
    public final CTextView tvDate;
    // variables
    @Bindable
    protected CardClass mData;

    /**
     * The views arrive in a fixed order. The three image views share a type, so swapping two of
     * them would compile and mix them up.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chkDelete
        , LinearLayout container
        , AppCompatImageView imgBackSide
        , AppCompatImageView imgEdit
        , AppCompatImageView imgFrontSide
        , CMTextView tvCardName
        , CTextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkDelete = chkDelete;
        this.container = container;
        this.imgBackSide = imgBackSide;
        this.imgEdit = imgEdit;
        this.imgFrontSide = imgFrontSide;
        this.tvCardName = tvCardName;
        this.tvDate = tvDate;
    }

    /**
     * Accepts null, per its annotation; getData then returns null.
     */
    public abstract void setData(@Nullable CardClass Data);
    @Nullable
    public CardClass getData() {
        // Returns whatever was last stored in mData, or null before the first set.
        return mData;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once. With false, root only lends its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row's root gets no layout params from its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
    }
    public static ItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built for the view.
        return (ItemCardBinding)bind(component, view, R.layout.item_card);
    }
}
