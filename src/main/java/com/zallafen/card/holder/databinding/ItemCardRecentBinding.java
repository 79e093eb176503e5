/*
 * Holds the three views of item_card_recent as final fields, assigned once in the constructor.
 * There are no bindable variables, so callers set all content on the views directly. The inflate
 * and bind overloads all resolve R.layout.item_card_recent. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zallafen.card.holder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallafen.card.holder.R;

/**
 * Base binding for one tile of the home screen's recent cards: the front image and its menu icon.
 */
public abstract class ItemCardRecentBinding extends ViewDataBinding {

    @NonNull
    public final CardView container;
    @NonNull
    public final AppCompatImageView imgFront;
    @NonNull
    public final AppCompatImageView imgMore;

    /**
     * The parameter order matches the field order. imgFront and imgMore share a type, so swapping
     * them would still compile.
     */
    protected ItemCardRecentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView container
        , AppCompatImageView imgFront
        , AppCompatImageView imgMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgFront = imgFront;
        this.imgMore = imgMore;
    }

    @NonNull
    public static ItemCardRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tile is added to root. With false, it only takes root's
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardRecentBinding>inflateInternal(inflater, R.layout.item_card_recent, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCardRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCardRecentBinding>inflateInternal(inflater, R.layout.item_card_recent, null, false, component);
    }
    public static ItemCardRecentBinding bind(@NonNull View view) {
        // The view must have been inflated from item_card_recent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardRecentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardRecentBinding)bind(component, view, R.layout.item_card_recent);
    }
}
