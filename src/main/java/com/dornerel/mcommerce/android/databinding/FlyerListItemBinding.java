/*
 * Declares the views and the two bindable variables of the flyer_list_item layout, and provides
 * static factories that inflate the layout or bind to an existing view. Subclasses implement the
 * setters, while the getters return the stored fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FlyerListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout Details;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ExpiresInTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView FlyerPreview;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView FlyerTitle;

    /**
     * Written by the subclass setters and read when binding and on clicks; null until one is set.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mFlipItemClickListener;
    @Bindable
    protected com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel mModel;

    @NonNull
    public final CardView item;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views come in
     * already cast from the mapped bindings array.
     */
    protected FlyerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout Details
        , androidx.appcompat.widget.AppCompatTextView ExpiresInTxt
        , androidx.appcompat.widget.AppCompatImageView FlyerPreview
        , androidx.appcompat.widget.AppCompatTextView FlyerTitle
        , CardView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Details = Details;
        this.ExpiresInTxt = ExpiresInTxt;
        this.FlyerPreview = FlyerPreview;
        this.FlyerTitle = FlyerTitle;
        this.item = item;
    }

    //getters
    public com.gg.uma.base.listener.OnClick getFlipItemClickListener() {
        return mFlipItemClickListener;
    }
    public com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel getModel() {
        return mModel;
    }

    //setters
    public abstract void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick FlipItemClickListener);
    public abstract void setModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel Model);

    @NonNull
    public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means no layout params are derived from a container.
        return (FlyerListItemBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.flyer_list_item, null, false, component);
    }

    @NonNull
    public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root get that container's layout params; attachToRoot true
        // also adds it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlyerListItemBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.flyer_list_item, root, attachToRoot, component);
    }

    public static FlyerListItemBinding bind(@NonNull View view) {
        // Binds to views that are already inflated instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlyerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a flyer_list_item layout, or the cast to this type cannot
        // succeed.
        return (FlyerListItemBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.flyer_list_item);
    }
}
